/*
 * Declares the view and presenter for an author's custom orders. Two list families, with the same
 * map-only signatures, each come in refresh, first-load and next-page forms. A third list comes in
 * refresh and first-load forms only. The presenter also looks up user info by customized id and
 * deletes a contribution by id.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作者定制
 */

public interface AuthorCustomizedContract {
    /**
     * The view declares only two result pairs, customized and customizedAll, for the three
     * presenter list families.
     */
    interface View extends AbstractView {
        void customizedRefresh(AuthorCustomized AuthorCustomized);
        void customized(AuthorCustomized AuthorCustomized);

        void customizedAllRefresh(AuthorCustomized authorCustomized);
        void customizedAll(AuthorCustomized authorCustomized);

        void refreshComplete();
        void loadMoreFail();

        void userInfo(UserInfoByCustomizedId userInfoByCustomizedId);

        void deleteResult(Response result);
    }
    interface Presenter extends AbstractPresenter<View> {
        /**
         * This family and the next differ only in name; both take a bare query map.
         */
        void refreshCustomized_Contribute_LoseBid(Map<String, Object> map);
        void getCustomized_Contribute_LoseBid(Map<String, Object> map);
        void getMoreCustomized_Contribute_LoseBid(Map<String, Object> map);

        void refreshCustomized_Custom_Delivery_Complete(Map<String, Object> map);
        void getCustomized_Custom_Delivery_Complete(Map<String, Object> map);
        void getMoreCustomized_Custom_Delivery_Complete(Map<String, Object> map);


        /**
         * The all-customized list has no next-page call, so it loads at most one page per request.
         */
        void refreshCustomizedAll(Map<String, Object> map);
        void getCustomizedAll(Map<String, Object> map);

        /**
         * Takes only the customized id, and the result type UserInfoByCustomizedId is tied to that
         * id.
         */
        void getUserInfoByCustomizedId(int customizedId);

        void deleteContribution(int id);
    }
}

/*
 * Declares the view and presenter pair for the user's customizations and per-item actions. Three
 * list calls take a parameter map, with view counterparts customized, customizedRefresh,
 * refreshComplete and loadMoreFail. The item actions take int ids and report through Response or
 * specific result types.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 *我定制的 Contract
 */
public interface UserCustomizedContract {
    interface View extends AbstractView {
        void customized(UserCustomized userCustomized);
        void customizedRefresh(UserCustomized userCustomized);
        void refreshComplete();
        void loadMoreFail();

        void userInfo(UserInfoByCustomizedId userInfo);
        void confirmPayResult(Response response);
        void deleteResult(Response response);
        void updateTimeResult(Response response);
        void orderPostResult(OrderPostResponse orderPostResponse);
        void contributionDetail(ContributionDetail contributionDetail);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * The map is typed String to Object, so the compiler checks neither keys nor value types;
         * callers must supply what the implementation reads.
         */
        void getCustomized(Map<String, Object> params);
        void refreshCustomized(Map<String, Object> params);
        void getMoreCustomized(Map<String, Object> params);
        void getUserInfoByCustomizedId(int customizedId);
        void confirmPay(int customizedId);
        /**
         * getUserInfoByCustomizedId and confirmPay take a customized id, while this, updateTime
         * and orderPost take a parameter named only id.
         */
        void deleteCustomized(int id);
        void updateTime(int id, TenderExpiryDateBody tenderExpiryDateBody);
        /**
         * authorId comes first. Swapping the two ids still compiles, since both are int.
         */
        void getContributionDetail(int authorId, int customizedId);
        void orderPost(int id);
    }
}

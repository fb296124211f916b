/*
 * Declares the view and presenter pair for starred customizations: three list calls take a
 * String-to-Object parameter map and unStar takes an int id, while the view gets Customized
 * results, refresh and load-more signals, and a Response.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 我的定制收藏页面
 */
public interface UserCustomizedStarContract {
    interface View extends AbstractView {
        void customized(Customized customized);
        void customizedRefresh(Customized customized);
        void refreshComplete();
        void loadMoreFail();
        void unStarResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getCustomized(Map<String, Object> params);
        void refreshCustomized(Map<String, Object> params);
        void getMoreCustomized(Map<String, Object> params);
        void unStar(int id);
    }
}

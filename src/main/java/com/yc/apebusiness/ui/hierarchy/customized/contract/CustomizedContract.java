/*
 * Declares the paired presenter and view interfaces for a paged list of customization requests.
 * The presenter takes a query map for the first load, load-more and pull-to-refresh, and answers
 * through the view's callbacks.
 */
package com.yc.apebusiness.ui.hierarchy.customized.contract;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

public interface CustomizedContract {

    interface Presenter extends AbstractPresenter<View> {

        void getCustomized(Map<String, Object> map);

        void getMoreCustomized(Map<String, Object> map);

        void refreshCustomized(Map<String, Object> map);
    }

    interface View extends AbstractView {

        void customized(Customized customized);

        void customizedRefresh(Customized customized);

        void loadMoreFail();

        void refreshComplete();
    }
}

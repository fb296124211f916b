/*
 * The Presenter pages Customized data from a params map alone, with optional load-more and
 * show-loading flags in the longer overloads; the View takes each page in displayData or a
 * loadMoreFail call.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Customized;

import java.util.Map;

public interface CustomizedContract {
    interface Presenter extends IPresenter<CustomizedContract.View> {
        void getCustomized(Map<String, Object> params);
        void getCustomized(Map<String, Object> params, boolean isLoadMore);
        void getCustomized(Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }

    interface View extends IView {
        void displayData(Customized data);
        void loadMoreFail();
    }
}

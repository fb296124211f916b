/*
 * Pairs a Presenter that requests AuthorProducts for an author id and params map, optionally with
 * isRefresh and show-loading flags, with a View that receives them through displayData or
 * loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.AuthorProducts;

import java.util.Map;

public interface AuthorProductsContract {
    interface Presenter extends IPresenter<View> {
        void requestData(int authorId, Map<String, Object> params);

        void requestData(int authorId, Map<String, Object> params, boolean isRefresh);

        void requestData(int authorId, Map<String, Object> params, boolean isRefresh, boolean isShowLoading);
    }

    interface View extends IView {
        void displayData(AuthorProducts authorProducts);
        void loadMoreFail();
    }
}

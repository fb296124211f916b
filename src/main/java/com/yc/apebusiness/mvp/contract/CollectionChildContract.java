/*
 * The Presenter loads Products pages of one collection's children by collectionId and params map;
 * the second and third overloads add load-more and show-loading flags, and the View receives pages
 * through displayData or loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

import java.util.Map;

public interface CollectionChildContract {
    interface View extends IView {
        /**
         * 显示分页加载的鉴藏子集
         */
        void displayData(Products data);

        /**
         * 加载更多失败
         */
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<CollectionChildContract.View> {
        void getCollectionChild(int collectionId, Map<String, Object> params);

        void getCollectionChild(int collectionId, Map<String, Object> params, boolean isLoadMore);

        void getCollectionChild(int collectionId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}

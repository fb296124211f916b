/*
 * The Presenter searches ProductOrderAuthor pages for an author id by keyword with a params map,
 * the longer overloads adding load-more and show-loading flags; the View receives pages via
 * displayData or loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;

import java.util.Map;

public interface OrderSearchAuthorContract {
    interface View extends IView {
        void displayData(ProductOrderAuthor data);
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<OrderSearchAuthorContract.View> {
        void searchAuthorOrder(int authorId, String keyword, Map<String, Object> params);
        void searchAuthorOrder(int authorId, String keyword, Map<String, Object> params, boolean isLoadMore);
        void searchAuthorOrder(int authorId, String keyword, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}

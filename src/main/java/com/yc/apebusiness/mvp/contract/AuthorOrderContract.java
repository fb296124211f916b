/*
 * The Presenter fetches ProductOrderAuthor pages for an author id with a params map, the longer
 * overloads adding load-more and show-loading flags; the View gets each page through displayData
 * or is told through loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;

import java.util.Map;

/**
 * 根据作者ID获取我作为售卖方的订单
 */
public interface AuthorOrderContract {
    interface View extends IView {
        void displayData(ProductOrderAuthor data);
        void loadMoreFail();
    }

    interface Presenter extends IPresenter<AuthorOrderContract.View> {
        void getAuthorOrder(int authorId, Map<String, Object> params);

        void getAuthorOrder(int authorId, Map<String, Object> params, boolean isLoadMore);

        void getAuthorOrder(int authorId, Map<String, Object> params, boolean isLoadMore, boolean isShowLoading);
    }
}

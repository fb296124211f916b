/*
 * Declares the view and presenter for an author's orders. List calls take only a query map and
 * return ProductOrderAuthor pages with refresh and load-more status. The presenter can also change
 * an order's price or delete an order, and each of those is answered with its own Response
 * callback.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 作者订单
 */
public interface AuthorOrderContract {
    interface View extends AbstractView {
        void orderRefresh(ProductOrderAuthor authorOrder);
        void order(ProductOrderAuthor authorOrder);
        void refreshComplete();
        void loadMoreFail();

        void deleteResult(Response result);

        void changeResult(Response result);
    }
    interface Presenter extends AbstractPresenter<View> {
        void refreshOrder(Map<String, Object> map);
        void getOrder(Map<String, Object> map);
        void getMoreOrder(Map<String, Object> map);

        /**
         * The order id travels as a separate argument, so the OrderPriceUpdateBody need not carry
         * it.
         */
        void changePrice(int id, OrderPriceUpdateBody body);

        void deleteOrder(int orderId);
    }
}

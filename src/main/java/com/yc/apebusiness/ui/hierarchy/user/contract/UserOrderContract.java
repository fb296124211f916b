/*
 * Declares the product order view and presenter pair: getPerson takes no argument, three
 * order-list calls take a String-to-Object parameter map, and cancelOrder and deleteOrder take an
 * int id; the view receives Person, ProductOrderUser and Response values plus refresh and
 * load-more signals.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Person;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import java.util.Map;

/**
 * 产品订单
 */
public interface UserOrderContract {
    interface View extends AbstractView {
        void person(Person person);
        void order(ProductOrderUser order);
        void orderRefresh(ProductOrderUser order);
        void refreshComplete();
        void loadMoreFail();
        void cancelResult(Response response);
        void deleteResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getPerson();
        void getOrder(Map<String, Object> params);
        void refreshOrder(Map<String, Object> params);
        void getMoreOrder(Map<String, Object> params);
        void cancelOrder(int id);
        void deleteOrder(int id);
    }
}

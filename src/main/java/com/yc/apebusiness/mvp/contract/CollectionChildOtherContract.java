/*
 * Pairs a Products request keyed by an id and a parameter map with a view that either displays the
 * results or handles loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

import java.util.Map;

public interface CollectionChildOtherContract {

    interface Presenter extends IPresenter<View>{
        /**
         * The shorter overloads leave out the showLoading and refresh flags that the four-argument
         * form takes.
         */
        void getCollectionChildOther(int id, Map<String, Object> params);
        void getCollectionChildOther(int id, Map<String, Object> params, boolean refresh);
        void getCollectionChildOther(int id, Map<String, Object> params, boolean showLoading, boolean refresh);
    }

    interface View extends IView{
        void displayData(Products products);
        void loadMoreFail();
    }

}

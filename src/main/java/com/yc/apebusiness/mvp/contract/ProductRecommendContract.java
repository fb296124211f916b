/*
 * Links a presenter that takes only a query map to a view that receives the resulting Products
 * through productRecommendData, not a return value.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

import java.util.Map;

/**
 * <pre>
 *     desc   : 产品推荐契约接口
 * </pre>
 */
public interface ProductRecommendContract {
    interface Presenter extends IPresenter<View> {
        void requestData(Map<String, Object> map);
    }
    interface View extends IView {
        void productRecommendData(Products products);
    }
}

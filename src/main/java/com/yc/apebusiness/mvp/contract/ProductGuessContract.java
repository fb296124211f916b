package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Products;

/**
 * <pre>
 *     desc   : 产品猜你喜欢契约接口
 * </pre>
 */
public interface ProductGuessContract {
    interface Presenter extends IPresenter<View> {
        /**
         * Only the user id is sent. Results come back through productGuessData, not a return
         * value.
         */
        void getProductGuess(int userId);
    }
    interface View extends IView {
        void productGuessData(Products products);
    }
}

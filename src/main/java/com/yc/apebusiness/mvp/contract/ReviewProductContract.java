/*
 * Pairs a presenter that submits a ProductReviewBody for a product id with a view that receives
 * the Response in reviewResult; unlike the customized review, it declares no loading-dialog
 * callbacks.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductReviewBody;

public interface ReviewProductContract {

    interface Presenter extends IPresenter<View>{
        void reviewProduct(int productId, ProductReviewBody productReviewBody);
    }

    interface View extends IView{
        void reviewResult(Response response);
    }

}

/*
 * Defines the view and presenter pair for publishing or editing a product: the presenter fetches
 * editable info, publishes a new ProductBody or updates an existing one, and the view receives the
 * info or the response.
 */
package com.yc.apebusiness.ui.hierarchy.product.contract;

import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface ProductPublishContract {

    interface View extends AbstractView{
        void productInfo(ProductEditInfo productInfo);

        void publishResult(Response response);

        void updateResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View>{
        /**
         * authorId names the shop that owns the product; productId names the product.
         */
        void getProductInfo(int authorId,int productId);

        void publish(ProductBody productBody);

        /**
         * The id selects the existing product to change, which publish does not take.
         */
        void update(int id,ProductBody productBody);
    }
}

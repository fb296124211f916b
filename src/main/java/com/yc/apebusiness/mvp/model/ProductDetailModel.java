/*
 * Loads the data a product detail view needs as one merged stream. That covers the product, its
 * reviews and, when a user id is given, whether the product is already in that user's shopping
 * cart. Every reply arrives as an untyped Object emission, so subscribers must tell them apart by
 * type.
 */
package com.yc.apebusiness.mvp.model;

import com.yc.apebusiness.data.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductDetailModel {

    /**
     * Created once in the constructor and reused for the cart-existence request whenever
     * requestData gets a real user id.
     */
    private ShoppingCartExistModel mShoppingCartExistModel;


    public ProductDetailModel() {
        mShoppingCartExistModel = new ShoppingCartExistModel();
    }


    public Observable<Object> requestData(int productId, int userId, Map<String, Object> productReviewsMap) {

        // The reviews request is built once and shared by both branches below. productReviewsMap
        // goes through to the service as given.
        Observable productReviewsObservable = ApiClient.getInstance()
                .getApiService()
                .getProductReviews(productId, productReviewsMap);

        // -1 stands for no user. The detail call then omits userId and the cart check is skipped,
        // so two streams are merged instead of three.
        if (userId == -1) {
            Observable productObservable = ApiClient.getInstance()
                    .getApiService()
                    .getProductDetail(productId);

            return Observable.merge(productObservable, productReviewsObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        } else {
            Observable productObservable = ApiClient.getInstance()
                    .getApiService()
                    .getProductDetail(productId, userId);

            Observable shoppingCartExistObservable = mShoppingCartExistModel.existShoppingCart(userId, productId);

            // merge forwards items as each source emits, so the order of results is not fixed. An
            // error from any source ends the merged stream.
            return Observable.merge(shoppingCartExistObservable, productObservable, productReviewsObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}

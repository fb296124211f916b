/*
 * Loads everything the product detail screen needs in one call and handles later actions: pushed
 * products, starring, unstarring and adding to the cart. getData chooses its request set from
 * Constants.UID: with a UID of 0 or less it asks for the plain detail, grants and reviews; with a
 * positive UID it asks instead for the user-specific detail, the product state and cart
 * membership, plus grants and reviews. The merged results arrive as Objects and are routed by
 * runtime type to the matching view callback. The action methods each subscribe to one request and
 * report failures through showErrorMsg.
 */
package com.yc.apebusiness.ui.hierarchy.product.presenter;

import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.bean.ProductState;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductDetailContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    @Override
    public void getData(int product_id) {
        mView.showLoading();
        Map<String, Object> map = new HashMap<>();
        // One map with size 5 is shared by the grant and review requests, so both ask for the same
        // page size.
        map.put("size", 5);
        Observable<CopyRightGrant> productGrant = mDataManager.getProductGrant(product_id, map);
        Observable<ProductReviews> productReview = mDataManager.getProductReview(product_id, map);
        Observable<Object> observable;
        // Example: UID 0 merges three sources with merge; a positive UID merges five, which needs
        // mergeArray because merge takes at most four sources.
        if (Constants.UID <= 0) {
            observable = Observable.merge(mDataManager.getProductDetail(product_id), productGrant, productReview);
        } else {
            observable = Observable.mergeArray(mDataManager.getProductDetailWithUser(product_id),
                    mDataManager.getProductState(product_id), mDataManager.existsInShopCart(product_id), productGrant, productReview);
        }
        addSubscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // Results arrive in whatever order the requests finish; each is sent to
                        // the callback for its type, and an item of none of these types is
                        // dropped.
                        if (object instanceof ProductState) {
                            mView.productState((ProductState) object);
                        } else if (object instanceof ProductDetail) {
                            mView.productDetail((ProductDetail) object);
                        } else if (object instanceof CopyRightGrant) {
                            mView.productAuthorize((CopyRightGrant) object);
                        } else if (object instanceof ProductReviews) {
                            mView.productReviews((ProductReviews) object);
                        } else if (object instanceof Response) {
                            // A Response item is forwarded as the cart-membership result.
                            mView.productExistShopCart((Response) object);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Any failure among the merged requests goes to the base presenter's
                        // shared error handling.
                        ProductDetailPresenter.this.error(t);
                    }
                }));
    }

    @Override
    public void getProductPush(Map<String, Object> map) {
        // Pushed products go to productPush without a code check.
        addSubscribe(mDataManager.getProductPush(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> mView.productPush(products), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }


    @Override
    public void star(int product_id) {
        // Star, unstar and add-to-cart each pass their response straight to the view, which reads
        // the outcome; failures only show the message.
        addSubscribe(mDataManager.starProduct(product_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.startResult(bean), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void unStar(int product_id) {
        addSubscribe(mDataManager.unStarProduct(product_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.unStarResult(bean), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void addShopCart(int product_id) {
        addSubscribe(mDataManager.addShopCart(product_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.addShopCartResult(bean), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }
}

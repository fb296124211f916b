/*
 * Sends a request to star one product for a user through ProductStarModel and reports the server's
 * Response to the view, which is checked before the request and again when the result arrives.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.ProductStarContract;
import com.yc.apebusiness.mvp.model.ProductStarModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that stars one product id for a user and passes the server's Response to starResult.
 */
public class ProductStarPresenter extends BasePresenter<ProductStarContract.View> implements ProductStarContract.Presenter{

    private ProductStarModel mModel;

    public ProductStarPresenter() {
        this.mModel = new ProductStarModel();
    }

    @Override
    public void starProduct(int productId, int userId) {
        checkViewAttached();
        // productId comes first and userId second, the same order the model method takes.
        mModel.starProduct(productId, userId).subscribe(new Observer<Response>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Response value) {
            if (isViewAttached()) {
              // The Response is passed on unchanged; starResult decides whether the star took
              // effect.
              mView.starResult(value);
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
    }
}

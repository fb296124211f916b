/*
 * Sends a request to remove a user's star from one product through ProductUnStarModel and reports
 * the server's Response to the view, which is checked before the request and again when the result
 * arrives.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.ProductUnStarContract;
import com.yc.apebusiness.mvp.model.ProductUnStarModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that unstars one product id for a user and passes the server's Response to
 * unStarResult.
 */
public class ProductUnStarPresenter extends BasePresenter<ProductUnStarContract.View> implements ProductUnStarContract.Presenter{

    private ProductUnStarModel mModel;

    public ProductUnStarPresenter() {
        this.mModel = new ProductUnStarModel();
    }

    @Override
    public void unStarProduct(int productId, int userId) {
        checkViewAttached();
        // productId comes first and userId second, the same order the model method takes.
        mModel.unStarProduct(productId, userId).subscribe(new Observer<Response>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Response value) {
            if (isViewAttached()) {
              // The Response is passed on unchanged; unStarResult decides whether the star was
              // removed.
              mView.unStarResult(value);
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

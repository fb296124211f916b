/*
 * Requests a list of products chosen for one user and passes each result to productGuessData. No
 * progress indicator is shown at any point.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.ProductGuessContract;
import com.yc.apebusiness.mvp.model.ProductGuessModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProductGuessPresenter extends BasePresenter<ProductGuessContract.View> implements ProductGuessContract.Presenter {

  private ProductGuessModel mModel;

  public ProductGuessPresenter() {
    this.mModel = new ProductGuessModel();
  }

  @Override
  public void getProductGuess(int userId) {
    checkViewAttached();
    mModel.getProductGuess(userId).subscribe(new Observer<Products>() {
      @Override
      public void onSubscribe(Disposable d) {
        // Registering the Disposable is the only work done on subscribe; the view is not touched
        // until data or an error arrives.
        addSubscription(d);
      }

      @Override
      public void onNext(Products value) {
        if (isViewAttached()) {
            // A Products value is delivered only while the view is still attached.
            mView.productGuessData(value);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (isViewAttached()) {
           mView.error(e.getMessage());
        }
      }

      @Override
      public void onComplete() {

      }
    });
  }
}

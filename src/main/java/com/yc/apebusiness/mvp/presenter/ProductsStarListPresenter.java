/*
 * Loads the products a user has starred, page by page. Three requestData overloads fill in
 * defaults and end in the four-argument version, where showProgress controls the progress
 * indicator and loadMore chooses how a failure is reported.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.ProductsStarListContract;
import com.yc.apebusiness.mvp.model.ProductsStarListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductsStarListPresenter extends BasePresenter<ProductsStarListContract.View> implements ProductsStarListContract.Presenter {

  private ProductsStarListModel mModel;

  public ProductsStarListPresenter() {
    this.mModel = new ProductsStarListModel();
  }

  @Override
  public void requestData(int userId, Map<String, Object> params) {
    // Example: requestData(3, params) calls requestData(3, params, false), which calls
    // requestData(3, params, false, false): no progress indicator, and a failure goes to error().
    requestData(userId, params, false);
  }

  @Override
  public void requestData(int userId, Map<String, Object> params, boolean showProgress) {
    requestData(userId, params, showProgress, false);
  }

  @Override
  public void requestData(int userId, Map<String, Object> params, boolean showProgress,
                          final boolean loadMore) {
    checkViewAttached();
    // userId and params are forwarded unchanged to the model.
    mModel.requestData(userId, params).subscribe(new Observer<Products>() {
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
        if (isViewAttached()) {
          if (showProgress) {
            // showProgress is read again in onComplete, so show and hide stay paired for a request
            // that completes.
            mView.showProgress();
          }
        }
      }

      @Override
      public void onNext(Products value) {
        if (isViewAttached()) {
          mView.displayData(value);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (isViewAttached()) {
          if (loadMore) {
            // A failed load-more goes to loadMoreFail without the message; any other failure
            // passes the message to error().
            mView.loadMoreFail();
          } else {
            mView.error(e.getMessage());
          }
        }
      }

      @Override
      public void onComplete() {
        if (isViewAttached()) {
          if (showProgress) {
            mView.hideProgress();
          }
        }
      }
    });
  }
}

/*
 * Loads product lists for the given query parameters, page by page. Three requestData overloads
 * fill in defaults and end in the three-argument version, where showProgress controls the progress
 * indicator and loadMore chooses how a failure is reported.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.ProductsContract;
import com.yc.apebusiness.mvp.model.ProductsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductsPresenter extends BasePresenter<ProductsContract.View> implements ProductsContract.Presenter {

  private ProductsModel mModel;

  public ProductsPresenter() {
    this.mModel = new ProductsModel();
  }

  @Override
  public void requestData(Map<String, Object> params) {
    // Example: requestData(params) calls requestData(params, false), which calls
    // requestData(params, false, false): no progress indicator, and a failure goes to error().
    requestData(params, false);
  }

  @Override
  public void requestData(Map<String, Object> params, boolean showProgress) {
    requestData(params, showProgress, false);
  }

  @Override
  public void requestData(Map<String, Object> params, boolean showProgress, final boolean loadMore) {
    checkViewAttached();
    mModel.requestData(params).subscribe(new Observer<Products>() {
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
        if (isViewAttached()) {
          // showProgress is read again in onComplete, so the indicator is hidden only for a
          // request that showed it.
          if (showProgress) {
            mView.showProgress();
          }
        }
      }

      @Override
      public void onNext(Products value) {
        if (isViewAttached()) {
          // displayData receives each page whether it is a first load or a load-more; telling them
          // apart is left to the view.
          mView.displayData(value);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (isViewAttached()) {
          // A load-more failure goes to loadMoreFail. Otherwise error is called, whether or not
          // showProgress was set.
          if (loadMore) {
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

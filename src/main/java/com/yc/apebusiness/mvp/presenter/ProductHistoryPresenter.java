/*
 * Loads a user's product history page by page and shows it in the view. Three overloads fill in
 * defaults and end in the four-argument version, where showProgress controls the progress
 * indicator and loadMore decides which view method hears about a failure.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductHistory;
import com.yc.apebusiness.mvp.contract.ProductHistoryContract;
import com.yc.apebusiness.mvp.model.ProductHistoryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductHistoryPresenter extends BasePresenter<ProductHistoryContract.View>implements ProductHistoryContract.Presenter {

  private ProductHistoryModel mModel;

  public ProductHistoryPresenter() {
    this.mModel = new ProductHistoryModel();
  }

  @Override
  public void getProductHistory(int userId, Map<String, Object> params) {
    // Example: getProductHistory(7, params) calls (7, params, false), which calls (7, params,
    // false, false), so no progress is shown and a failure goes to error().
    getProductHistory(userId, params, false);
  }

  @Override
  public void getProductHistory(int userId, Map<String, Object> params, boolean showProgress) {
    getProductHistory(userId, params, showProgress, false);
  }

  @Override
  public void getProductHistory(int userId, Map<String, Object> params, boolean showProgress, final boolean loadMore) {
    checkViewAttached();
    mModel.getProductHistory(userId, params).subscribe(new Observer<ProductHistory>() {
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
        if (isViewAttached()) {
          // showProgress is read in both onSubscribe and onComplete, so show and hide stay paired
          // for a request that completes.
          if (showProgress) {
            mView.showProgress();
          }
        }
      }

      @Override
      public void onNext(ProductHistory value) {
        if (isViewAttached()) {
          mView.displayData(value);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (isViewAttached()) {
          // A failed load-more goes to loadMoreFail without the message; any other failure passes
          // the message to error().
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

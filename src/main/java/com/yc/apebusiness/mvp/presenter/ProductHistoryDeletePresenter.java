/*
 * Sends a user's request to delete entries from their browsing history, given as a PbrIdsBody, and
 * passes the server's Response to the view. The view is checked before the call and again in each
 * callback.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.mvp.contract.ProductHistoryDeleteContract;
import com.yc.apebusiness.mvp.model.ProductHistoryDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProductHistoryDeletePresenter extends BasePresenter<ProductHistoryDeleteContract.View> implements ProductHistoryDeleteContract.Presenter {

  private ProductHistoryDeleteModel mModel;

  public ProductHistoryDeletePresenter() {
    this.mModel = new ProductHistoryDeleteModel();
  }

  @Override
  public void deleteProductHistory(int userId, PbrIdsBody body) {
    checkViewAttached();
    // The body is forwarded to the model as given; which ids it holds, and whether it holds any,
    // is decided by the caller.
    mModel.deleteProductHistory(userId, body).subscribe(new Observer<Response>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Response value) {
        if (isViewAttached()) {
          // The Response is delivered unchanged, so deleteResult must read it to tell success from
          // failure.
          mView.deleteResult(value);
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

/*
 * Submits an edited product and keeps a loading dialog open while the request runs. The dialog
 * opens on subscribe and is closed on either the result or an error, and on the result path it is
 * closed before updateResult runs.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.mvp.contract.ProductUpdateContract;
import com.yc.apebusiness.mvp.model.ProductUpdateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that submits an edited ProductBody for a product while a loading dialog is shown.
 */
public class ProductUpdatePresenter extends BasePresenter<ProductUpdateContract.View> implements ProductUpdateContract.Presenter {

  private ProductUpdateModel mModel;

  public ProductUpdatePresenter() {
    this.mModel = new ProductUpdateModel();
  }

  @Override
  public void updateProduct(int productId, ProductBody body) {
    checkViewAttached();
    mModel.updateProduct(productId, body).subscribe(new Observer<Response>() {
      @Override
      public void onSubscribe(Disposable d) {
        // The Disposable is given to the base class before the dialog is shown.
        addSubscription(d);
        if (isViewAttached()) {
          mView.showLoadingDialog();
        }
      }

      @Override
      public void onNext(Response value) {
        if (isViewAttached()) {
          // The dialog is closed before updateResult, so the view handles the result with the
          // dialog already gone.
          mView.dismissLoadingDialog();
          mView.updateResult(value);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (isViewAttached()) {
          // On error the dialog is closed, and no other view method is called.
          mView.dismissLoadingDialog();
        }
      }

      @Override
      public void onComplete() {

      }
    });
  }
}

/*
 * Sends a delete for one product on behalf of a user through ProductDeleteModel and reports the
 * outcome to the attached view. deleteProduct checks the view once before subscribing, and each
 * callback checks isViewAttached again, so a result that arrives after the view has gone is
 * dropped.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.ProductDeleteContract;
import com.yc.apebusiness.mvp.model.ProductDeleteModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that sends a delete for one product id and passes the server's Response
 * to the view.
 */
public class ProductDeletePresenter extends BasePresenter<ProductDeleteContract.View> implements ProductDeleteContract.Presenter{

    private ProductDeleteModel mModel;

    public ProductDeletePresenter() {
        this.mModel = new ProductDeleteModel();
    }

    @Override
    public void deleteProduct(int productId, int userId) {
        checkViewAttached();
        mModel.deleteProduct(productId, userId).subscribe(new Observer<Response>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Response value) {
            if (isViewAttached()) {
              // The Response is passed on unchanged; deciding whether the delete succeeded is left
              // to deleteResult.
              mView.deleteResult(value);
            }
          }

          @Override
          public void onError(Throwable e) {
            if (isViewAttached()) {
              // Only the exception's message reaches the view, and getMessage returns null for
              // exceptions built without one.
              mView.error(e.getMessage());
            }
          }

          @Override
          public void onComplete() {

          }
        });
    }
}

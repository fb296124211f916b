/*
 * Fetches the data needed to edit one product of a given author and hands it to the view. A
 * progress indicator brackets the request: shown on subscribe, hidden on completion. On failure
 * only the error message reaches the view.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.mvp.contract.ProductEditInfoContract;
import com.yc.apebusiness.mvp.model.ProductEditInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that loads the edit data for one product id of an author.
 */
public class ProductEditInfoPresenter extends BasePresenter<ProductEditInfoContract.View> implements ProductEditInfoContract.Presenter {

  private ProductEditInfoModel mModel;

  public ProductEditInfoPresenter() {
    this.mModel = new ProductEditInfoModel();
  }

  @Override
  public void getProductEditInfo(int authorId, int productId) {
    checkViewAttached();
    // authorId and productId are passed to the model in the same order this method receives them.
    mModel.getProductEditInfo(authorId, productId).subscribe(new Observer<ProductEditInfo>() {
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
        if (isViewAttached()) {
          mView.showProgress();
        }
      }

      @Override
      public void onNext(ProductEditInfo value) {
        if (isViewAttached()) {
          // Each ProductEditInfo the stream emits is displayed; the view is not told the value
          // came from a particular product id.
          mView.displayData(value);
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
        if (isViewAttached()) {
          mView.hideProgress();
        }
      }
    });
  }
}

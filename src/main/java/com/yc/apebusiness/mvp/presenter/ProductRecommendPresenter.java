/*
 * Requests recommended products for the given query parameters and passes each result to
 * productRecommendData. No progress indicator is used.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.ProductRecommendContract;
import com.yc.apebusiness.mvp.model.ProductRecommendModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductRecommendPresenter extends BasePresenter<ProductRecommendContract.View> implements ProductRecommendContract.Presenter {

  private ProductRecommendModel mModel;

  public ProductRecommendPresenter() {
    this.mModel = new ProductRecommendModel();
  }

  @Override
  public void requestData(Map<String, Object> params) {
    checkViewAttached();
    // The params map is handed to the model as is; which keys it needs is decided there.
    mModel.requestData(params).subscribe(new Observer<Products>() {
      @Override
      public void onSubscribe(Disposable d) {
        // The Disposable is given to the base class as soon as the request starts.
        addSubscription(d);
      }

      @Override
      public void onNext(Products value) {
        if (isViewAttached()) {
          // The Products value is delivered only while the view is still attached.
          mView.productRecommendData(value);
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

/*
 * Loads a product page from ProductDetailModel, whose one stream can emit values of several types,
 * and sends each value to the matching view method. Both requestData overloads end in the
 * three-argument version, which shows progress on subscribe and hides it on completion. On failure
 * only the error message is passed to the view.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.ProductDetailContract;
import com.yc.apebusiness.mvp.model.ProductDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

  private ProductDetailModel mModel;

  public ProductDetailPresenter() {
    this.mModel = new ProductDetailModel();
  }

  /**
   * Shortcut that passes a userId of -1 to the three-argument request.
   */
  @Override
  public void requestData(int productId, Map<String, Object> params) {
    requestData(productId, -1, params);
  }

  @Override
  public void requestData(int productId, int userId, Map<String, Object> params) {
    checkViewAttached();
    // Observer<Object> lets one subscription carry the detail, the reviews and the shop-cart
    // Response, so onNext must sort them by runtime type.
    mModel.requestData(productId, userId, params).subscribe(new Observer<Object>() {
      @Override
      public void onSubscribe(Disposable d) {
        // The Disposable is given to the base class before any view call, so it is registered even
        // when the view is no longer attached.
        addSubscription(d);
        if (isViewAttached()) {
          mView.showProgress();
        }
      }

      @Override
      public void onNext(Object value) {
        if (isViewAttached()) {
          // A value of any other type, or a null, fails every instanceof check and reaches no view
          // method.
          if (value instanceof ProductDetail) {
            mView.displayData((ProductDetail) value);
          } else if (value instanceof ProductReviews) {
            mView.displayData((ProductReviews) value);
          } else if (value instanceof Response) {
            mView.existShopCart((Response) value);
          }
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

/*
 * Fetches region data for a code string and shows it in the view. A progress indicator is shown on
 * subscribe and hidden on completion, and a failure passes only its message to error().
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.mvp.contract.RegionContract;
import com.yc.apebusiness.mvp.model.RegionModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegionPresenter extends BasePresenter<RegionContract.View> implements RegionContract.Presenter {

  private RegionModel mModel;

  public RegionPresenter() {
    this.mModel = new RegionModel();
  }

  @Override
  public void getRegion(String code) {
    checkViewAttached();
    // The code string is passed to the model unchanged; it is not checked here for null or empty.
    mModel.getRegion(code).subscribe(new Observer<Region>() {
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
        if (isViewAttached()) {
          // The Disposable is registered first, then the progress indicator is shown if the view
          // is still attached.
          mView.showProgress();
        }
      }

      @Override
      public void onNext(Region value) {
        if (isViewAttached()) {
          mView.displayData(value);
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
        if (isViewAttached()) {
          mView.hideProgress();
        }
      }
    });
  }
}

/*
 * Loads the home page through one HomePageModel stream that emits several kinds of object and
 * routes each to the matching displayData overload of a HomePageContract view. Progress is shown
 * on subscribe and hidden on completion, and a failure goes to error with its message. The
 * Disposable is registered with the base presenter, and each view call is skipped when
 * isViewAttached is false.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AdBanner;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.HomePageContract;
import com.yc.apebusiness.mvp.model.HomePageModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomePagePresenter extends BasePresenter<HomePageContract.View> implements HomePageContract.Presenter {

    private HomePageModel mModel;

    public HomePagePresenter() {
        mModel = new HomePageModel();
    }

    @Override
    public void requestData() {
        checkViewAttached();
        mModel.requestHomeData().subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showProgress();
                }
            }

            // Dispatches on runtime type: an AdBanner, Products, Customized or Authors emission
            // each reaches its own displayData overload, and an object of any other type is
            // dropped without a view call.
            @Override
            public void onNext(Object o) {
                if(isViewAttached()){
                    if(o instanceof AdBanner){
                        mView.displayData((AdBanner) o);
                    }else if(o instanceof Products){
                        mView.displayData((Products) o);
                    }else if(o instanceof Customized){
                        mView.displayData((Customized) o);
                    }else if(o instanceof Authors){
                        mView.displayData((Authors) o);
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
                if(isViewAttached()){
                    mView.hideProgress();
                }
            }
        });
    }
}

/*
 * Fetches Customized data through CustomizedModel and hands it to a CustomizedContract view. The
 * shorter getCustomized overloads fill in false for showProgress and loadMore and delegate to the
 * four-argument form, which does the work. Each call subscribes a new Observer whose Disposable
 * goes to the base presenter, and every view call is skipped once isViewAttached is false.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.mvp.contract.CustomizedContract;
import com.yc.apebusiness.mvp.model.CustomizedModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CustomizedPresenter extends BasePresenter<CustomizedContract.View> implements CustomizedContract.Presenter {

    private CustomizedModel mModel;

    public CustomizedPresenter() {
        mModel = new CustomizedModel();
    }


    /**
     * showProgress only decides whether the progress indicator is shown and hidden; loadMore only
     * decides which failure callback runs.
     */
    @Override
    public void getCustomized(Map<String, Object> map, boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.getCustomized(map).subscribe(new Observer<Customized>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Customized customized) {
                if (isViewAttached()) {
                    mView.displayData(customized);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed next-page request calls loadMoreFail without the message, while any
                    // other failure passes the Throwable's message to error.
                    if(loadMore){
                        mView.loadMoreFail();
                    }else{
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }

    @Override
    public void getCustomized(Map<String, Object> params) {
        getCustomized(params, false, false);
    }

    @Override
    public void getCustomized(Map<String, Object> params, boolean showProgress) {
        getCustomized(params, showProgress, false);
    }
}

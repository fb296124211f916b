/*
 * Looks up a region code by name through RegionCodeModel and passes the result to the view's
 * displayData. It shows no progress indicator. Its observer registers its Disposable and forwards
 * each RegionCode while a view is attached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.RegionCode;
import com.yc.apebusiness.mvp.contract.RegionCodeContract;
import com.yc.apebusiness.mvp.model.RegionCodeModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegionCodePresenter extends BasePresenter<RegionCodeContract.View>
        implements RegionCodeContract.Presenter {

    private RegionCodeModel mModel = new RegionCodeModel();

    @Override
    public void getRegionCode(String name) {

        checkViewAttached();

        // The name is passed to the model exactly as given; no trimming or empty check happens
        // here.
        mModel.getRegionCode(name)
                .subscribe(new Observer<RegionCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addSubscription(d);

                    }

                    @Override
                    public void onNext(RegionCode regionCode) {

                        if (isViewAttached()) mView.displayData(regionCode);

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

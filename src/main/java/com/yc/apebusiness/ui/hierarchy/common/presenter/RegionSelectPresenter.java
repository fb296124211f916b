package com.yc.apebusiness.ui.hierarchy.common.presenter;

import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.common.contract.RegionSelectContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 地区选择presenter
 */
public class RegionSelectPresenter extends BasePresenter<RegionSelectContract.View> implements RegionSelectContract.Presenter {

    /**
     * Loads the children of a region under the loading state. Code 0 shows them, 1006 the empty
     * state, any other code the server message and the error state (whose retry asks again).
     */
    @Override
    public void getRegion(String curRegionCode) {
        mView.showLoading();
        addSubscribe(mDataManager.getRegion(curRegionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<Region>() {
                    @Override
                    public void onNext(Region region) {
                        switch (region.getCode()) {
                            case 0:
                                mView.region(region);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showErrorMsg(region.getMessage());
                                mView.showError();
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        error(throwable);
                    }
                }));
    }

    /**
     * Looks up the code of the located district name in the background; the list on screen is not
     * touched, and a failure leaves the code unset.
     */
    @Override
    public void getRegionCode(String regionName) {
        addSubscribe(mDataManager.getRegionCode(regionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regionCode -> mView.regionCode(regionCode),
                        throwable -> mView.showErrorMsg(throwable.getMessage())));
    }
}

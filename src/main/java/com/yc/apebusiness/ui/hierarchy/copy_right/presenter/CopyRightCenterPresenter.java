package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CopyRightCenterPresenter extends BasePresenter<CopyRightCenterContract.View> implements CopyRightCenterContract.Presenter {


    /**
     * Unlike the grant calls, there is no copyright id argument here. All three list requests take
     * only options.
     */
    @Override
    public void getCopyRight(Map<String, Object> options) {
        // Loading is shown first. onNext then switches to content, empty or error, while thrown
        // failures go to onError.
        mView.showLoading();
        addSubscribe(mDataManager.getCopyRight(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRight>() {
                    @Override
                    public void onNext(CopyRight copyRight) {
                        switch (copyRight.getCode()) {
                            case 0:
                                mView.copyRight(copyRight);
                                mView.showContent();
                                break;
                            case 1006: // empty result
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRight.getMessage());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Failures arrive as ExceptionHandle.ResponseThrowable and are handled by
                        // the inherited error method.
                        error(t);
                    }
                }));
    }

    @Override
    public void getMoreCopyRight(Map<String, Object> options) {
        addSubscribe(
                mDataManager.getCopyRight(options)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                copyRight -> {
                                    // Every code other than 0, including 1006, ends load more as
                                    // failed and shows the server message. No loading state is
                                    // shown.
                                    if (copyRight.getCode() == 0) {
                                        mView.copyRight(copyRight);
                                    } else {
                                        mView.loadMoreFail();
                                        mView.showErrorMsg(copyRight.getMessage());
                                    }
                                },
                                throwable -> {
                                    // Thrown errors also call loadMoreFail and show the
                                    // throwable's message, leaving the screen state as it was.
                                    mView.loadMoreFail();
                                    mView.showErrorMsg(throwable.getMessage());
                                }
                        )
        );
    }

    @Override
    public void refreshCopyRight(Map<String, Object> options) {
        addSubscribe(
                mDataManager.getCopyRight(options)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                copyRight -> {
                                    switch (copyRight.getCode()) {
                                        case 0:
                                            mView.copyRightRefresh(copyRight);
                                            break;
                                        case 1006: // empty result
                                            mView.showEmpty();
                                            break;
                                        default:
                                            mView.showError();
                                            mView.showErrorMsg(copyRight.getMessage());
                                    }
                                    // Runs after every response code, and again in the error
                                    // lambda, so the refresh indicator is always stopped.
                                    mView.refreshComplete();
                                },
                                throwable -> {
                                    // A thrown error during refresh changes no screen state; it
                                    // only reports the message before stopping the indicator.
                                    mView.showErrorMsg(throwable.getMessage());
                                    mView.refreshComplete();
                                }
                        )
        );
    }

    @Override
    public void getCopyRightProductType() {
        addSubscribe(
                mDataManager.getCopyRightProductType()
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                copyRightProductType -> mView.copyRightProductType(copyRightProductType),
                                throwable -> {
                                    mView.showErrorMsg(throwable.getMessage());
                                }
                        )
        );
    }
}

package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthorizeAllContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CopyRightAuthorizeAllPresenter extends BasePresenter<CopyRightAuthorizeAllContract.View> implements CopyRightAuthorizeAllContract.Presenter {

    @Override
    public void getCopyRightGrant(int copyRightId, Map<String, Object> options) {
        // Loading is shown before the request. onNext replaces it with content, empty or error,
        // and a thrown failure goes to the inherited error method.
        mView.showLoading();
        addSubscribe(mDataManager.getCopyRightGrant(copyRightId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightGrant>() {
                    @Override
                    public void onNext(CopyRightGrant copyRightGrant) {
                        // Code 0 passes the data and shows content, code 1006 shows the empty
                        // state, and any other code shows the error state plus the server message.
                        switch (copyRightGrant.getCode()) {
                            case 0:
                                mView.copyRightGrant(copyRightGrant);
                                mView.showContent();
                                break;
                            case 1006: // empty result
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightGrant.getMessage());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Failures arrive as ExceptionHandle.ResponseThrowable and are handled by
                        // the base class's error method.
                        error(t);
                    }
                }));
    }

    @Override
    public void getMoreCopyRightGrant(int copyRightId, Map<String, Object> options) {
        addSubscribe(
                mDataManager.getCopyRightGrant(copyRightId, options)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                copyRightGrant -> {
                                    // Here any code other than 0, including 1006, calls
                                    // loadMoreFail and also shows the server message. This differs
                                    // from the list presenter, which stays silent on 1006.
                                    if (copyRightGrant.getCode() == 0) {
                                        mView.copyRightGrant(copyRightGrant);
                                    } else {
                                        mView.loadMoreFail();
                                        mView.showErrorMsg(copyRightGrant.getMessage());
                                    }
                                },
                                throwable -> {
                                    // Thrown errors end load more as failed and show the
                                    // throwable's message. The on-screen state is not changed.
                                    mView.loadMoreFail();
                                    mView.showErrorMsg(throwable.getMessage());
                                }
                        )
        );
    }

    @Override
    public void refreshCopyRightGrant(int copyRightId, Map<String, Object> options) {
        addSubscribe(
                mDataManager.getCopyRightGrant(copyRightId, options)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                copyRightGrant -> {
                                    switch (copyRightGrant.getCode()) {
                                        case 0:
                                            mView.copyRightGrantRefresh(copyRightGrant);
                                            break;
                                        case 1006: // empty result
                                            mView.showEmpty();
                                            break;
                                        default:
                                            mView.showError();
                                            mView.showErrorMsg(copyRightGrant.getMessage());
                                    }
                                    // Called after every response code, and again in the error
                                    // lambda below, so the refresh indicator always stops.
                                    mView.refreshComplete();
                                },
                                throwable -> {
                                    // A thrown error during refresh keeps the current screen state
                                    // and only reports the message.
                                    mView.showErrorMsg(throwable.getMessage());
                                    mView.refreshComplete();
                                }
                        )
        );
    }
}

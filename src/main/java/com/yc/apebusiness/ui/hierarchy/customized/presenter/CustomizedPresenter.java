/*
 * Loads customization requests for a CustomizedContract view through mDataManager. Each request
 * runs on the io scheduler, delivers its result on the Android main thread and passes its
 * subscription to addSubscribe. The first load and refresh treat code 0 as data, code 1006 as the
 * empty state, and any other code as an error with the server message. Load-more treats any
 * non-zero code as a failure. The first load sets page-level states, load-more touches only the
 * footer, and refresh replaces the list and always stops the refresh indicator.
 */
package com.yc.apebusiness.ui.hierarchy.customized.presenter;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.customized.contract.CustomizedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CustomizedPresenter extends BasePresenter<CustomizedContract.View> implements CustomizedContract.Presenter {

    @Override
    public void getCustomized(Map<String, Object> map) {

        // The loading state is shown before the request, and each code branch in onNext replaces
        // it with content, empty or error.
        mView.showLoading();

        addSubscribe(mDataManager.getCustomized(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<Customized>() {
                    @Override
                    public void onNext(Customized customized) {

                        switch (customized.getCode()){

                            case 0:

                                mView.customized(customized);
                                mView.showContent();

                                break;

                            case 1006:

                                mView.showEmpty();
                                break;

                            default:

                                mView.showError();
                                mView.showErrorMsg(customized.getMessage());

                                break;
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {

                        // Failures of the request itself, as opposed to a non-zero code, go to
                        // error from the base class.
                        error(t);
                    }
                })
        );

    }

    @Override
    public void getMoreCustomized(Map<String, Object> map) {

        // Load-more sets no loading state. Code 0 goes to customized, which appends or ends
        // loading; any other code marks the load-more footer as failed.
        addSubscribe(mDataManager.getCustomized(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(customized -> {
                                    if (customized.getCode() == 0) {
                                        mView.customized(customized);
                                    } else {
                                        mView.loadMoreFail();
                                        mView.showErrorMsg(customized.getMessage());
                                    }
                                },
                                throwable -> {
                                    // A failed request is handled like a non-zero code: the view
                                    // steps its page back and the throwable's message is shown.
                                    mView.loadMoreFail();
                                    mView.showErrorMsg(throwable.getMessage());
                                })
        );

    }

    @Override
    public void refreshCustomized(Map<String, Object> map) {

        addSubscribe(mDataManager.getCustomized(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                customized -> {

                                    switch (customized.getCode()){

                                        case 0:

                                            // Refresh replaces rows through customizedRefresh
                                            // instead of appending them through customized.
                                            mView.customizedRefresh(customized);

                                            break;

                                        case 1006:

                                            mView.showEmpty();

                                            break;

                                        default:

                                            mView.showError();
                                            mView.showErrorMsg(customized.getMessage());

                                            break;
                                    }

                                    // This runs after every code branch, so the pull-to-refresh
                                    // spinner stops whatever the outcome. The error callback below
                                    // does the same.
                                    mView.refreshComplete();
                                },

                                throwable -> {
                                    // A thrown error only shows its message, and the current list
                                    // stays in place.
                                    mView.showErrorMsg(throwable.getMessage());
                                    mView.refreshComplete();
                                })

        );



    }


}

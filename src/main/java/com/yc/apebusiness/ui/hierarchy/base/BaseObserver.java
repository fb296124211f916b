/*
 * Mirrors a stream's lifecycle onto an optional AbstractView. The flag chooses between a progress
 * dialog and the loading/content states. onNext is left to subclasses.
 */
package com.yc.apebusiness.ui.hierarchy.base;

import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;

public abstract class BaseObserver<T> extends ResourceObserver<T> {

    private AbstractView mView;
    private boolean mShowDialog;

    /**
     * Leaves mView null, which turns every view callback below into a no-op.
     */
    public BaseObserver() {
    }

    public BaseObserver(AbstractView view) {
        this.mView = view;
    }

    public BaseObserver(AbstractView view, boolean showDialog) {
        this.mView = view;
        mShowDialog = showDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mView == null) {
            return;
        }
        if (mShowDialog) {
            mView.showProgressDialog();
        } else {
            mView.showLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView == null) {
            return;
        }

        if (mShowDialog) {
            mView.hideProgressDialog();
        }
        // A ConnectException gets the network error screen, and any other error only shows its
        // message.
        if (e instanceof ConnectException) {
            mView.showNetError();
        } else {
            mView.showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (mView == null) {
            return;
        }
        if (mShowDialog) {
            mView.hideProgressDialog();
        } else {
            // Only completion swaps loading for content. After an error in non-dialog mode, the
            // loading state is left to the error display.
            mView.showContent();
        }
    }

}

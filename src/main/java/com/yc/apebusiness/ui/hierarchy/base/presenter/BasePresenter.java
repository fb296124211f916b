/*
 * Base presenter that holds the attached view, a DataManager, and a CompositeDisposable that
 * collects every subscription passed to addSubscribe. detachView disposes all of them and clears
 * the view, so attachView must come before any call that touches mView. A disposed
 * CompositeDisposable immediately disposes anything added to it later, so subscriptions added
 * after detachView do not stay alive.
 */
package com.yc.apebusiness.ui.hierarchy.base.presenter;

import android.util.Log;

import com.yc.apebusiness.data.DataManager;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends AbstractView> implements AbstractPresenter<V> {
    protected V mView;
    protected DataManager mDataManager = new DataManager();

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mCompositeDisposable.dispose();
        this.mView = null;
    }

    @Override
    public void addSubscribe(Disposable disposable) {
        this.mCompositeDisposable.add(disposable);
    }

    /**
     * View是否关联
     *
     * @return Boolean
     */
    public boolean isViewAttach() {
        return mView != null;
    }

    public void error(ExceptionHandle.ResponseThrowable e) {
        Log.e("tag", e.code + "");
        // Codes 1002 and 1005 go to the network-error screen. Any other code shows the message and
        // then the generic error state. mView must be attached here, or this throws
        // NullPointerException.
        switch (e.code) {
            case 1002:
            case 1005:
                mView.showNetError();
                break;
            default:
                mView.showErrorMsg(e.message);
                mView.showError();
                break;
        }
    }

}

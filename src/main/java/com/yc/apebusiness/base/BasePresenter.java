package com.yc.apebusiness.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 旧版Presenter基类
 * <p>
 * Holds the view between attachView and detachView, and every subscription added through
 * addSubscription. detachView clears (disposes) them, so no callback reaches a detached view; the
 * presenter can be attached again afterwards.
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mCompositeDisposable.clear();
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Called at the start of each request: a request made without a view is a programming error.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    public void addSubscription(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("请求数据前请先调用 attachView(IView)");
        }
    }
}

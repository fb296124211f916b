package com.yc.apebusiness.data.net;

import io.reactivex.observers.DisposableObserver;

/**
 * description：统一处理请求异常的观察者
 * <p>
 * Every error is turned into an ExceptionHandle.ResponseThrowable before it reaches the
 * subclass. Being a Disposable, it can be passed to subscribeWith and added to a presenter's
 * subscriptions.
 */
public abstract class ErrorHandleSubscriber<T> extends DisposableObserver<T> {

    @Override
    public abstract void onNext(T t);

    public abstract void onError(ExceptionHandle.ResponseThrowable e);

    @Override
    public final void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}

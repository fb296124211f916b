/*
 * Defines the lifecycle a presenter follows: bind a view, unbind it, and collect Rx subscriptions
 * so they can be disposed together.
 */
package com.yc.apebusiness.ui.hierarchy.base.presenter;

import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

import io.reactivex.disposables.Disposable;

public interface AbstractPresenter<V extends AbstractView> {

    void attachView(V view);

    void detachView();

    void addSubscribe(Disposable disposable);

}

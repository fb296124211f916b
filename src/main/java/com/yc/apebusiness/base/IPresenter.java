/*
 * Contract that BasePresenter implements: bind a view, later release it.
 */
package com.yc.apebusiness.base;

/**
 * 旧版MVP的Presenter：绑定与解绑View
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();
}

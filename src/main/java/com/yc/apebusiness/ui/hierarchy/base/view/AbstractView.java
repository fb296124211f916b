/*
 * Lists the UI states a view exposes to presenters: progress dialog, loading, empty, content,
 * network error and error with a message.
 */
package com.yc.apebusiness.ui.hierarchy.base.view;

public interface AbstractView {

    void showProgressDialog();

    void hideProgressDialog();

    void showEmpty();

    void showNetError();

    void showErrorMsg(String msg);

    void showLoading();

    void showError();

    void showContent();

}

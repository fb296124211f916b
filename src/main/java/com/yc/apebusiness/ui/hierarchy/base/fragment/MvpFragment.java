package com.yc.apebusiness.ui.hierarchy.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.utils.ToastUtil;

/**
 * MVP Fragment 基类
 * <p>
 * A new presenter is created for each view, before the base onCreateView runs initView,
 * setListener and requestData (subclasses attach it in requestData), and detached in
 * onDestroyView: a detached presenter cannot be used again. mMultipleStatusView is assigned by
 * subclasses in requestData.
 */
public abstract class MvpFragment<P extends AbstractPresenter> extends BaseFragment implements AbstractView {

    protected P mPresenter;
    protected MultipleStatusView mMultipleStatusView;
    private LoadingDialog mLoadingDialog;

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showEmpty();
        }
    }

    @Override
    public void showNetError() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showNoNetwork();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        if (mContext != null) {
            ToastUtil.showToast(mContext, msg);
        }
    }

    @Override
    public void showLoading() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showLoading();
        }
    }

    @Override
    public void showError() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showError();
        }
    }

    @Override
    public void showContent() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        // The dialog belongs to the old view's context; the next view makes a new one.
        mLoadingDialog = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mMultipleStatusView = null;
        super.onDestroyView();
    }
}

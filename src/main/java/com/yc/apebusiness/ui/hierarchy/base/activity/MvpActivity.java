package com.yc.apebusiness.ui.hierarchy.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.utils.ToastUtil;

/**
 * MVP Activity 基类
 * <p>
 * The presenter is created before the base onCreate runs initView, setListener and requestData,
 * so subclasses can attach it there (they call mPresenter.attachView(this) themselves). It is
 * detached in onDestroy. The status methods switch mMultipleStatusView, which subclasses assign
 * in requestData; before that they do nothing.
 */
public abstract class MvpActivity<P extends AbstractPresenter> extends BaseActivity implements AbstractView {

    protected P mPresenter;
    protected MultipleStatusView mMultipleStatusView;
    private LoadingDialog mLoadingDialog;

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * A screen without a first request need not override this.
     */
    @Override
    protected void requestData() {
    }

    @Override
    public void showProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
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
        ToastUtil.showToast(mActivity, msg);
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
    protected void onDestroy() {
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}

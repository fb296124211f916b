package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightAuthorizeDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantUpdateBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightAuthorizeDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CopyRightAuthorizeDetailPresenter extends BasePresenter<CopyRightAuthorizeDetailContract.View> implements CopyRightAuthorizeDetailContract.Presenter {


    @Override
    public void getDetail(int id) {
        // Loading is replaced in onNext by content, empty or error according to the response code.
        // A thrown failure goes to onError instead.
        mView.showLoading();
        addSubscribe(mDataManager.getCopyRightAuthorizeDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightAuthorizeDetail>() {
                    @Override
                    public void onNext(CopyRightAuthorizeDetail copyRightAuthorizeDetail) {
                        // Code 0 hands the detail to the view before showing content. Codes other
                        // than 0 and 1006 show the error state with the server message.
                        switch (copyRightAuthorizeDetail.getCode()) {
                            case 0:
                                mView.detail(copyRightAuthorizeDetail);
                                mView.showContent();
                                break;
                            case 1006: // empty result
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightAuthorizeDetail.getMessage());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Failures arrive as ExceptionHandle.ResponseThrowable and go to the
                        // inherited error method.
                        error(t);
                    }
                }));
    }

    @Override
    public void update(CopyRightGrantUpdateBody body) {
        // The dialog opened here is hidden on both the success path and the error path.
        mView.showProgressDialog();
        addSubscribe(mDataManager.updateCopyRightGrant(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // updateResult receives the response without its code being checked, and the
                    // dialog is hidden only after that call returns.
                    mView.updateResult(response);
                    mView.hideProgressDialog();
                }, throwable ->
                {
                    mView.hideProgressDialog();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }
}

package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightPublishContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : CopyRightPublishPresenter
 */

public class CopyRightPublishPresenter extends BasePresenter<CopyRightPublishContract.View>
        implements CopyRightPublishContract.Presenter {

    @Override
    public void publish(CopyRightPublishBody body) {
        // The raw response goes to publishResult without its code being checked, and the view
        // decides whether publishing succeeded.
        addSubscribe(mDataManager.publishCopyRight(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            mView.publishResult(response);
                            mView.hideProgressDialog();
                        },
                        throwable -> {
                            // On failure the dialog is closed before the message is shown.
                            mView.hideProgressDialog();
                            mView.showErrorMsg(throwable.getMessage());
                        }
                ));
    }

    @Override
    public void getCopyRightDetail(int copyRightId) {
        // Only this method sets the loading state. publish and update change no page state.
        mView.showLoading();

        addSubscribe(mDataManager.getCopyRightDetail(copyRightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightDetail>() {
                    @Override
                    public void onNext(CopyRightDetail copyRightDetail) {

                        switch (copyRightDetail.getCode()) {
                            case 0:
                                mView.copyRightDetail(copyRightDetail);
                                mView.showContent();
                                break;

                            case 1006:
                                mView.showEmpty();
                                break;

                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightDetail.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Transport failures go to the inherited error handler, not through the
                        // code switch.
                        error(t);
                    }
                }));
    }

    @Override
    public void update(CopyRightPublishBody body) {
        // This follows the same path as publish but calls updateCopyRight and reports through
        // updateResult.
        addSubscribe(mDataManager.updateCopyRight(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            mView.updateResult(response);
                            mView.hideProgressDialog();
                        },
                        throwable -> {
                            mView.hideProgressDialog();
                            mView.showErrorMsg(throwable.getMessage());
                        }
                ));
    }
}

/*
 * Loads one agreement by type from the backend. The request runs on the io scheduler and the
 * result is delivered on the main thread. The response code then decides which state the attached
 * view ends up in. ErrorHandleSubscriber turns transport failures into a ResponseThrowable, which
 * is passed to the base presenter's shared error handling.
 */
package com.yc.apebusiness.ui.hierarchy.common.presenter;

import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.common.contract.AgreementContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 协议presenter
 */
public class AgreementPresenter extends BasePresenter<AgreementContract.View> implements AgreementContract.Presenter {

    /**
     * Code 0 hands the agreement to the view without showContent: the view shows its content once
     * the HTML has finished loading. 1006 shows empty, other codes the message and the error state.
     */
    @Override
    public void getAgreement(int agreementType) {
        // Shown before the request starts, so the page stays in its loading state until onNext or
        // onError moves it on.
        mView.showLoading();
        addSubscribe(mDataManager.getAgreement(agreementType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<Agreement>() {
                    @Override
                    public void onNext(Agreement agreement) {
                        switch (agreement.getCode()) {
                            case 0:
                                mView.agreement(agreement);
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                // The server message is toasted first, then the error state
                                // replaces loading.
                                mView.showErrorMsg(agreement.getMessage());
                                mView.showError();
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // error is inherited from BasePresenter and applies its common handling to
                        // the converted failure.
                        error(throwable);
                    }
                }));
    }
}

/*
 * Requests and confirms validation codes through ValidateCodeModel, using one shared
 * progress-dialog pattern for both calls. Each method subscribes to its model observable and hands
 * the disposable to the base presenter. The dialog opens on subscribe and closes on error or
 * completion, while each Response goes to codeResult or confirmResult respectively.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.mvp.contract.ValidateCodeContract;
import com.yc.apebusiness.mvp.model.ValidateCodeModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ValidateCodePresenter extends BasePresenter<ValidateCodeContract.View>
        implements ValidateCodeContract.Presenter {

    private ValidateCodeModel mModel = new ValidateCodeModel();

    /**
     * The request starts without a checkViewAttached call first; each callback still tests
     * isViewAttached before touching the view.
     */
    @Override
    public void getValidateCode(ValidateCodeGetBody body) {
        mModel.getValidateCode(body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showProgressDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    mView.codeResult(response);
                }
            }

            // An error only closes the dialog, and codeResult is not called, so the view receives
            // no failure message.
            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.dismissProgressDialog();
                }
            }

            // Completion closes the dialog too, so it comes down however the request ends.
            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    mView.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Follows the same flow as getValidateCode, but sends the confirm body and reports to
     * confirmResult.
     */
    @Override
    public void confirmValidateCode(ValidateCodeConfirmBody body) {
        mModel.confirmValidateCode(body).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showProgressDialog();
                }
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    mView.confirmResult(response);
                }
            }

            // As with the code request, an error only closes the dialog and passes nothing else to
            // the view.
            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    mView.dismissProgressDialog();
                }
            }

            // Completion closes the dialog, matching the error path.
            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    mView.dismissProgressDialog();
                }
            }
        });
    }

}

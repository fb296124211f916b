/*
 * Fetches a Sig for a user id through IMSigModel and passes it to an IMSigContract view. The one
 * method subscribes an Observer that registers its Disposable with the base presenter and calls
 * the view only while isViewAttached holds; no progress indicator is involved.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Sig;
import com.yc.apebusiness.mvp.contract.IMSigContract;
import com.yc.apebusiness.mvp.model.IMSigModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IMSigPresenter extends BasePresenter<IMSigContract.View> implements IMSigContract.Presenter {

    private IMSigModel mModel;

    public IMSigPresenter() {
        mModel = new IMSigModel();
    }


    /**
     * An emitted Sig reaches the view through sigResult, a failure through error.
     */
    @Override
    public void getIMSig(int userId) {
        checkViewAttached();
        mModel.getIMSig(userId).subscribe(new Observer<Sig>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Sig sig) {
                if (isViewAttached()) {
                    mView.sigResult(sig);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage may return null, and it is passed on as is.
                if (isViewAttached()) {
                    mView.error(e.getMessage());
                }
            }

            // The Sig is delivered in onNext, so completion needs no step.
            @Override
            public void onComplete() {

            }
        });
    }
}

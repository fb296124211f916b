/*
 * Loads the agreement for a given type code through ProductAgreementModel and feeds it to the
 * attached view. getProductAgreement subscribes once. The observer shows progress on subscribe and
 * passes each Agreement to productAgreementData. It reports the error message on failure and hides
 * progress when the stream completes.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.mvp.contract.ProductAgreementContract;
import com.yc.apebusiness.mvp.model.ProductAgreementModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProductAgreementPresenter extends BasePresenter<ProductAgreementContract.View>
        implements ProductAgreementContract.Presenter {

    private ProductAgreementModel mModel = new ProductAgreementModel();

    @Override
    public void getProductAgreement(int typeCode) {

        checkViewAttached();

        mModel.getProductAgreement(typeCode).subscribe(new Observer<Agreement>() {
            @Override
            public void onSubscribe(Disposable d) {

                // Registered before showProgress, so the subscription reaches the base presenter
                // even when no view is attached.
                addSubscription(d);

                if (isViewAttached()) mView.showProgress();

            }

            @Override
            public void onNext(Agreement agreement) {

                if (isViewAttached()) mView.productAgreementData(agreement);

            }

            @Override
            public void onError(Throwable e) {

                if (isViewAttached()) mView.error(e.getMessage());

            }

            @Override
            public void onComplete() {

                if (isViewAttached()) mView.hideProgress();

            }
        });

    }

}

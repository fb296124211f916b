/*
 * Loads one customized entry with its related data and routes each result to the matching view
 * method. getCustomizedDetail asks CustomizedDetailModel for a single stream keyed by the
 * customized, user and author ids. onNext inspects the runtime type of each value:
 * CustomizedDetail and Contribution objects go to the two displayData overloads, and a Response
 * goes to hasContribution. Progress is shown on subscription, and errors are logged and passed to
 * the view as a message.
 */
package com.yc.apebusiness.mvp.presenter;

import android.util.Log;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.data.bean.CustomizedDetail;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.mvp.contract.CustomizedDetailContract;
import com.yc.apebusiness.mvp.model.CustomizedDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomizedDetailPresenter extends BasePresenter<CustomizedDetailContract.View> implements CustomizedDetailContract.Presenter {

    private CustomizedDetailModel mModel;

    public CustomizedDetailPresenter() {
        this.mModel = new CustomizedDetailModel();
    }

    @Override
    public void getCustomizedDetail(final int customizedId, final int userId, int authorId) {
        // Checked once up front; each callback re-checks with isViewAttached since results come
        // back later.
        checkViewAttached();

        // userId and authorId go to the model unchanged. The observer is typed Object because the
        // stream can carry CustomizedDetail, Contribution or Response values.
        mModel.getCustomizedDetail(customizedId, userId, authorId)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered before the view is touched, so it is
                        // tracked even when the view is already gone.
                        addSubscription(d);
                        if (isViewAttached()) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        if (isViewAttached()) {
                            // Values are matched in this order, and a value of any other type is
                            // dropped silently, so a new kind of emission needs its own branch
                            // here.
                            if (value instanceof CustomizedDetail){
                                mView.displayData((CustomizedDetail) value);
                            }else if (value instanceof Contribution) {
                                mView.displayData((Contribution) value);
                            } else if (value instanceof Response) {
                                mView.hasContribution((Response) value);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf makes a null exception message log as the text null.
                        Log.e("tag2",String.valueOf(e.getMessage()));
                        if (isViewAttached()) {
                            mView.error(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

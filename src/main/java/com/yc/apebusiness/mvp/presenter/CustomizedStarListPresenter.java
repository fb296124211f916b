/*
 * Requests a Customized list for a given id through CustomizedStarListModel and passes it to a
 * CustomizedStarListContract view. The two- and three-argument requestData overloads chain down to
 * the four-argument form, so requestData(id, params) becomes requestData(id, params, false,
 * false). The Observer registers its Disposable with the base presenter and checks isViewAttached
 * before every view call.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.mvp.contract.CustomizedStarListContract;
import com.yc.apebusiness.mvp.model.CustomizedStarListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CustomizedStarListPresenter extends BasePresenter<CustomizedStarListContract.View> implements CustomizedStarListContract.Presenter {

    private CustomizedStarListModel mModel;

    public CustomizedStarListPresenter() {
        mModel = new CustomizedStarListModel();
    }


    /**
     * The id and map reach the model unchanged; showProgress pairs showProgress with hideProgress,
     * and loadMore sends failures to loadMoreFail instead of error.
     */
    @Override
    public void requestData(int id, Map<String, Object> map, boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.requestData(id, map).subscribe(new Observer<Customized>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Customized customized) {
                if (isViewAttached()) {
                    mView.displayData(customized);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    if(loadMore){
                        mView.loadMoreFail();
                    }else{
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // RxJava ends a stream with either onComplete or onError, never both, so this hide
                // runs only after a successful request.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }

    @Override
    public void requestData(int id, Map<String, Object> params) {
        requestData(id, params, false);

    }

    @Override
    public void requestData(int id, Map<String, Object> params, boolean showProgress) {
        requestData(id, params, showProgress, false);
    }
}

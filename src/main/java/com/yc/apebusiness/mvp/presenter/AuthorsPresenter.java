/*
 * Fetches the author list for the query in map and hands it to the view's displayData.
 * requestData(map) and requestData(map, showProgress) forward with false for each omitted flag, so
 * the three-argument version does all the work. It checks that the view is attached, subscribes to
 * AuthorsModel.getAuthors and registers the Disposable with the base presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.mvp.contract.AuthorsContract;
import com.yc.apebusiness.mvp.model.AuthorsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AuthorsPresenter extends BasePresenter<AuthorsContract.View> implements AuthorsContract.Presenter{
    private AuthorsModel mModel=new AuthorsModel();
    @Override
    public void requestData(Map<String, Object> map) {
        requestData(map,false);
    }

    @Override
    public void requestData(Map<String, Object> map, boolean showProgress) {
        requestData(map,showProgress,false);
    }

    @Override
    public void requestData(Map<String, Object> map, boolean showProgress, boolean loadMore) {
        checkViewAttached();
        mModel.getAuthors(map).subscribe(new Observer<Authors>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Progress is shown only when requested and is hidden in onComplete under the same
                // flag, so a call with showProgress false calls neither.
                if (isViewAttached()&&showProgress){
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Authors authors) {
                if (isViewAttached()){
                    mView.displayData(authors);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()){
                    // With loadMore true a failure goes to loadMoreFail and the message is
                    // dropped; otherwise the message goes to error.
                    if (loadMore){
                        mView.loadMoreFail();
                    }else {
                        mView.error(e.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()&&showProgress){
                    mView.hideProgress();
                }
            }
        });
    }
}

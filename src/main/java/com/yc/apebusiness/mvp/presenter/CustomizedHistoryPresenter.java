/*
 * Loads a user's customized history for the query in map and passes each CustomizedHistory page to
 * displayData. The shorter getCustomizedHistory overloads default showProgress and then loadMore
 * to false, so the four-argument version always runs. It checks the view, subscribes to
 * CustomizedHistoryModel with userId and map, and registers the Disposable with the base
 * presenter.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.mvp.contract.CustomizedHistoryContract;
import com.yc.apebusiness.mvp.model.CustomizedHistoryModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CustomizedHistoryPresenter extends BasePresenter<CustomizedHistoryContract.View> implements CustomizedHistoryContract.Presenter{

    private CustomizedHistoryModel mModel=new CustomizedHistoryModel();
    @Override
    public void getCustomizedHistory(int userId, Map<String, Object> map) {
        getCustomizedHistory(userId,map,false);
    }

    @Override
    public void getCustomizedHistory(int userId, Map<String, Object> map, boolean showProgress) {
        getCustomizedHistory(userId,map,showProgress,false);
    }

    @Override
    public void getCustomizedHistory(int userId, Map<String, Object> map, boolean showProgress, boolean loadMore) {
        checkViewAttached();
        mModel.getCustomizedHistory(userId,map).subscribe(new Observer<CustomizedHistory>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Progress appears only when showProgress is true; for example,
                // getCustomizedHistory(id, map, true) shows it, while getCustomizedHistory(id,
                // map) does not.
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(CustomizedHistory customizedHistory) {
                if (isViewAttached()){
                    mView.displayData(customizedHistory);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()){
                    // With loadMore true the failure goes to loadMoreFail without its message;
                    // otherwise error receives e.getMessage().
                    if (loadMore){
                        mView.loadMoreFail();
                    }else{
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

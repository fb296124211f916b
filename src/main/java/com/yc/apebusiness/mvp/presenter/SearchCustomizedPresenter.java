/*
 * Runs a search for customized entries through SearchCustomizedModel and hands each Customized
 * result to the attached view. The shorter searchCustomized overloads supply false for the missing
 * flags and delegate down to the four-argument version, which does the subscribing. The
 * showProgress flag governs the progress indicator. The loadMore flag decides which view method
 * reports a failure.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.mvp.contract.SearchCustomizedContract;
import com.yc.apebusiness.mvp.model.SearchCustomizedModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchCustomizedPresenter extends BasePresenter<SearchCustomizedContract.View> implements SearchCustomizedContract.Presenter {

    /**
     * Built in the constructor; every search call on this presenter goes through this one
     * instance.
     */
    private SearchCustomizedModel mModel;

    public SearchCustomizedPresenter() {
        this.mModel = new SearchCustomizedModel();
    }

    @Override
    public void searchCustomized(String query, final Map<String, Object> options) {
        this.searchCustomized(query, options, false);
    }

    @Override
    public void searchCustomized(String query, final Map<String, Object> options, final boolean showProgress) {
        // Fixes loadMore to false, so a failure from this overload is always shown through error
        // with the throwable's message.
        this.searchCustomized(query, options, showProgress, false);
    }

    @Override
    public void searchCustomized(String query, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.searchCustomized(query, options).subscribe(new Observer<Customized>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the Disposable with the base presenter first, then shows progress only
                // if requested and a view is still attached.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Customized customized) {
                if (isViewAttached()) {
                    // Skipped when the view has detached, so a late response is dropped rather
                    // than delivered.
                    mView.displayData(customized);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // When loadMore is true the view is told through loadMoreFail, which takes no
                    // argument, so the error text is not passed on.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}

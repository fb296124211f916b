/*
 * Performs a product search through SearchProductModel and delivers the Products result to the
 * attached view. Calls flow from the two-argument overload, through the three-argument one, to the
 * four-argument one, each adding a false default. The last subscribes an Observer whose callbacks
 * drive the view. Every callback guards mView with isViewAttached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.mvp.contract.SearchProductContract;
import com.yc.apebusiness.mvp.model.SearchProductModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchProductPresenter extends BasePresenter<SearchProductContract.View> implements SearchProductContract.Presenter {

    /**
     * Created once per presenter in the constructor and shared by all search calls.
     */
    private SearchProductModel mModel;

    public SearchProductPresenter() {
        this.mModel = new SearchProductModel();
    }

    @Override
    public void searchProduct(String query, final Map<String, Object> options) {
        // With no flags given, no progress indicator is shown and errors surface through error
        // rather than loadMoreFail.
        this.searchProduct(query, options, false);
    }

    @Override
    public void searchProduct(String query, final Map<String, Object> options, final boolean showProgress) {
        this.searchProduct(query, options, showProgress, false);
    }

    @Override
    public void searchProduct(String query, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.searchProduct(query, options).subscribe(new Observer<Products>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the Disposable happens whether or not a view is attached; only the
                // progress call is guarded.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Products products) {
                if (isViewAttached()) {
                    mView.displayData(products);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // For example, searchProduct(q, opts, true, true) ending in failure calls
                    // loadMoreFail, while the same call with loadMore false calls
                    // error(e.getMessage()).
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
                    // Only hidden when showProgress was true, matching the showProgress call made
                    // in onSubscribe.
                    mView.hideProgress();
                }
            }
        });
    }
}

/*
 * Runs an author search through SearchAuthorModel and passes the Authors result to the attached
 * view. The two shorter searchAuthor overloads only fill in default flags and hand off to the
 * four-argument one. That one subscribes an anonymous Observer to the model's Observable. Each
 * callback checks isViewAttached before touching mView.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.mvp.contract.SearchAuthorContract;
import com.yc.apebusiness.mvp.model.SearchAuthorModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchAuthorPresenter extends BasePresenter<SearchAuthorContract.View> implements SearchAuthorContract.Presenter {

    /**
     * Created once in the constructor and reused for every search this presenter starts.
     */
    private SearchAuthorModel mModel;

    public SearchAuthorPresenter() {
        this.mModel = new SearchAuthorModel();
    }

    @Override
    public void searchAuthor(String query, final Map<String, Object> options) {
        // Defaults to no progress indicator and a first-page load, so searchAuthor(q, opts)
        // behaves as searchAuthor(q, opts, false, false).
        this.searchAuthor(query, options, false);
    }

    @Override
    public void searchAuthor(String query, final Map<String, Object> options, final boolean showProgress) {
        this.searchAuthor(query, options, showProgress, false);
    }

    @Override
    public void searchAuthor(String query, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.searchAuthor(query, options).subscribe(new Observer<Authors>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // The indicator is shown when the subscription starts, before any result arrives;
                // the matching hideProgress is in onComplete.
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(Authors authors) {
                if (isViewAttached()) {
                    mView.displayData(authors);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A failed load-more goes to loadMoreFail without a message; any other failure
                    // passes e.getMessage(), which can be null, to error.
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

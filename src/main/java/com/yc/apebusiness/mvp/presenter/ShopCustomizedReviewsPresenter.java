/*
 * Loads customized-item reviews for a shop through ShopCustomizedReviewsModel and shows the
 * AuthorCustomizedReviews result on the attached view. The shopId and options map go to the model
 * unchanged. The convenience overloads default showProgress and loadMore to false before reaching
 * the four-argument method. That method subscribes an Observer that forwards results, errors and
 * completion to mView.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.mvp.contract.ShopCustomizedReviewsContract;
import com.yc.apebusiness.mvp.model.ShopCustomizedReviewsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopCustomizedReviewsPresenter extends BasePresenter<ShopCustomizedReviewsContract.View> implements ShopCustomizedReviewsContract.Presenter {

    /**
     * Instantiated in the constructor and reused across every review request this presenter makes.
     */
    private ShopCustomizedReviewsModel mModel;

    public ShopCustomizedReviewsPresenter() {
        this.mModel = new ShopCustomizedReviewsModel();
    }

    @Override
    public void getShopCustomizedReviews(int shopId, final Map<String, Object> options) {
        // Equivalent to getShopCustomizedReviews(shopId, options, false, false): no indicator,
        // first-page error handling.
        this.getShopCustomizedReviews(shopId, options, false);
    }

    @Override
    public void getShopCustomizedReviews(int shopId, final Map<String, Object> options, final boolean showProgress) {
        this.getShopCustomizedReviews(shopId, options, showProgress, false);
    }

    @Override
    public void getShopCustomizedReviews(int shopId, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.getShopCustomizedReviews(shopId, options).subscribe(new Observer<AuthorCustomizedReviews>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the Disposable with the base presenter; the progress indicator appears
                // only when requested and a view is present.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorCustomizedReviews reviews) {
                if (isViewAttached()) {
                    // Each emitted AuthorCustomizedReviews is forwarded as is; if the view has
                    // gone, the value is discarded.
                    mView.displayData(reviews);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // Load-more failures are reported without a message via loadMoreFail; other
                    // failures pass e.getMessage(), possibly null, to error.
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

/*
 * Loads product reviews for a shop through ShopProductReviewsModel and shows the
 * AuthorProductReviews result on the attached view. Requests enter through any of three
 * getShopProductReviews overloads. All end in the four-argument method, with missing flags set to
 * false. There an Observer relays the outcome to mView, and each relay is guarded by
 * isViewAttached.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.mvp.contract.ShopProductReviewsContract;
import com.yc.apebusiness.mvp.model.ShopProductReviewsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopProductReviewsPresenter extends BasePresenter<ShopProductReviewsContract.View> implements ShopProductReviewsContract.Presenter {

    /**
     * The one model instance, made in the constructor, used by all review requests here.
     */
    private ShopProductReviewsModel mModel;

    public ShopProductReviewsPresenter() {
        this.mModel = new ShopProductReviewsModel();
    }

    @Override
    public void getShopProductReviews(int shopId, final Map<String, Object> options) {
        this.getShopProductReviews(shopId, options, false);
    }

    @Override
    public void getShopProductReviews(int shopId, final Map<String, Object> options, final boolean showProgress) {
        // loadMore is fixed to false, so a failure from this overload is shown via error with its
        // message.
        this.getShopProductReviews(shopId, options, showProgress, false);
    }

    @Override
    public void getShopProductReviews(int shopId, final Map<String, Object> options, final boolean showProgress, final boolean loadMore) {
        checkViewAttached();
        mModel.getShopProductReviews(shopId, options).subscribe(new Observer<AuthorProductReviews>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is added before anything else; progress is shown only when
                // requested and a view is attached.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorProductReviews reviews) {
                if (isViewAttached()) {
                    // Forwarded only while the view is attached, so a response arriving after
                    // detachment is ignored.
                    mView.displayData(reviews);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // With loadMore true the view gets loadMoreFail and no error text; otherwise
                    // error receives e.getMessage(), which may be null.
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

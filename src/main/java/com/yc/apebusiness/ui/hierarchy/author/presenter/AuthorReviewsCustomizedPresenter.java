/*
 * Loads customized-order reviews in two scopes: the author's own, through
 * getAuthorCustomizedReviews, and a given shop's, through getShopCustomizedReviews with a shopId.
 * Each scope has a first load, paging and pull-to-refresh. Both scopes report to the same view
 * methods, reviews() and reviewsRefresh(), so the callback alone does not tell the view which
 * scope produced the data. Every request runs on the IO scheduler, delivers on the main thread and
 * is passed to addSubscribe. The first load and refresh read the response code; paging does not.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorReviewsCustomizedContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorReviewsCustomizedPresenter extends BasePresenter<AuthorReviewsCustomizedContract.View> implements AuthorReviewsCustomizedContract.Presenter {

    @Override
    public void getAuthorReviews(Map<String, Object> options) {
        // Only the first load shows the loading state; onNext replaces it with content, empty or
        // error, and a failure goes to the base error().
        mView.showLoading();
        addSubscribe(mDataManager.getAuthorCustomizedReviews(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<AuthorCustomizedReviews>() {
                    @Override
                    public void onNext(AuthorCustomizedReviews response) {
                        // Example: code 0 passes the reviews to reviews() and shows the content;
                        // code 1006 shows the empty state without calling reviews().
                        switch (response.getCode()) {
                            case 0: // success
                                mView.reviews(response);
                                mView.showContent();
                                break;
                            case 1006: // no data
                                mView.showEmpty();
                                break;
                            default:
                                mView.showErrorMsg(response.getMessage());
                                mView.showError();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        error(ex);
                    }
                }));
    }

    @Override
    public void getMoreAuthorReviews(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthorCustomizedReviews(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.reviews(response), throwable -> {
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void refreshAuthorReviews(Map<String, Object> options) {
        addSubscribe(mDataManager.getAuthorCustomizedReviews(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 0: // success
                            mView.reviewsRefresh(response);
                            break;
                        case 1006: // no data
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(response.getMessage());
                    }
                    // Placed after the switch so the refresh indicator stops for every code,
                    // including 1006 and error codes.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }

    /**
     * Same flow as getAuthorReviews, but for the reviews of shop shopId. The same response codes
     * apply.
     */
    @Override
    public void getShopReviews(int shopId, Map<String, Object> options) {
        // The shopId is not checked here and is passed straight to the data manager together with
        // the options map.
        mView.showLoading();
        addSubscribe(mDataManager.getShopCustomizedReviews(shopId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<AuthorCustomizedReviews>() {
                    @Override
                    public void onNext(AuthorCustomizedReviews response) {
                        switch (response.getCode()) {
                            case 0: // success
                                mView.reviews(response);
                                mView.showContent();
                                break;
                            case 1006: // no data
                                mView.showEmpty();
                                break;
                            default:
                                mView.showErrorMsg(response.getMessage());
                                mView.showError();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        error(ex);
                    }
                }));
    }

    @Override
    public void getMoreShopReviews(int shopId, Map<String, Object> options) {
        addSubscribe(mDataManager.getShopCustomizedReviews(shopId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.reviews(response), throwable -> {
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void refreshShopReviews(int shopId, Map<String, Object> options) {
        addSubscribe(mDataManager.getShopCustomizedReviews(shopId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // For code 1006 the view only gets showEmpty; reviewsRefresh() is not called.
                    switch (response.getCode()) {
                        case 0: // success
                            mView.reviewsRefresh(response);
                            break;
                        case 1006: // no data
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(response.getMessage());
                    }
                    // Runs for every code, so the shop refresh indicator always stops.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }
}

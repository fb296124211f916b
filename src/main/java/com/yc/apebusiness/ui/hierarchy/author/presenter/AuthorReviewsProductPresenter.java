/*
 * Drives a reviews list for two sources, an author's product reviews and a shop's product reviews,
 * each with a first load, a load-more and a refresh. Every method fetches from mDataManager on the
 * io scheduler, delivers on the Android main thread and passes its subscription to addSubscribe
 * from BasePresenter. First loads move the page through loading, content, empty or error states by
 * the response code, load-more only hands data over or reports failure, and refresh always ends
 * with refreshComplete. mView is dereferenced at once, so it must be set before any of these
 * methods runs.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorReviewsProductContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorReviewsProductPresenter extends BasePresenter<AuthorReviewsProductContract.View> implements AuthorReviewsProductContract.Presenter {
    /**
     * First load: the loading state is shown before the request, then the response code picks the
     * outcome. Code 0 hands the reviews to the view and shows content, 1006 shows the empty state,
     * and any other code shows the server message and the error state.
     */
    @Override
    public void getAuthorReviews(Map<String, Object> query) {
        mView.showLoading();
        // subscribeWith returns the subscriber itself, so the same object that handles the result
        // is what addSubscribe keeps.
        addSubscribe(mDataManager.getAuthorProductReviews(query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribeWith(new ErrorHandleSubscriber<AuthorProductReviews>() {
                    @Override
                    public void onNext(AuthorProductReviews authorProductReviews) {
                        // Example: code 0 calls reviews and then showContent, so the list is
                        // filled before the content state appears; with 1006 reviews is never
                        // called.
                        switch (authorProductReviews.getCode()){
                            case 0:
                                mView.reviews(authorProductReviews);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showErrorMsg(authorProductReviews.getMessage());
                                mView.showError();
                                break;
                        }
                    }

                    // Errors raised by the stream rather than carried in a response code arrive
                    // here as a ResponseThrowable and go to the inherited error method.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        error(e);
                    }
                }));
    }

    /**
     * Load-more shows no loading state and reads no code, so every response, whatever its code,
     * goes to the same reviews callback as the first load; only a thrown error calls loadMoreFail
     * and shows the throwable's message.
     */
    @Override
    public void getMoreAuthorReviews(Map<String, Object> query) {
        addSubscribe(mDataManager.getAuthorProductReviews(query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(authorProductReviews->mView.reviews(authorProductReviews),
                        throwable -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    /**
     * Refresh sends code 0 to reviewsRefresh rather than reviews, and calls refreshComplete after
     * the switch and in the error branch, so the view hears that the refresh ended whether the
     * code was 0, 1006, another value, or the request failed.
     */
    @Override
    public void refreshAuthorReviews(Map<String, Object> query) {
        addSubscribe(mDataManager.getAuthorProductReviews(query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(authorProductReviews -> {
                    switch (authorProductReviews.getCode()){
                        case 0:
                            mView.reviewsRefresh(authorProductReviews);
                            break;
                        case 1006:
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(authorProductReviews.getMessage());
                            break;
                    }
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }

    /**
     * Same flow as getAuthorReviews, but for the product reviews of shop shopId. Results
     * go to the same view callbacks.
     */
    @Override
    public void getShopReviews(int shopId, Map<String, Object> query) {
        mView.showLoading();
        // shopId is passed to getShopProductReviews alongside query; the response reuses
        // AuthorProductReviews, so the code switch below matches the author flow case for case.
        addSubscribe(mDataManager.getShopProductReviews(shopId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribeWith(new ErrorHandleSubscriber<AuthorProductReviews>() {
                    @Override
                    public void onNext(AuthorProductReviews authorProductReviews) {
                        switch (authorProductReviews.getCode()){
                            case 0:
                                mView.reviews(authorProductReviews);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showErrorMsg(authorProductReviews.getMessage());
                                mView.showError();
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        error(e);
                    }
                }));
    }

    /**
     * Shop counterpart of getMoreAuthorReviews: the same unchecked hand-off to reviews and the
     * same loadMoreFail plus message on failure.
     */
    @Override
    public void getMoreShopReviews(int shopId, Map<String, Object> query) {
        addSubscribe(mDataManager.getShopProductReviews(shopId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(authorProductReviews->mView.reviews(authorProductReviews),
                        throwable -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    /**
     * Shop counterpart of refreshAuthorReviews, with the same code handling and refreshComplete on
     * every path.
     */
    @Override
    public void refreshShopReviews(int shopId, Map<String, Object> query) {
        addSubscribe(mDataManager.getShopProductReviews(shopId, query)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(authorProductReviews -> {
                    switch (authorProductReviews.getCode()){
                        case 0:
                            mView.reviewsRefresh(authorProductReviews);
                            break;
                        case 1006:
                            mView.showEmpty();
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(authorProductReviews.getMessage());
                            break;
                    }
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }
}

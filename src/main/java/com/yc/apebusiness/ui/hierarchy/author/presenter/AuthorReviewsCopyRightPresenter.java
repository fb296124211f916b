package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.bean.ReviewsCopyRight;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorReviewsCopyRightContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthorReviewsCopyRightPresenter extends BasePresenter<AuthorReviewsCopyRightContract.View> implements AuthorReviewsCopyRightContract.Presenter {

    @Override
    public void getAuthorReviews(Map<String, Object> options) {
        // Set only for the first load; onNext replaces it with content, empty or error, and a
        // failure goes to the base presenter's error().
        mView.showLoading();
        addSubscribe(mDataManager.getReviewsCopyRight(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<ReviewsCopyRight>() {
                    @Override
                    public void onNext(ReviewsCopyRight response) {
                        // Example: code 1006 calls showEmpty and skips reviews(); any other code
                        // besides 0, say 500, shows the server message and then the error state.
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
        addSubscribe(mDataManager.getReviewsCopyRight(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.reviews(response), throwable -> {
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void refreshAuthorReviews(Map<String, Object> options) {
        // Refresh does not show the loading state, so the current list stays visible until
        // reviewsRefresh() receives the new data.
        addSubscribe(mDataManager.getReviewsCopyRight(options)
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
                    // Runs after the switch for every code, so the refresh indicator always stops.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }
}

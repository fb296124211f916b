package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCopyRightContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @description 作者版权 presenter
 */
public class AuthorCopyRightPresenter extends BasePresenter<AuthorCopyRightContract.View> implements AuthorCopyRightContract.Presenter {

    @Override
    public void getAuthorCopyRight(int shopId, Map<String, Object> params) {
        // The loading state is set here and is replaced by content, empty or error once onNext or
        // onError runs.
        mView.showLoading();
        addSubscribe(
                mDataManager.getAuthorCopyRightSpecified(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<CopyRight>() {
                            @Override
                            public void onNext(CopyRight copyRight) {
                                // 0: success, 1006: no data
                                switch (copyRight.getCode()) {
                                    case 0:
                                        mView.authorCopyRight(copyRight);
                                        mView.showContent();
                                        break;
                                    case 1006:
                                        mView.showEmpty();
                                        break;
                                    default:
                                        // Here the message is shown before switching to the error
                                        // page, the reverse of the order used in
                                        // refreshAuthorCopyRight below.
                                        mView.showErrorMsg(copyRight.getMessage());
                                        mView.showError();
                                        break;
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                // Failures arrive as an ExceptionHandle.ResponseThrowable and are
                                // passed to the inherited error method.
                                error(throwable);
                            }
                        })
        );
    }

    @Override
    public void getMoreAuthorCopyRight(int shopId, Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorCopyRightSpecified(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(copyRight -> {
                            // Every response for a further page goes to authorCopyRight without a
                            // code check.
                            mView.authorCopyRight(copyRight);
                        }, e -> {
                            // This failure path only calls loadMoreFail and shows no error
                            // message, unlike the other paging failures in this package.
                            mView.loadMoreFail();
                        })
        );
    }

    @Override
    public void refreshAuthorCopyRight(int shopId, Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorCopyRightSpecified(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(copyRight -> {
                            // On success the data goes to authorCopyRightRefresh; codes 1006 and
                            // others replace the page with the empty or error state instead.
                            switch (copyRight.getCode()) {
                                case 0:
                                    mView.authorCopyRightRefresh(copyRight);
                                    break;
                                case 1006:
                                    mView.showEmpty();
                                    break;
                                default:
                                    mView.showError();
                                    mView.showErrorMsg(copyRight.getMessage());
                                    break;
                            }
                            // This runs after any branch, and the error callback also calls it, so
                            // the refresh indicator is stopped whatever the outcome.
                            mView.refreshComplete();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.refreshComplete();
                        })
        );
    }
}

/*
 * Loads the shop information for one author's home page and turns the response code into a page
 * state. The loading state is shown first. The request runs on the IO scheduler, and the result is
 * delivered on the main thread to an ErrorHandleSubscriber that branches on the code or forwards
 * failures to the inherited error method.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorHomeContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 作者主页presenter
 */
public class AuthorHomePresenter extends BasePresenter<AuthorHomeContract.View> implements AuthorHomeContract.Presenter {

    @Override
    public void getAuthorInfo(int authorId) {
        // The loading state is set before the request; onNext or onError replaces it with content,
        // empty or error.
        mView.showLoading();
        addSubscribe(
                mDataManager.getAuthorShopInfo(authorId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<ShopInfo>() {
                            @Override
                            public void onNext(ShopInfo shopInfo) {
                                // 0: success, 1006: no data
                                switch (shopInfo.getCode()) {
                                    case 0:
                                        mView.authorInfo(shopInfo);
                                        mView.showContent();
                                        break;
                                    case 1006:
                                        mView.showEmpty();
                                        break;
                                    default:
                                        // The response's own message is shown before the error
                                        // page, the same order AuthorCopyRightPresenter uses on
                                        // its first load.
                                        mView.showErrorMsg(shopInfo.getMessage());
                                        mView.showError();
                                        break;
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                // Failures arrive as an ExceptionHandle.ResponseThrowable and are
                                // handed unchanged to the base presenter's error method.
                                error(throwable);
                            }
                        })
        );
    }
}

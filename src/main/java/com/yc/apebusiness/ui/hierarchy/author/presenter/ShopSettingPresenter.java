/*
 * Loads and saves the shop information for id. getAuthorInfo fetches it, with the loading,
 * content, empty and error states driven by the response code, and updateInfo sends an edited body
 * behind a progress dialog. Both run their request on the io scheduler, report on the main thread
 * and are tracked with addSubscribe.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.ShopSettingContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopSettingPresenter extends BasePresenter<ShopSettingContract.View> implements ShopSettingContract.Presenter {
    /**
     * Code 0 passes the ShopInfo to authorInfo and shows content, 1006 shows empty, and any other
     * code shows the message before the error state; stream errors go to the inherited error
     * method.
     */
    @Override
    public void getAuthorInfo(int id) {
        mView.showLoading();
        addSubscribe(mDataManager.getAuthorShopInfo(id)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribeWith(new ErrorHandleSubscriber<ShopInfo>() {
                    @Override
                    public void onNext(ShopInfo authorInfo) {
                        switch (authorInfo.getCode()){
                            case 0:
                                mView.authorInfo(authorInfo);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                           default:
                                mView.showErrorMsg(authorInfo.getMessage());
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
     * The progress dialog is closed on both paths; success passes the response to updateResult
     * without reading its code, so the view decides whether the update took effect.
     */
    @Override
    public void updateInfo(int id, AuthorShopInfoUpdateBody body) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.updateAuthorShopInfo(id, body)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(response -> {
                    mView.updateResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}

/*
 * Loads wallet detail pages from mDataManager in three ways, all running on the io scheduler,
 * delivering on the Android main thread and registered through addSubscribe. The first load drives
 * the loading, empty, content and error states. Load-more only passes data on or reports failure.
 * Refresh swaps the data and always ends the refresh indicator. The shopId and map are passed
 * through unchanged, so which page is fetched is decided by the caller's map.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.WalletDetailContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 钱包明细
 */
public class WalletDetailPresenter extends BasePresenter<WalletDetailContract.View> implements WalletDetailContract.Presenter {

    @Override
    public void getWalletDetail(int shopId, Map<String, Object> map) {
        // The loading state is shown before subscribing, so one of the branches below must later
        // replace it.
        mView.showLoading();
        addSubscribe(mDataManager.getWalletDetail(shopId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<WalletDetail>() {
                    @Override
                    public void onNext(WalletDetail walletDetail) {
                        // Code 1006 shows the empty state, code 0 delivers the data and then shows
                        // content, and any other code shows the error state plus the server
                        // message.
                        switch (walletDetail.getCode()) {
                            case 1006:
                                mView.showEmpty();
                                break;
                            case 0:
                                mView.walletDetail(walletDetail);
                                mView.showContent();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(walletDetail.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Request failures, as opposed to non-zero codes, go to BasePresenter's
                        // shared error handling.
                        WalletDetailPresenter.this.error(t);
                    }
                })
        );
    }

    @Override
    public void getMoreWalletDetail(int shopId, Map<String, Object> map) {
        // The response code is not checked here, so every response reaches walletDetail. No
        // loading state is shown, so the list already on screen stays visible.
        addSubscribe(mDataManager.getWalletDetail(shopId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletDetail -> mView.walletDetail(walletDetail), throwable -> {
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());
                })
        );
    }

    @Override
    public void refreshWalletDetail(int shopId, Map<String, Object> map) {
        addSubscribe(mDataManager.getWalletDetail(shopId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletDetail -> {
                    // Uses the same code mapping as the first load, but code 0 goes to
                    // walletDetailRefresh and showContent is not called.
                    switch (walletDetail.getCode()) {
                        case 1006:
                            mView.showEmpty();
                            break;
                        case 0:
                            mView.walletDetailRefresh(walletDetail);
                            break;
                        default:
                            mView.showError();
                            mView.showErrorMsg(walletDetail.getMessage());
                            break;
                    }
                    // Runs after the switch, whatever the code, and the error handler below also
                    // calls it, so the refresh indicator stops on every outcome.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                })
        );
    }
}

/*
 * Binds and unbinds a third-party account for a user id, each as a single request through
 * mDataManager run on the IO scheduler. The result or error message is delivered to the view on
 * the main thread.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.SecurityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号安全：第三方账号绑定与解绑
 */

public class SecurityPresenter extends BasePresenter<SecurityContract.View> implements SecurityContract.Presenter {
    @Override
    public void bind(int userId, ThirdPartyBody body) {
        // Neither method here touches the progress dialog; the outcome reaches the view only
        // through bindResult, unBindResult or showErrorMsg.
        addSubscribe(mDataManager.bindThirdParty(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.bindResult(response)
                        , throwable -> mView.showErrorMsg(throwable.getMessage())));
    }

    @Override
    public void unBind(int userId, ThirdPartyBody body) {
        addSubscribe(mDataManager.unBindThirdParty(userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.unBindResult(response)
                        , throwable -> mView.showErrorMsg(throwable.getMessage())));
    }
}

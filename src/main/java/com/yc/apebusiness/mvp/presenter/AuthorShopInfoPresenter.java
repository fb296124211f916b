/*
 * Fetches one author's shop info and passes it to the attached view. There is no paging and no
 * progress flag: getAuthorShopInfo shows progress on subscribe and hides it on completion whenever
 * the view is attached. Each callback checks isViewAttached first.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.mvp.contract.AuthorShopInfoContract;
import com.yc.apebusiness.mvp.model.AuthorShopInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述： 创造者-商铺信息
 */
public class AuthorShopInfoPresenter extends BasePresenter<AuthorShopInfoContract.View> implements AuthorShopInfoContract.Presenter {

    /**
     * Created in the constructor and used by getAuthorShopInfo.
     */
    private AuthorShopInfoModel mModel;

    public AuthorShopInfoPresenter() {
        this.mModel = new AuthorShopInfoModel();
    }

    @Override
    public void getAuthorShopInfo(int authorId) {
        // Runs before the model call, so the attachment check comes first.
        checkViewAttached();

        mModel.getAuthorShopInfo(authorId).subscribe(new Observer<ShopInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is handed over before the view check.
                addSubscription(d);
                if (isViewAttached()) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(ShopInfo pShopInfo) {
                if (isViewAttached()) {
                    // The ShopInfo is passed to the view unchanged.
                    mView.displayData(pShopInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // Only the message is passed on; it can be null for a throwable without one.
                    mView.error(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Hidden on completion, not in onNext, so the indicator stays up until the
                // Observable finishes.
                if (isViewAttached()) {
                    mView.hideProgress();
                }
            }
        });
    }
}

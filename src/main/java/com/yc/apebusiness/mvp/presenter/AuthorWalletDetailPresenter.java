/*
 * Loads an author's wallet detail page by page and feeds each WalletDetail to the view. The two
 * shorter getWalletDetail overloads fill in false for showProgress and then for loadMore, so every
 * call ends in the four-argument version. That version subscribes to the model's observable with
 * the given query map. The flags shape the callbacks: showProgress brackets the request with
 * showProgress and hideProgress, and loadMore routes failures to loadMoreFail instead of error.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.mvp.contract.AuthorWalletDetailContract;
import com.yc.apebusiness.mvp.model.AuthorWalletDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AuthorWalletDetailPresenter extends BasePresenter<AuthorWalletDetailContract.View> implements AuthorWalletDetailContract.Presenter{

    private  AuthorWalletDetailModel mModel=new AuthorWalletDetailModel();
    @Override
    public void getWalletDetail(int authorId, Map<String, Object> map) {
        getWalletDetail(authorId,map,false);
    }

    @Override
    public void getWalletDetail(int authorId, Map<String, Object> map, boolean showProgress) {
        getWalletDetail(authorId,map,showProgress,false);
    }

    @Override
    public void getWalletDetail(int authorId, Map<String, Object> map, boolean showProgress, boolean loadMore) {
        checkViewAttached();

        mModel.getWalletDetail(authorId,map).subscribe(new Observer<WalletDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                if (isViewAttached()&&showProgress){
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(WalletDetail walletDetail) {
                if (isViewAttached()){
                    mView.walletDetailData(walletDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()){
                    // A failed append is reported through loadMoreFail without the message. Any
                    // other failure, such as one from getWalletDetail(id, map) where loadMore
                    // defaults to false, passes e.getMessage() to error.
                    if (loadMore){
                        mView.loadMoreFail();
                    }else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()&&showProgress){
                    mView.hideProgress();
                }
            }
        });
    }
}

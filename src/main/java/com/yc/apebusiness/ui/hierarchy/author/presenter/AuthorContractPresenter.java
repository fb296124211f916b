/*
 * Loads an author's contract list for a shop and submits an accredit request on one contract. The
 * first load maps the response code onto the page's content, empty or error state. Further pages
 * and refreshes pass the response to the view without looking at its code. Reads run on the IO
 * scheduler and deliver on the main thread; accredit wraps its request in a progress dialog that
 * is hidden on success and on failure.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.bean.AuthorContract;
import com.yc.apebusiness.data.body.AccreditBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorContractContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @description 作者合约 presenter
 */
public class AuthorContractPresenter extends BasePresenter<AuthorContractContract.View> implements AuthorContractContract.Presenter {

    @Override
    public void getContract(int shopId, Map<String, Object> params) {
        // The loading state is set before the request; onNext or the inherited error handler
        // replaces it.
        mView.showLoading();
        addSubscribe(
                mDataManager.getAuthorContract(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandleSubscriber<AuthorContract>() {
                            @Override
                            public void onNext(AuthorContract contract) {
                                // 0: success, 1006: no data
                                switch (contract.getCode()) {
                                    case 0:
                                        mView.contract(contract);
                                        mView.showContent();
                                        break;
                                    case 1006:
                                        mView.showEmpty();
                                        break;
                                    default:
                                        // An unknown code shows the error page and the
                                        // server-supplied message, not an exception text.
                                        mView.showError();
                                        mView.showErrorMsg(contract.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                                // A ResponseThrowable from the subscriber is forwarded to the base
                                // presenter's shared error handling.
                                error(throwable);
                            }
                        })
        );
    }

    @Override
    public void getMoreContract(int shopId, Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorContract(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contract -> {
                            // The code is not inspected for further pages; whatever arrives is
                            // handed to contract, while a failure marks the load-more as failed
                            // and shows the exception message.
                            mView.contract(contract);
                        }, e -> {
                            mView.loadMoreFail();
                            mView.showErrorMsg(e.getMessage());
                        })
        );
    }

    @Override
    public void refreshContract(int shopId, Map<String, Object> params) {
        addSubscribe(
                mDataManager.getAuthorContract(shopId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contract -> {
                            // Unlike the first load, a refresh does not branch on the code, so an
                            // empty (1006) or failing response still goes to contractRefresh.
                            // refreshComplete then follows on both the success and error paths.
                            mView.contractRefresh(contract);
                            mView.refreshComplete();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.refreshComplete();
                        })
        );
    }

    @Override
    public void accredit(AccreditBody body) {
        mView.showProgressDialog();
        addSubscribe(
                mDataManager.accreditContract(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // The response is passed on as is; the view decides from it whether
                            // the accredit succeeded.
                            mView.accreditResult(response);
                            mView.hideProgressDialog();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.hideProgressDialog();
                        })
        );
    }
}

/*
 * Fetches the list returned by getAuthorProductNoAssociated and shows it through three methods
 * that share the same request. The first load drives the loading, content, empty and error states
 * by response code. Load-more hands the body over without checking it and signals loadMoreFail on
 * error. Refresh reports through productRefresh and always ends with refreshComplete. The params
 * map is forwarded unchanged, so any paging is up to the caller.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.ProductNoAssociated;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightProductSelectContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * desc   : CopyRightProductSelectPresenter
 */

public class CopyRightProductSelectPresenter extends BasePresenter<CopyRightProductSelectContract.View>
        implements CopyRightProductSelectContract.Presenter {

    @Override
    public void getProduct(Map<String, Object> params) {
        // Only the first load sets the loading state.
        mView.showLoading();

        addSubscribe(mDataManager.getAuthorProductNoAssociated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<ProductNoAssociated>() {
                    @Override
                    public void onNext(ProductNoAssociated productNoAssociated) {

                        // Code 0 passes the products to the view and then shows content, and code
                        // 1006 shows the empty state. Any other code, for example 7, shows the
                        // error state with the server's message.
                        switch (productNoAssociated.getCode()) {
                            case 0:
                                mView.product(productNoAssociated);
                                mView.showContent();
                                break;

                            case 1006:
                                mView.showEmpty();
                                break;

                            default:
                                mView.showError();
                                mView.showErrorMsg(productNoAssociated.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Transport failures go to the inherited error handler, not through the
                        // code switch.
                        error(t);
                    }
                }));
    }

    @Override
    public void getMoreProduct(Map<String, Object> params) {
        // Load-more keeps the current list on screen and sets no loading state.
        addSubscribe(mDataManager.getAuthorProductNoAssociated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        productNoAssociated -> {
                            // The body goes to the same callback as the first load with no code
                            // check, so the view has to cope with a non-zero code.
                            mView.product(productNoAssociated);
                        },
                        throwable -> {
                            // loadMoreFail is called before the message is shown.
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    @Override
    public void refreshProduct(Map<String, Object> params) {
        addSubscribe(mDataManager.getAuthorProductNoAssociated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        productNoAssociated -> {

                            switch (productNoAssociated.getCode()) {
                                case 0:
                                    // Refresh uses productRefresh, which is separate from product,
                                    // and does not call showContent.
                                    mView.productRefresh(productNoAssociated);
                                    break;

                                case 1006:
                                    mView.showEmpty();
                                    break;

                                default:
                                    mView.showError();
                                    mView.showErrorMsg(productNoAssociated.getMessage());
                                    break;
                            }

                            // This runs after the switch whatever the code, and the error lambda
                            // repeats it, so every refresh ends with this call.
                            mView.refreshComplete();
                        },
                        throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.refreshComplete();
                        }));
    }
}

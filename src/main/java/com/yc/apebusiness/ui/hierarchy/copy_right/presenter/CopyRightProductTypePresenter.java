/*
 * Fetches the list of product types once, with no parameters, and maps the response code to the
 * page's content, empty or error state. The request runs on the IO scheduler and the result
 * reaches mView on the main thread.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightProductTypeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : CopyRightProductTypePresenter
 */

public class CopyRightProductTypePresenter extends BasePresenter<CopyRightProductTypeContract.View>
        implements CopyRightProductTypeContract.Presenter {

    @Override
    public void getType() {
        // The loading state is set first, and the switch or the inherited error handler below
        // replaces it.
        mView.showLoading();

        addSubscribe(mDataManager.getCopyRightProductType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightProductType>() {
                    @Override
                    public void onNext(CopyRightProductType copyRightProductType) {

                        // Code 0 passes the types to the view and then shows content, and code
                        // 1006 shows the empty state. Any other code, for example 4, shows the
                        // error state with the server's message. Transport failures skip this
                        // switch and go to the inherited error handler.
                        switch (copyRightProductType.getCode()) {
                            case 0:
                                mView.productType(copyRightProductType);
                                mView.showContent();
                                break;

                            case 1006:
                                mView.showEmpty();
                                break;

                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightProductType.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        error(t);
                    }
                }));
    }
}

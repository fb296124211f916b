/*
 * Backs a list of the user's customizations and the actions on one entry. Three methods send the
 * same getUserCustomized request with a parameter map: getCustomized for the first load, which
 * drives the loading, content, empty and error states; getMoreCustomized for paging; and
 * refreshCustomized for a refresh. The other methods each send one request about a single
 * customization and open the progress dialog first. They close it after the view gets the response
 * or error message. Every request runs on the IO scheduler and calls back the view on the main
 * thread.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserCustomizedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 关于我的-我的定制
 */

public class UserCustomizedPresenter extends BasePresenter<UserCustomizedContract.View> implements UserCustomizedContract.Presenter {

    @Override
    public void getCustomized(Map<String, Object> map) {
        // showLoading puts the view in its loading state; onNext then moves it to content, empty
        // or error according to the response code.
        mView.showLoading();
        addSubscribe(mDataManager.getUserCustomized(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<UserCustomized>() {
                    @Override
                    public void onNext(UserCustomized entity) {
                        // The response code picks the state. Code 0 delivers the data and then
                        // shows the content, and code 1006 shows the empty state without
                        // delivering data. Any other code, for example 500, shows the error state
                        // plus the server's message.
                        switch (entity.getCode()) {
                            case 0://成功
                                mView.customized(entity);
                                mView.showContent();
                                break;
                            case 1006://未搜索到内容
                                mView.showEmpty();
                                break;
                            default :
                                mView.showError();
                                mView.showErrorMsg(entity.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Qualified with UserCustomizedPresenter.this so the call reaches the
                        // presenter's error method rather than any error member of the anonymous
                        // subscriber.
                        UserCustomizedPresenter.this.error(t);
                    }
                }));

    }

    /**
     * Load more hands a code 0 response to customized. Any other code, or a thrown error, calls
     * loadMoreFail.
     */
    @Override
    public void getMoreCustomized(Map<String, Object> reqBody) {
        // No loading state or dialog is used for paging. Code 1006 counts as a failure here and
        // calls loadMoreFail, whereas getCustomized shows the empty state for it.
        addSubscribe(mDataManager.getUserCustomized(reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 0) {
                        mView.customized(entity);
                    } else {
                        mView.loadMoreFail();
                        mView.showErrorMsg(entity.getMessage());
                    }
                }, throwable -> {
                    mView.loadMoreFail();
                    mView.showErrorMsg(throwable.getMessage());}));
    }

    @Override
    public void refreshCustomized(Map<String, Object> map) {
        // Unlike getCustomized, code 0 goes to customizedRefresh with no showContent call, and
        // failures arrive as plain Throwables from the two-consumer subscribe.
        addSubscribe(mDataManager.getUserCustomized(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    switch (entity.getCode()) {
                        case 0:
                            mView.customizedRefresh(entity);
                            break;
                        case 1006:
                            mView.showEmpty();
                            break;
                        default :
                            mView.showError();
                            mView.showErrorMsg(entity.getMessage());
                            break;
                    }
                    // refreshComplete runs after every response code and on the error path as
                    // well, so the view is told the refresh ended whatever the outcome; for
                    // example, code 1006 calls showEmpty and then refreshComplete.
                    mView.refreshComplete();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.refreshComplete();
                }));
    }

    @Override
    public void deleteCustomized(int id) {
        mView.showProgressDialog();
        // deleteResult gets the raw response; the presenter does not remove the entry or reload
        // the list itself after a delete.
        addSubscribe(mDataManager.deleteCustomized(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mView.deleteResult(response);
                            mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }

    @Override
    public void updateTime(int id, TenderExpiryDateBody body) {
        mView.showProgressDialog();
        // The id and the expiry date body are forwarded together to updateCustomizedDate, and the
        // response goes to updateTimeResult before the dialog closes.
        addSubscribe(mDataManager.updateCustomizedDate(id,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mView.updateTimeResult(response);
                            mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }

    /**
     * Confirms payment for customizedId. The dialog covers the whole request and is hidden after
     * either outcome.
     */
    @Override
    public void confirmPay(int customizedId) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.customizedConfirmPay(customizedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // confirmPayResult runs while the dialog is still showing, so the view
                            // handles the payment response before hideProgressDialog.
                            mView.confirmPayResult(response);
                            mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }

    /**
     * Loads contribution details for an author and customization pair. Both ids are passed through
     * unchecked.
     */
    @Override
    public void getContributionDetail(int authorId, int customizedId) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getContributionDetail(authorId,customizedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mView.contributionDetail(response);
                            mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }

    @Override
    public void getUserInfoByCustomizedId(int customizedId) {
        mView.showProgressDialog();
        // User info is looked up by the customization id, not by a user id, and the result goes to
        // userInfo.
        addSubscribe(mDataManager.getUserInfoByCustomizedId(customizedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mView.userInfo(response);
                            mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }

    /**
     * Posts an order for customizedId. This follows the same show, deliver and hide sequence, with
     * the error message shown before the dialog is hidden.
     */
    @Override
    public void orderPost(int customizedId) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.postOrderCustomized(customizedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // orderPostResult gets the raw response; nothing here checks its code
                            // before the dialog closes.
                            mView.orderPostResult(response);
                            mView.hideProgressDialog();
                        }
                        , throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.hideProgressDialog();
                        }));
    }
}

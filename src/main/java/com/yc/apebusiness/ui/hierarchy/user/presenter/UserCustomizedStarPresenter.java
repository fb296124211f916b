/*
 * Fetches the user's starred customized items and removes a star, passing each result to the bound
 * view. Each method builds a request from mDataManager, runs it on the RxJava io scheduler, and
 * delivers callbacks on the Android main thread. The resulting subscription is handed to
 * addSubscribe. The first load drives the loading, content, empty and error screens. Load-more
 * reports only its own failure, and refresh switches screens only for non-zero codes. All three
 * list calls read from getCustomizedStar and differ only in the map the caller passes and in which
 * view callback receives the data.
 */
package com.yc.apebusiness.ui.hierarchy.user.presenter;

import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.user.contract.UserCustomizedStarContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserCustomizedStarPresenter extends BasePresenter<UserCustomizedStarContract.View>
        implements UserCustomizedStarContract.Presenter {
    /**
     * Shows the loading state before subscribing, so the view stays covered until onNext or
     * onError arrives. The map is passed unchanged to getCustomizedStar.
     */
    @Override
    public void getCustomized(Map<String, Object> map) {
        mView.showLoading();
        // subscribeWith returns the ErrorHandleSubscriber itself, and that is what addSubscribe
        // receives. Because of observeOn, both onNext and onError run on the main thread, so they
        // can touch mView directly.
        addSubscribe(mDataManager.getCustomizedStar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandleSubscriber<Customized>() {

                    @Override
                    public void onNext(Customized customized) {
                        // Code 0 hands the data to the view and then shows content. Code 1006
                        // shows the empty state without passing the data on. Any other code, say
                        // 7, falls to default, which shows the error state and then the message
                        // carried in the reply.
                        switch (customized.getCode()) {
                            case 0:
                                mView.customized(customized);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(customized.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Failures of the request itself arrive here as ResponseThrowable and go
                        // to the shared error handler in BasePresenter, not to the code switch
                        // above.
                        error(throwable);
                    }
                }));

    }

    /**
     * No loading screen is shown and the reply's code is never checked. Whatever arrives,
     * including a non-zero code, is handed straight to customized().
     */
    @Override
    public void getMoreCustomized(Map<String, Object> map) {
        addSubscribe(mDataManager.getCustomizedStar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Customized>() {
                    @Override
                    public void accept(Customized customized) throws Exception {
                        mView.customized(customized);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // loadMoreFail is called before the message is shown, so the view can end
                        // its load-more state even if the message is empty.
                        mView.loadMoreFail();
                        mView.showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Uses the same request as the first load, but a code 0 reply goes to customizedRefresh rather
     * than customized, and showContent is not called.
     */
    @Override
    public void refreshCustomized(Map<String, Object> map) {
        addSubscribe(mDataManager.getCustomizedStar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Customized>() {
                    @Override
                    public void accept(Customized customized) throws Exception {
                        switch (customized.getCode()) {
                            case 0:
                                mView.customizedRefresh(customized);
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showError();
                                mView.showErrorMsg(customized.getMessage());
                                break;
                        }
                        // refreshComplete runs after every branch of the switch, and the error
                        // consumer calls it too. The refresh indicator therefore ends whether the
                        // reply succeeds, is empty, carries an error code or fails outright.
                        mView.refreshComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showErrorMsg(throwable.getMessage());
                        mView.refreshComplete();
                    }
                }));
    }

    /**
     * Opens a progress dialog, sends the unstar request for the given id, and closes the dialog in
     * both the success and the failure consumer.
     */
    @Override
    public void unStar(int id) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.unStarCustomized(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The whole Response goes to the view unchecked, so the view judges
                        // success from its contents. The dialog closes only after that callback
                        // returns.
                        mView.unStarResult(response);
                        mView.hideProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showErrorMsg(throwable.getMessage());
                        mView.hideProgressDialog();
                    }
                }));
    }
}

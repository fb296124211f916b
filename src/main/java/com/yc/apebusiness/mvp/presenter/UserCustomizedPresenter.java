/*
 * Loads a user's customized data through UserCustomizedModel and passes the result to the attached
 * view. The two shorter overloads fill in defaults and forward to the four-argument method. That
 * method subscribes to the model's observable and turns each RxJava callback into a view call,
 * testing that the view is still attached before each one.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.mvp.contract.UserCustomizedContract;
import com.yc.apebusiness.mvp.model.UserCustomizedModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 用户个性化 P
 */
public class UserCustomizedPresenter extends BasePresenter<UserCustomizedContract.View>
        implements UserCustomizedContract.Presenter {

    /**
     * The model belongs to this presenter; one instance serves every request it makes.
     */
    private UserCustomizedModel mModel = new UserCustomizedModel();

    /**
     * Defaults to no progress indicator and not a load-more request, so getUserCustomized(5, map)
     * runs as getUserCustomized(5, map, false, false).
     */
    @Override
    public void getUserCustomized(int userId, Map<String, Object> map) {
        getUserCustomized(userId, map, false);
    }

    @Override
    public void getUserCustomized(int userId, Map<String, Object> map, boolean showProgress) {
        getUserCustomized(userId, map, showProgress, false);
    }

    /**
     * showProgress decides whether the indicator is shown on subscription and hidden on
     * completion; loadMore only changes which failure callback the view receives.
     */
    @Override
    public void getUserCustomized(int userId, Map<String, Object> map, boolean showProgress, boolean loadMore) {
        checkViewAttached();
        mModel.getUserCustomized(userId, map)
                .subscribe(new Observer<UserCustomized>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable goes to the base presenter first, before any view update.
                        addSubscription(d);
                        if (isViewAttached() && showProgress) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onNext(UserCustomized userCustomized) {
                        if (isViewAttached()) {
                            mView.displayData(userCustomized);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // A failed load-more calls loadMoreFail with no message, so the view
                            // can keep the rows it already shows; any other failure passes the
                            // throwable's message to error.
                            if (loadMore) {
                                mView.loadMoreFail();
                            } else {
                                mView.error(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is hidden only on normal completion; after an error,
                        // hideProgress is not called from here.
                        if (isViewAttached() && showProgress) {
                            mView.hideProgress();
                        }
                    }
                });
    }
}

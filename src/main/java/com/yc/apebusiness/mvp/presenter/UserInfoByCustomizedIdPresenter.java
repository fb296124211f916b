/*
 * Fetches the user information linked to a customizedId through UserInfoByCustomizedIdModel and
 * shows it while a progress dialog is open. The observer opens the dialog on subscribe and passes
 * each result to displayData. It closes the dialog on either terminal event. An error is written
 * to the log rather than sent to the view.
 */
package com.yc.apebusiness.mvp.presenter;

import android.util.Log;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.mvp.contract.UserInfoByCustomizedIdContract;
import com.yc.apebusiness.mvp.model.UserInfoByCustomizedIdModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserInfoByCustomizedIdPresenter extends BasePresenter<UserInfoByCustomizedIdContract.View>
        implements UserInfoByCustomizedIdContract.Presenter {

    private UserInfoByCustomizedIdModel mModel = new UserInfoByCustomizedIdModel();

    @Override
    public void getUserInfoByCustomizedId(int customizedId) {

        checkViewAttached();

        mModel.getUserInfoByCustomizedId(customizedId).subscribe(new Observer<UserInfoByCustomizedId>() {
            @Override
            public void onSubscribe(Disposable d) {

                addSubscription(d);
                if (isViewAttached()) mView.showProgressDialog();

            }

            @Override
            public void onNext(UserInfoByCustomizedId infoByCustomizedId) {

                if (isViewAttached()) mView.displayData(infoByCustomizedId);

            }

            @Override
            public void onError(Throwable e) {

                // String.valueOf turns a null message into the text "null", so the log call always
                // receives a string.
                Log.e("tag5", String.valueOf(e.getMessage()));
                if (isViewAttached()) mView.dismissProgressDialog();

            }

            @Override
            public void onComplete() {

                // The dialog is dismissed here as well as in onError because RxJava ends a stream
                // with one of the two, never both.
                if (isViewAttached()) mView.dismissProgressDialog();

            }
        });

    }

}

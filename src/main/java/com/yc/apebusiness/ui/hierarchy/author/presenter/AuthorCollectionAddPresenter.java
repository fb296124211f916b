/*
 * Sends either a new collection item or an edit of an existing one to the data layer and reports
 * the outcome to the view. Each method shows a progress dialog, runs the request on the IO
 * scheduler and switches back to the Android main thread. It then hands either the response or the
 * error message to the view and hides the dialog.
 */
package com.yc.apebusiness.ui.hierarchy.author.presenter;

import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorCollectionAddContract;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 新增藏品presenter
 */
public class AuthorCollectionAddPresenter extends BasePresenter<AuthorCollectionAddContract.View> implements AuthorCollectionAddContract.Presenter {

    @Override
    public void addCollection(CollectionBody body) {
        // The dialog is shown before subscribing, and both callbacks below hide it, so it is
        // dismissed whether the call succeeds or fails.
        mView.showProgressDialog();
        addSubscribe(
                mDataManager.addCollection(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // The whole response goes to the view unchecked, so any status code it
                            // carries is for addResult to interpret.
                            mView.addResult(response);
                            mView.hideProgressDialog();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.hideProgressDialog();
                        })
        );
    }

    @Override
    public void updateCollection(int id, CollectionBody body) {
        // This follows the same sequence as addCollection; id is passed through untouched to pick
        // the item being changed.
        mView.showProgressDialog();
        addSubscribe(
                mDataManager.updateCollection(id, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            mView.updateResult(response);
                            mView.hideProgressDialog();
                        }, e -> {
                            mView.showErrorMsg(e.getMessage());
                            mView.hideProgressDialog();
                        })
        );
    }
}

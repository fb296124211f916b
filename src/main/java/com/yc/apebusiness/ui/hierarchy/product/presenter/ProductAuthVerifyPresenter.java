/*
 * Runs the network calls behind the product authorization and verification flow: adding and
 * resetting a person entry, face verification, applying for authorization and uploading images.
 * Each method subscribes to one DataManager request on the io scheduler, delivers on the main
 * thread, passes the response as it comes to its matching view callback, and shows the throwable's
 * message on failure. The methods share no state besides the view and are called independently.
 * Only resetPerson shows a progress dialog.
 */
package com.yc.apebusiness.ui.hierarchy.product.presenter;

import com.yc.apebusiness.data.body.AuthApplyBody;
import com.yc.apebusiness.data.body.FaceVerifyBody;
import com.yc.apebusiness.data.body.PersonBody;
import com.yc.apebusiness.data.body.PersonResetBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductAuthVerifyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class ProductAuthVerifyPresenter extends BasePresenter<ProductAuthVerifyContract.View> implements ProductAuthVerifyContract.Presenter {


    @Override
    public void addPerson(PersonBody body) {
        // No loading indicator and no code check here; the view decides what the response means.
        addSubscribe(mDataManager.addPerson(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.addResult(response), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void resetPerson(PersonResetBody body) {
        // The dialog opens before subscribing and is closed in both callbacks, so it closes
        // whether the reset succeeds or fails.
        mView.showProgressDialog();
        addSubscribe(mDataManager.resetPerson(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.resetResult(response);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }

    @Override
    public void faceVerify(FaceVerifyBody body) {
        // The face verification response goes straight to verifyResult; failure only shows the
        // message.
        addSubscribe(mDataManager.faceVerify(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.verifyResult(response), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void applyAuth(AuthApplyBody body) {
        addSubscribe(mDataManager.applyAuth(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.applyResult(bean), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }

    @Override
    public void uploadImage(List<MultipartBody.Part> file) {
        // All the given multipart parts go out in one request, and the single response goes to
        // uploadResult.
        addSubscribe(mDataManager.uploadImage(file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.uploadResult(bean), throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                }));
    }
}

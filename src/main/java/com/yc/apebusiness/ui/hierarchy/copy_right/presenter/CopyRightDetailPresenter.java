package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightRecordAddBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * desc   : 版权详情Presenter
 */

public class CopyRightDetailPresenter extends BasePresenter<CopyRightDetailContract.View>
        implements CopyRightDetailContract.Presenter {

    @Override
    public void getDetail(int copyRightId) {
        // The loading state is set before subscribing, and one of the branches below then replaces
        // it: showContent, showEmpty, showError, or the inherited error handler.
        mView.showLoading();

        // subscribeOn runs the request on the IO pool and observeOn delivers the callbacks on the
        // main thread, which every branch below needs because each one touches mView.
        addSubscribe(mDataManager.getCopyRightDetail(copyRightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightDetail>() {
                    @Override
                    public void onNext(CopyRightDetail copyRightDetail) {

                        // A response that arrives normally can still carry a non-zero code, and
                        // only code 0 passes data to the view. For example, a body with code 1006
                        // shows the empty state, and a body with code 500 shows the error state
                        // plus the server's message.
                        switch (copyRightDetail.getCode()) {
                            case 0:
                                // The data is handed over before showContent, so the view already
                                // holds it when it switches to the content state.
                                mView.detail(copyRightDetail);
                                mView.showContent();
                                break;

                            case 1006:
                                mView.showEmpty();
                                break;

                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightDetail.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Transport and conversion failures arrive here as a ResponseThrowable and
                        // go to the shared handler inherited from BasePresenter, not through the
                        // code switch above.
                        error(t);
                    }
                }));
    }

    @Override
    public void getCopyRightEvaluation(int copyRightId, Map<String, Object> params) {
        // There is no loading state and no code check here: whatever body arrives goes straight to
        // the view, so the view has to handle a non-zero code itself.
        addSubscribe(mDataManager.getCopyRightEvaluation(copyRightId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightEvaluation>() {
                    @Override
                    public void onNext(CopyRightEvaluation copyRightEvaluation) {
                        mView.copyRightEvaluation(copyRightEvaluation);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        // Failure goes to a dedicated callback instead of the page error state, so
                        // a failed evaluation fetch does not hide the detail content.
                        mView.copyRightEvaluationFail();
                    }
                }));
    }

    @Override
    public void getCopyRightGrant(int copyRightId, Map<String, Object> params) {
        addSubscribe(mDataManager.getCopyRightGrant(copyRightId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightGrant>() {
                    @Override
                    public void onNext(CopyRightGrant copyRightGrant) {
                        mView.copyRightGrant(copyRightGrant);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        mView.copyRightGrantFail();
                    }
                }));
    }

    @Override
    public void likeCopyRight(int copyRightId) {
        // The dialog opened here is closed on both the success path and the error path below.
        mView.showProgressDialog();

        addSubscribe(mDataManager.likeCopyRight(copyRightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // The raw Response is passed on without checking its code, so the view
                        // decides whether the like took effect.
                        mView.likeResult(response);
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        mView.showErrorMsg(t.getMessage());
                        mView.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void addRecord(CopyRightRecordAddBody body) {
        // This uses plain lambdas instead of ErrorHandleSubscriber, so the error lambda receives a
        // plain Throwable, not a ResponseThrowable. No dialog or page state is touched.
        addSubscribe(mDataManager.addCopyRightRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            mView.addRecordResult(response);
                        },
                        throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                        }
                ));
    }
}

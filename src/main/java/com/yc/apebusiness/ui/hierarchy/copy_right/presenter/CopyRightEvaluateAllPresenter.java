package com.yc.apebusiness.ui.hierarchy.copy_right.presenter;

import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightEvaluateAllContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * desc   : 版权评价列表Presenter
 */

public class CopyRightEvaluateAllPresenter extends BasePresenter<CopyRightEvaluateAllContract.View>
        implements CopyRightEvaluateAllContract.Presenter {

    @Override
    public void getCopyRightEvaluation(int copyRightId, Map<String, Object> params) {
        // Only the first load sets the loading state. Load-more and refresh keep whatever is
        // already on screen.
        mView.showLoading();

        addSubscribe(mDataManager.getCopyRightEvaluation(copyRightId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<CopyRightEvaluation>() {
                    @Override
                    public void onNext(CopyRightEvaluation copyRightEvaluation) {

                        // Code 0 hands the evaluations over and then shows content, and code 1006
                        // shows the empty state. Any other code, for example 2, shows the error
                        // state together with the server's message.
                        switch (copyRightEvaluation.getCode()) {
                            case 0:
                                mView.copyRightEvaluation(copyRightEvaluation);
                                mView.showContent();
                                break;

                            case 1006:
                                mView.showEmpty();
                                break;

                            default:
                                mView.showError();
                                mView.showErrorMsg(copyRightEvaluation.getMessage());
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
    public void getMoreCopyRightEvaluation(int copyRightId, Map<String, Object> params) {
        // Load-more passes the body through without checking its code, so the view has to handle a
        // non-zero code in an appended result.
        addSubscribe(mDataManager.getCopyRightEvaluation(copyRightId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        copyRightEvaluation -> {
                            mView.copyRightEvaluation(copyRightEvaluation);
                        },
                        throwable -> {
                            // loadMoreFail comes before the message, so the view can end its
                            // pending load-more whatever the text of the message is.
                            mView.loadMoreFail();
                            mView.showErrorMsg(throwable.getMessage());
                        }));
    }

    @Override
    public void refreshCopyRightEvaluation(int copyRightId, Map<String, Object> params) {
        addSubscribe(mDataManager.getCopyRightEvaluation(copyRightId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        copyRightEvaluation -> {

                            switch (copyRightEvaluation.getCode()) {
                                case 0:
                                    mView.copyRightEvaluationRefresh(copyRightEvaluation);
                                    break;

                                case 1006:
                                    mView.showEmpty();
                                    break;

                                default:
                                    mView.showError();
                                    mView.showErrorMsg(copyRightEvaluation.getMessage());
                                    break;
                            }

                            // This runs after every code branch, and the error lambda calls it
                            // too, so the view is told the refresh has ended whatever the outcome.
                            mView.refreshComplete();
                        },
                        throwable -> {
                            mView.showErrorMsg(throwable.getMessage());
                            mView.refreshComplete();
                        }));
    }
}

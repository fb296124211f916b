/*
 * Reads the hot keyword list and submits a new keyword through HotKeywordModel, reporting each
 * result to a HotKeywordContract view. getHotKeyword and addHotKeyword are independent; each
 * subscribes its own Observer, registers the Disposable with the base presenter and forwards only
 * the emitted value. Neither request shows progress, and onError and onComplete contain no
 * statements, so a failure leaves the view without any callback.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.mvp.contract.HotKeywordContract;
import com.yc.apebusiness.mvp.model.HotKeywordModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HotKeywordPresenter extends BasePresenter<HotKeywordContract.View> implements HotKeywordContract.Presenter {

    private HotKeywordModel mModel;

    public HotKeywordPresenter() {
        mModel = new HotKeywordModel();
    }


    @Override
    public void getHotKeyword() {
        checkViewAttached();
        // A fresh Observer per call, so overlapping fetches each deliver their own result.
        mModel.getHotKeyword().subscribe(new Observer<HotKeyword>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(HotKeyword hotKeyword) {
                if (isViewAttached()) {
                    mView.hotKeywordData(hotKeyword);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * The HotKeywordBody is passed to the model as is, and the server's Response reaches
     * addHotKeywordResult.
     */
    @Override
    public void addHotKeyword(HotKeywordBody bean) {
        checkViewAttached();
        mModel.addHotKeyword(bean).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Response response) {
                if (isViewAttached()) {
                    mView.addHotKeywordResult(response);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}

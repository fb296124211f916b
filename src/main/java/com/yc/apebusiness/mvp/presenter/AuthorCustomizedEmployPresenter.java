/*
 * Loads the "mine" subset of an author's customized entries (per the class comment) and passes
 * each result to the attached view. Two overloads supply defaults (no progress, not paging) and
 * delegate to the four-argument method. That method subscribes to the model's Observable and turns
 * each callback into a view call, rechecking attachment at every step. The loadMore flag chosen at
 * call time decides how a failure is reported.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedEmployContract;
import com.yc.apebusiness.mvp.model.AuthorCustomizedEmployModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述： 创造者-商家-定制我的
 */
public class AuthorCustomizedEmployPresenter extends BasePresenter<AuthorCustomizedEmployContract.View> implements AuthorCustomizedEmployContract.Presenter{

    /**
     * Created in the constructor and used by every request this presenter makes.
     */
    private AuthorCustomizedEmployModel mModel;

    public AuthorCustomizedEmployPresenter() {
        this.mModel = new AuthorCustomizedEmployModel();
    }

    @Override
    public void getAuthorCustomizedEmploy(int authorId, Map<String, Object> paramMap) {
        // With two arguments the request shows no progress and is treated as a first load:
        // (authorId, map, false, false).
        getAuthorCustomizedEmploy(authorId, paramMap, false);
    }

    @Override
    public void getAuthorCustomizedEmploy(int authorId, Map<String, Object> paramMap, boolean showProgress) {
        // Passes loadMore as false, so any failure of this request is reported through error.
        getAuthorCustomizedEmploy(authorId, paramMap, showProgress, false);
    }

    @Override
    public void getAuthorCustomizedEmploy(int authorId, Map<String, Object> paramMap, boolean showProgress, final boolean loadMore) {
        // Checked before the model call, so no request is started until the attachment check has
        // run.
        checkViewAttached();
        mModel.getAuthorCustomizedEmploy(authorId, paramMap).subscribe(new Observer<AuthorCustomized>() {


            @Override
            public void onSubscribe(Disposable d) {
                // Handing over the Disposable comes first so it is registered whether or not the
                // view is still attached.
                addSubscription(d);
                if (isViewAttached() && showProgress) {
                    mView.showProgress();
                }
            }

            @Override
            public void onNext(AuthorCustomized pCustomized) {
                if (isViewAttached()) {
                    // Unlike the full-list presenter, results go to displayData with no
                    // synchronization.
                    mView.displayData(pCustomized);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // A paging failure goes to loadMoreFail; a first-load failure reports
                    // e.getMessage() through error.
                    if (loadMore) {
                        mView.loadMoreFail();
                    } else {
                        mView.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Progress is hidden only if showProgress was true, the same test used when it was
                // shown.
                if (isViewAttached() && showProgress) {
                    mView.hideProgress();
                }
            }
        });
    }
}

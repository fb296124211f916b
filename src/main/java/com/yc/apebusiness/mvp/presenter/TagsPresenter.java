/*
 * Loads the tag list through TagsModel and hands it to the view's displayData. getTags takes no
 * input. Its observer registers the Disposable, shows progress and forwards each Tags result. It
 * then either hides progress on completion or reports the error message.
 */
package com.yc.apebusiness.mvp.presenter;

import com.yc.apebusiness.base.BasePresenter;
import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.mvp.contract.TagsContract;
import com.yc.apebusiness.mvp.model.TagsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TagsPresenter extends BasePresenter<TagsContract.View>
        implements TagsContract.Presenter {

    private TagsModel mModel = new TagsModel();

    @Override
    public void getTags() {

        checkViewAttached();

        mModel.getTags()
                .subscribe(new Observer<Tags>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Added before the view is touched, so the subscription is registered even
                        // if no view is attached at that moment.
                        addSubscription(d);
                        if (isViewAttached()) mView.showProgress();

                    }

                    @Override
                    public void onNext(Tags tags) {

                        if (isViewAttached()) mView.displayData(tags);

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isViewAttached()) mView.error(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                        // Runs only after a successful stream; an error ends it through onError
                        // instead.
                        if (isViewAttached()) mView.hideProgress();

                    }
                });

    }

}

package com.yc.apebusiness.ui.hierarchy.common.presenter;

import com.yc.apebusiness.data.bean.TagType;
import com.yc.apebusiness.data.net.ErrorHandleSubscriber;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.common.contract.TagContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 分类（标签）presenter
 */
public class TagPresenter extends BasePresenter<TagContract.View> implements TagContract.Presenter {

    /**
     * Loads the tag types under the page's loading state. Code 0 shows content, 1006 empty, any
     * other code the server message and the error state.
     */
    @Override
    public void getTagType() {
        mView.showLoading();
        addSubscribe(mDataManager.getTagType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<TagType>() {
                    @Override
                    public void onNext(TagType tagType) {
                        switch (tagType.getCode()) {
                            case 0:
                                mView.tagType(tagType);
                                mView.showContent();
                                break;
                            case 1006:
                                mView.showEmpty();
                                break;
                            default:
                                mView.showErrorMsg(tagType.getMessage());
                                mView.showError();
                                break;
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        error(throwable);
                    }
                }));
    }

    /**
     * The child pane reloads under a progress dialog, so the type list stays visible. Every
     * response goes to tagChild, which shows the empty view when there is no data.
     */
    @Override
    public void getTagChild(int tagTypeId) {
        mView.showProgressDialog();
        addSubscribe(mDataManager.getTagChild(tagTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tagChild -> {
                    mView.tagChild(tagChild);
                    mView.hideProgressDialog();
                }, throwable -> {
                    mView.showErrorMsg(throwable.getMessage());
                    mView.hideProgressDialog();
                }));
    }
}

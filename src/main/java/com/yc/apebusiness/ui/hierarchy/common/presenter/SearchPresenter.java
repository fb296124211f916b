package com.yc.apebusiness.ui.hierarchy.common.presenter;

import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.common.contract.SearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 搜索presenter
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * No loading state: the search page is usable before the hot keywords arrive. The view checks
     * the code itself.
     */
    @Override
    public void getHotKeyword() {
        addSubscribe(mDataManager.getHotKeyword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotKeyword -> mView.hotKeyword(hotKeyword),
                        throwable -> mView.showErrorMsg(throwable.getMessage())));
    }

    /**
     * Reports a searched keyword in the background. A failure is not shown, since the search
     * itself does not depend on it.
     */
    @Override
    public void addHotKeyword(HotKeywordBody hotKeywordBody) {
        addSubscribe(mDataManager.addHotKeyword(hotKeywordBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.addResult(response), throwable -> {
                }));
    }
}

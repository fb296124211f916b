package com.yc.apebusiness.ui.hierarchy.common.presenter;

import com.yc.apebusiness.data.bean.AdBanner;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.net.ExceptionHandle;
import com.yc.apebusiness.ui.hierarchy.base.presenter.BasePresenter;
import com.yc.apebusiness.ui.hierarchy.common.contract.MainIndexContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 首页presenter
 */
public class MainIndexPresenter extends BasePresenter<MainIndexContract.View> implements MainIndexContract.Presenter {

    /**
     * 首页各栏目条数 (sent as the size query of the homepage calls)
     */
    private static final int PRODUCT_SIZE = 6;
    private static final int CUSTOMIZED_SIZE = 4;
    private static final int AUTHOR_SIZE = 8;

    /**
     * The four home requests run in parallel and are zipped, so the page switches state once: the
     * four callbacks and showContent when all have answered, or one error when any of them fails.
     * The views check each block for null data themselves, so no code is checked here.
     */
    @Override
    public void getData() {
        mView.showLoading();
        addSubscribe(Observable.zip(
                mDataManager.getIndexAdBanner().subscribeOn(Schedulers.io()),
                mDataManager.getIndexProduct(PRODUCT_SIZE).subscribeOn(Schedulers.io()),
                mDataManager.getIndexCustomized(CUSTOMIZED_SIZE).subscribeOn(Schedulers.io()),
                mDataManager.getIndexAuthor(AUTHOR_SIZE).subscribeOn(Schedulers.io()),
                (adBanner, products, customized, authors) -> new Object[]{adBanner, products, customized, authors})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.adBannerData((AdBanner) data[0]);
                    mView.productData((Products) data[1]);
                    mView.customizedData((Customized) data[2]);
                    mView.authorData((Authors) data[3]);
                    mView.showContent();
                }, throwable -> error(ExceptionHandle.handleException(throwable))));
    }
}

/*
 * The Presenter takes an author id to load that author's ShopInfo, and the View gets it through
 * displayData; no paging or flags are involved.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ShopInfo;

/**
 * 作者店铺信息
 */
public interface AuthorShopInfoContract {
    interface View extends IView {
        void displayData(ShopInfo shopInfo);
    }

    interface Presenter extends IPresenter<AuthorShopInfoContract.View> {
        void getAuthorShopInfo(int authorId);
    }
}

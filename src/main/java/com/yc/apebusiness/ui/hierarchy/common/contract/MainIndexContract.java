/*
 * Home-screen contract: a single getData call on the presenter feeds four view callbacks, one each
 * for banners, products, customized items and authors.
 */
package com.yc.apebusiness.ui.hierarchy.common.contract;

import com.yc.apebusiness.data.bean.AdBanner;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface MainIndexContract {

    interface Presenter extends AbstractPresenter<View> {

        /**
         * One request fans out to all four view callbacks rather than each having its own request
         * method.
         */
        void getData();
    }

    interface View extends AbstractView {

        void adBannerData(AdBanner adBanner);

        void productData(Products products);

        void customizedData(Customized customized);

        void authorData(Authors authors);
    }
}

/*
 * One parameterless requestData call on the Presenter feeds a View with four displayData
 * overloads, one each for AdBanner, Authors, Customized and Products.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.AdBanner;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Products;

/**
 * 首页契约接口
 */
public interface HomePageContract {
    /**
     * Java picks among these overloads at compile time from the argument's static type, so each
     * result must be passed as its own bean type.
     */
    interface View extends IView {
        /**
         * 显示广告Banner数据
         *
         * @param data 数据
         */
        void displayData(AdBanner data);

        /**
         * 显示推荐作者数据
         *
         * @param data 数据
         */
        void displayData(Authors data);

        /**
         * 显示热门定制数据
         *
         * @param data 数据
         */
        void displayData(Customized data);

        /**
         * 显示热门商品推荐数据
         *
         * @param data 数据
         */
        void displayData(Products data);
    }

    interface Presenter extends IPresenter<View> {
        void requestData();
    }
}

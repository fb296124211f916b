/*
 * The Presenter has two separate calls: getHotKeyword loads HotKeyword data for hotKeywordData,
 * and addHotKeyword sends a HotKeywordBody whose Response arrives in addHotKeywordResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.HotKeywordBody;

/**
 * 首页热门搜索
 */
public interface HotKeywordContract {
    interface View extends IView {
        /**
         * 显示热门搜索的结果
         *
         * @param data 数据
         */
        void hotKeywordData(HotKeyword data);

        /**
         * 显示关键词添加的结果
         */
        void addHotKeywordResult(Response data);
    }

    interface Presenter extends IPresenter<View> {
        void getHotKeyword();

        /**
         * Only this call takes input; getHotKeyword has no parameters.
         */
        void addHotKeyword(HotKeywordBody body);
    }
}

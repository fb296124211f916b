/*
 * Search-screen contract: the presenter loads hot keywords and submits new ones, and the view gets
 * the keyword list and the submit response back.
 */
package com.yc.apebusiness.ui.hierarchy.common.contract;

import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface SearchContract {

    interface Presenter extends AbstractPresenter<View> {
        void getHotKeyword();

        /**
         * Its result comes back through addResult as a plain Response.
         */
        void addHotKeyword(HotKeywordBody hotKeywordBody);
    }

    interface View extends AbstractView {
        void hotKeyword(HotKeyword hotKeyword);

        void addResult(Response response);
    }
}

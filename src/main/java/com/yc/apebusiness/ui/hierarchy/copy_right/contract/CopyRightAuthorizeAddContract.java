package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantBody;

/**
 * 添加授权
 */
public interface CopyRightAuthorizeAddContract {
    interface View extends AbstractView {
        /**
         * 添加授权结果
         *
         * @param response
         */
        void addResult(Response response);
    }

    /**
     * Bound to this contract's View through AbstractPresenter's type parameter.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 添加授权
         *
         * @param body
         */
        void add(CopyRightGrantBody body);
    }
}

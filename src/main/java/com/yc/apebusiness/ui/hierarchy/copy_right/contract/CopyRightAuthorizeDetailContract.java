package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightAuthorizeDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantUpdateBody;

/**
 * 授权详情
 */
public interface CopyRightAuthorizeDetailContract {
    /**
     * No failure callback is declared here, so any error reporting must come through AbstractView.
     */
    interface View extends AbstractView {
        /**
         * 详情
         *
         * @param copyRightAuthorizeDetail
         */
        void detail(CopyRightAuthorizeDetail copyRightAuthorizeDetail);

        /**
         * 更新结果
         *
         * @param response
         */
        void updateResult(Response response);
    }

    /**
     * Typed to this contract's View through AbstractPresenter.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取详情
         *
         * @param id
         */
        void getDetail(int id);

        /**
         * 更新
         *
         * @param body
         */
        void update(CopyRightGrantUpdateBody body);
    }
}

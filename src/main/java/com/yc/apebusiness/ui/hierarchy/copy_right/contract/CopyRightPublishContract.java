package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;

public interface CopyRightPublishContract {
    /**
     * publishResult and updateResult both take a bare Response, so the screen tells the two
     * outcomes apart only by which callback fires.
     */
    interface View extends AbstractView {
        /**
         * 发布结果
         *
         * @param response
         */
        void publishResult(Response response);

        /**
         * 获取详情结果
         *
         * @param copyRightDetail
         */
        void copyRightDetail(CopyRightDetail copyRightDetail);

        /**
         * 更新结果
         *
         * @param response
         */
        void updateResult(Response response);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * 发布
         *
         * @param body
         */
        void publish(CopyRightPublishBody body);

        /**
         * 获取版权详情
         *
         * @param id
         */
        void getCopyRightDetail(int id);

        /**
         * 更新版权
         *
         * @param body
         */
        void update(CopyRightPublishBody body);
    }
}

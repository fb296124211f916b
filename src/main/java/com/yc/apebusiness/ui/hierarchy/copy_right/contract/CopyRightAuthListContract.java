package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantDeleteBody;

import java.util.Map;

/**
 * 版权授权列表
 */
public interface CopyRightAuthListContract {
    interface View extends AbstractView {

        /**
         * 授权列表
         *
         * @param copyRightGrant
         */
        void copyRightGrant(CopyRightGrant copyRightGrant);

        /**
         * 删除授权结果
         *
         * @param response
         */
        void deleteResult(Response response);

        /**
         * 刷新完成
         */
        void refreshComplete();

        /**
         * 刷新授权列表
         *
         * @param copyRightGrant
         */
        void copyRightGrantRefresh(CopyRightGrant copyRightGrant);

        /**
         * 加载更多失败
         */
        void loadMoreFail();
    }

    /**
     * AbstractPresenter's type parameter binds this presenter to this contract's View. The map's
     * values are typed Object, so parameter names and types are not checked at compile time.
     */
    interface Presenter extends AbstractPresenter<View> {

        /**
         * 获取授权列表
         */
        void getCopyRightGrant(int id, Map<String, Object> map);

        /**
         * 删除授权
         */
        void deleteCopyRightGrant(CopyRightGrantDeleteBody body);

        /**
         * 顺序获取更多授权列表
         *
         * @param id
         * @param map
         */
        void getMoreCopyRightGrant(int id, Map<String, Object> map);

        /**
         * 刷新授权列表
         *
         * @param id
         * @param map
         */
        void refreshCopyRightGrant(int id, Map<String, Object> map);
    }
}

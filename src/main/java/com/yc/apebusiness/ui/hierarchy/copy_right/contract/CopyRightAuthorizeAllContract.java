package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;

import java.util.Map;

/**
 * 版权授权列表
 */
public interface CopyRightAuthorizeAllContract {
    interface View extends AbstractView {

        /**
         * 授权列表
         *
         * @param copyRightGrant
         */
        void copyRightGrant(CopyRightGrant copyRightGrant);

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
     * The map is typed Object to Object-valued, so its keys and value types go unchecked until
     * runtime.
     */
    interface Presenter extends AbstractPresenter<View> {

        /**
         * 获取授权列表
         */
        void getCopyRightGrant(int id, Map<String, Object> map);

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

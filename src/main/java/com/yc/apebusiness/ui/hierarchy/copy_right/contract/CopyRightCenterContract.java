package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;

import java.util.Map;

/**
 * 作品列表（版权中心）
 */
public interface CopyRightCenterContract {
    interface View extends AbstractView {

        /**
         * 版权列表
         *
         * @param copyRight
         */
        void copyRight(CopyRight copyRight);

        /**
         * 产品类型
         *
         * @param copyRightProductType
         */
        void copyRightProductType(CopyRightProductType copyRightProductType);

        /**
         * 刷新完成
         */
        void refreshComplete();

        /**
         * 刷新版权列表
         *
         * @param copyRight
         */
        void copyRightRefresh(CopyRight copyRight);

        /**
         * 加载更多失败
         */
        void loadMoreFail();
    }

    /**
     * Unlike the grant contracts, the list calls here take no id, only the parameter map.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取版权列表
         */
        void getCopyRight(Map<String, Object> map);

        /**
         * 获取产品类型
         */
        void getCopyRightProductType();

        /**
         * 顺序获取更多
         *
         * @param map
         */
        void getMoreCopyRight(Map<String, Object> map);

        /**
         * 刷新作品列表
         *
         * @param map
         */
        void refreshCopyRight(Map<String, Object> map);

    }
}

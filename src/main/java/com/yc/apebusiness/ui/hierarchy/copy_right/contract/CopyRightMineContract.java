package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightMine;

import java.util.Map;

/**
 * 我的作品（版权）
 */
public interface CopyRightMineContract {
    /**
     * deleteResult carries only a Response, so the screen must track which item it asked to
     * delete.
     */
    interface View extends AbstractView {
        /**
         * 我的作品
         *
         * @param copyRightMine
         */
        void copyRightMine(CopyRightMine copyRightMine);

        /**
         * 删除结果
         *
         * @param response
         */
        void deleteResult(Response response);

        /**
         * 刷新完成
         */
        void refreshComplete();

        /**
         * 刷新版权列表
         *
         * @param copyRightMine
         */
        void copyRightMineRefresh(CopyRightMine copyRightMine);

        /**
         * 加载更多失败
         */
        void loadMoreFail();
    }

    /**
     * deleteCopyRight takes just an id, unlike the grant delete, which takes a body object.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取版权列表
         */
        void getCopyRightMine(Map<String, Object> map);

        /**
         * 删除版权
         *
         * @param id
         */
        void deleteCopyRight(int id);

        /**
         * 顺序获取更多版权列表
         *
         * @param map
         */
        void getMoreCopyRightMine(Map<String, Object> map);

        /**
         * 刷作品列表
         *
         * @param map
         */
        void refreshCopyRightMine(Map<String, Object> map);
    }
}

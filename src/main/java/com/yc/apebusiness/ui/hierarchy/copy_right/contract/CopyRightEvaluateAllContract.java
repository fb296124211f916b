package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;

import java.util.Map;

/**
 * 全部评价（版权）
 */
public interface CopyRightEvaluateAllContract {
    interface View extends AbstractView {
        /**
         * 版权评价
         *
         * @param copyRightEvaluation
         */
        void copyRightEvaluation(CopyRightEvaluation copyRightEvaluation);

        /**
         * 刷新完成
         */
        void refreshComplete();

        /**
         * 刷新评价列表
         *
         * @param copyRightEvaluation
         */
        void copyRightEvaluationRefresh(CopyRightEvaluation copyRightEvaluation);

        /**
         * 加载更多失败
         */
        void loadMoreFail();
    }

    /**
     * The three methods share one signature and differ only in which callbacks a caller expects.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取评价列表
         *
         * @param id
         * @param map
         */
        void getCopyRightEvaluation(int id, Map<String, Object> map);

        /**
         * 顺序获取更多评价列表
         *
         * @param id
         * @param map
         */
        void getMoreCopyRightEvaluation(int id, Map<String, Object> map);

        /**
         * 刷新评价列表
         *
         * @param id
         * @param map
         */
        void refreshCopyRightEvaluation(int id, Map<String, Object> map);
    }
}

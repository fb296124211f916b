package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightRecordAddBody;

import java.util.Map;

/**
 * 版权详情
 */
public interface CopyRightDetailContract {
    /**
     * The two Fail callbacks take no arguments, so the screen learns only which of the grant or
     * evaluation requests failed, not why.
     */
    interface View extends AbstractView {

        /**
         * 版权详情
         *
         * @param copyRightDetail
         */
        void detail(CopyRightDetail copyRightDetail);

        /**
         * 添加记录结果
         *
         * @param response
         */
        void addRecordResult(Response response);

        /**
         * 获取授权
         *
         * @param copyRightGrant
         */
        void copyRightGrant(CopyRightGrant copyRightGrant);

        /**
         * 获取评价
         *
         * @param copyRightEvaluation
         */
        void copyRightEvaluation(CopyRightEvaluation copyRightEvaluation);

        /**
         * 喜欢结果
         *
         * @param response
         */
        void likeResult(Response response);

        /**
         * 授权获取失败
         */
        void copyRightGrantFail();

        /**
         * 获取评价失败
         */
        void copyRightEvaluationFail();
    }

    /**
     * getCopyRightGrant and getCopyRightEvaluation take the same int id and Object-valued map, so
     * parameter keys are not checked at compile time.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取版权详情
         *
         * @param id
         */
        void getDetail(int id);

        /**
         * 添加记录
         *
         * @param body
         */
        void addRecord(CopyRightRecordAddBody body);

        /**
         * 获取授权
         *
         * @param id
         * @param map
         */
        void getCopyRightGrant(int id, Map<String, Object> map);

        /**
         * 获取版权评价
         *
         * @param id
         * @param map
         */
        void getCopyRightEvaluation(int id, Map<String, Object> map);

        /**
         * 喜欢版权
         *
         * @param id
         */
        void likeCopyRight(int id);

    }
}

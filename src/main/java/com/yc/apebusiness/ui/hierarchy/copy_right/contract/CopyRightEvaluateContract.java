package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluateBody;

/**
 * 评价
 */
public interface CopyRightEvaluateContract {
    interface View extends AbstractView {
        /**
         * 评价结果
         *
         * @param response
         */
        void evaluateResult(Response response);
    }

    /**
     * Typed to this contract's View through AbstractPresenter.
     */
    interface Presenter extends AbstractPresenter<View> {
        /**
         * 评价
         *
         * @param body
         */
        void evaluate(CopyRightEvaluateBody body);
    }
}

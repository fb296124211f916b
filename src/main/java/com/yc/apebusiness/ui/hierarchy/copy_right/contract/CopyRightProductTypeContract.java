package com.yc.apebusiness.ui.hierarchy.copy_right.contract;

import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;

/**
 * 版权产品类型
 */
public interface CopyRightProductTypeContract {
    /**
     * No failure callback is declared, so errors must come through AbstractView.
     */
    interface View extends AbstractView {
        /**
         * 产品类型
         *
         * @param type
         */
        void productType(CopyRightProductType type);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * 获取产品类型
         */
        void getType();
    }
}

package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;

/**
 * 重新交付
 */
public interface ContributionReDeliveryContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Redelivery replaces the existing formal delivery made to customizedId; the body type
         * matches first delivery.
         */
        void reDeliveryContribution(int customizedId, ContributionBody contributionBody);
    }

    interface View extends IView{
        void showLoadingDialog();
        void dismissLoadingDialog();
        void reDeliveryResult(Response response);
    }

}

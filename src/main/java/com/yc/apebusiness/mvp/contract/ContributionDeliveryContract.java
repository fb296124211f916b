package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;

/**
 * 首次交付
 */
public interface ContributionDeliveryContract {

    interface Presenter extends IPresenter<View>{
        /**
         * First delivery is keyed by customizedId, and so is redelivery; both send the same
         * ContributionBody.
         */
        void deliveryContribution(int customizedId, ContributionBody contributionBody);
    }

    interface View extends IView{
        void showLoadingDialog();
        void dismissLoadingDialog();
        void deliveryResult(Response response);
    }

}

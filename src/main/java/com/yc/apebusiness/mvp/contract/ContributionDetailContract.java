package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ContributionDetail;

public interface ContributionDetailContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Both ids are needed: the customization and the specific delivery within it.
         */
        void getContributionDetail(int customizedId, int deliverId);
    }

    interface View extends IView{
        void displayData(ContributionDetail contributionDetail);
    }

}

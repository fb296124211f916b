package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.ContributionDetail;

public interface ContributionDetailContract {

    interface Presenter extends IPresenter<View>{
        /**
         * Both ids are needed: the author who delivered and the customization delivered to.
         */
        void getContributionDetail(int authorId, int customizedId);
    }

    interface View extends IView{
        void displayData(ContributionDetail contributionDetail);
    }

}

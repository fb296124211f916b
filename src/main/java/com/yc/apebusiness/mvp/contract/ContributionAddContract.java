/*
 * Pairs a presenter that submits a ContributionBody for a customized id with a view that can show
 * and dismiss a loading dialog and receives the Response in addResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ContributionBody;

public interface ContributionAddContract {

    interface Presenter extends IPresenter<View>{
        void addContribution(int customizedId, ContributionBody contributionBody);
    }

    interface View extends IView{
        void showLoadingDialog();
        void dismissLoadingDialog();
        void addResult(Response response);
    }

}

/*
 * Pairs a Contribution request keyed by an id and a parameter map, whose overloads add refresh and
 * showLoading flags, with a view that displays the Contribution or handles loadMoreFail.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Contribution;

import java.util.Map;

public interface ContributionContract {

    interface Presenter extends IPresenter<View>{
        void getContribution(int id, Map<String, Object> params);
        void getContribution(int id, Map<String, Object> params, boolean refresh);
        void getContribution(int id, Map<String, Object> params, boolean showLoading, boolean refresh);
    }

    interface View extends IView{
        void displayData(Contribution contribution);
        void loadMoreFail();
    }

}

/*
 * Pairs a presenter that looks up a RegionCode by a region string with a view that receives it in
 * displayData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.RegionCode;

public interface RegionCodeContract {

    interface Presenter extends IPresenter<View>{
        void getRegionCode(String region);
    }

    interface View extends IView{
        void displayData(RegionCode regionCode);
    }

}

package com.yc.apebusiness.ui.hierarchy.common.contract;

import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.RegionCode;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * getRegion takes the current region code and getRegionCode a region name. Results come back
 * through region() and regionCode().
 */
public interface RegionSelectContract {

    interface Presenter extends AbstractPresenter<View> {
        void getRegion(String curRegionCode);

        void getRegionCode(String regionName);
    }

    interface View extends AbstractView {
        void regionCode(RegionCode regionCode);

        void region(Region region);
    }

}

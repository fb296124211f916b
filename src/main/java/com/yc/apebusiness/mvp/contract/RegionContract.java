/*
 * Links a presenter that looks up a region from a String code to a view that receives the Region
 * through displayData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Region;

/**
 * <pre>
 *     desc   : 查询地区契约接口
 * </pre>
 */
public interface RegionContract {
    interface Presenter extends IPresenter<View> {
        void getRegion(String code);
    }
    interface View extends IView {
        void displayData(Region region);
    }
}

/*
 * Pairs a presenter that requests Customized data by an id and a parameter map with a view that
 * receives it in customizedRecommendData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Customized;

import java.util.Map;

public interface CustomizedRecommendContract {

    interface Presenter extends IPresenter<View>{
        void getCustomizedRecommend(int id, Map<String, Object> params);
    }

    interface View extends IView{
        void customizedRecommendData(Customized customized);
    }

}

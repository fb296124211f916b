/*
 * Pairs a presenter that requests CustomizedReviews for a customized id with a view that receives
 * them in displayData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.CustomizedReviews;

public interface CustomizedReviewsContract {

    interface Presenter extends IPresenter<View>{
        void getCustomizedReviews(int customizedId);
    }

    interface View extends IView{
        void displayData(CustomizedReviews customizedReviews);
    }

}

/*
 * Pairs a presenter request for Tags, which takes no arguments, with a view that receives them in
 * displayData.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Tags;

public interface TagsContract {

    interface Presenter extends IPresenter<View>{
        void getTags();
    }

    interface View extends IView{
        void displayData(Tags tags);
    }

}

/*
 * Defines a presenter that fetches by author id, with an optional loadMore flag, and a view with
 * two displayData overloads, one taking Customized and one taking Adepts.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Adepts;
import com.yc.apebusiness.data.bean.Customized;

public interface AuthorCustomizedPushContract {

    interface Presenter extends IPresenter<View>{
        void getCustomizedPush(int authorId);
        void getCustomizedPush(int authorId, boolean loadMore);
    }

    interface View extends IView{
        void displayData(Customized customized);
        void displayData(Adepts adepts);
    }

}

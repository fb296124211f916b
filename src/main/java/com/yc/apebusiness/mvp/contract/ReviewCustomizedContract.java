/*
 * Pairs a presenter that submits a CustomizedReviewBody for a customized id with a view that can
 * show and dismiss a loading dialog and receives the Response.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.CustomizedReviewBody;

public interface ReviewCustomizedContract {

    interface Presenter extends IPresenter<View>{
        void reviewCustomized(int customizedId, CustomizedReviewBody customizedReviewBody);
    }

    interface View extends IView{
        void showLoadingDialog();
        void dismissLoadingDialog();
        void reviewResult(Response response);
    }

}

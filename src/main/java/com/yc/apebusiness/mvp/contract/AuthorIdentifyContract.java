/*
 * Submits an AuthorIdentifyBody through the Presenter and reports back to the View, which offers
 * calls to show and dismiss a loading dialog and receives the Response through identityResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;

public interface AuthorIdentifyContract {

    interface View extends IView {
        /** 显示加载框 */
        void showLoadingDialog();
        /** 关闭加载框 */
        void dismissLoadingDialog();

        void identityResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        void authorIdentify(AuthorIdentifyBody body);
    }
}

/*
 * The Presenter confirms payment for one customized item by id, and the View offers show and
 * dismiss progress-dialog calls and receives the Response in confirmPayResult.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;

/**
 * 确认支付选标
 */
public interface CustomizedConfirmPayContract {
    interface View extends IView {
        void showProgressDialog();
        void dismissProgressDialog();
        void confirmPayResult(Response response);
    }

    interface Presenter extends IPresenter<View> {
        void customizedConfirmPay(int customizedId);
    }
}

/*
 * Links a presenter with two requests, one to get a validate code and one to confirm it, each with
 * its own body type, to a view with a separate Response callback for each.
 */
package com.yc.apebusiness.mvp.contract;

import com.yc.apebusiness.base.IPresenter;
import com.yc.apebusiness.base.IView;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;

/**
 * <pre>
 *     desc   : 短信契约接口
 * </pre>
 */
public interface ValidateCodeContract {
    interface Presenter extends IPresenter<View> {
        void getValidateCode(ValidateCodeGetBody validateCodeGetBody);
        void confirmValidateCode(ValidateCodeConfirmBody validateCodeConfirmBody);
    }
    interface View extends IView {
        void codeResult(Response validateResponse);
        void confirmResult(Response confirmResponse);
        /**
         * The view's progress dialog has separate show and dismiss calls.
         */
        void showProgressDialog();
        void dismissProgressDialog();
    }
}

/*
 * Declares the view and presenter pair for verifying the phone number, with the same code request
 * and confirm methods and callbacks as SecurityPhoneModifyContract but no modify call.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 账号安全-手机号码验证
 */
public interface SecurityPhoneVerifyContract {
    interface View extends AbstractView {
        void verifyCode(Response result);
        void confirmResult(Response result);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getVerifyCode(ValidateCodeGetBody validateCodeGetBody);
        void confirmVerifyCode(ValidateCodeConfirmBody validateCodeConfirmBody);
    }
}

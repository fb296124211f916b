/*
 * Declares the view and presenter pair for changing the phone number: code request and confirm
 * calls shaped like RegisterContract's, plus modifyPhone, with a Response callback for each on the
 * view.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserPhoneBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 账号安全-手机号码修改
 */
public interface SecurityPhoneModifyContract {
    interface View extends AbstractView {
        void verifyCode(Response result);
        void confirmResult(Response result);
        void modifyResult(Response result);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getVerifyCode(ValidateCodeGetBody validateCodeGetBody);
        void confirmVerifyCode(ValidateCodeConfirmBody validateCodeConfirmBody);
        /**
         * UserPhoneBody is the only body type here not shared with SecurityPhoneVerifyContract.
         */
        void modifyPhone(UserPhoneBody userPhoneBody);
    }
}

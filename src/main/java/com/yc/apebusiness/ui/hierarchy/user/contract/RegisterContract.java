/*
 * Declares the registration view and presenter pair: three presenter calls take a
 * ValidateCodeGetBody, a ValidateCodeConfirmBody and a UserRegisterBody, and the view has three
 * callbacks.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 注册 Contract
 */
public interface RegisterContract {
    interface View extends AbstractView {
        void verifyCode(Response result);
        void confirmResult(Response result);
        /**
         * All three callbacks take the same Response type, so they are told apart only by which
         * method is called.
         */
        void registerResult(Response result);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getVerifyCode(ValidateCodeGetBody validateCodeGetBody);
        void confirmVerifyCode(ValidateCodeConfirmBody validateCodeConfirmBody);
        void register(UserRegisterBody userRegisterBody);
    }
}

/*
 * Declares the password reset view and presenter pair: the presenter takes a ValidateCodeGetBody
 * and a PasswordResetBody, and the view has two callbacks that each receive a Response.
 */
package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.PasswordResetBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 密码重置 Contract
 */
public interface PasswordResetContract {
    interface View extends AbstractView {
        void authCode(Response result);
        void resetResult(Response result);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getAuthCode(ValidateCodeGetBody authCodeBody);
        void passwordReset(PasswordResetBody passwordResetBody);
    }
}

/*
 * Declares the view and presenter pair for requesting a verification code: the presenter's
 * getVerifyCode takes a ValidateCodeGetBody, and the view offers verifyCode to receive a Response.
 */
package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface WalletWithDrawSecurityContract {
    interface View extends AbstractView{

        void verifyCode(Response response);
    }

    interface Presenter extends AbstractPresenter<View>{

        void getVerifyCode(ValidateCodeGetBody body);
    }
}

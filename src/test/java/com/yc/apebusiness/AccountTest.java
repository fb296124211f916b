package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.BackendServer;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.ui.hierarchy.user.contract.LoginContract;
import com.yc.apebusiness.ui.hierarchy.user.contract.RegisterContract;
import com.yc.apebusiness.ui.hierarchy.user.presenter.LoginPresenter;
import com.yc.apebusiness.ui.hierarchy.user.presenter.RegisterPresenter;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1/A2 through the presenters: SMS code, register, log in, wrong password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerThenLogIn() throws Exception {
        BackendServer server = Backend.start();
        String phone = "13800000001";
        Map<String, Object> reg = Backend.calls();
        RegisterPresenter register = new RegisterPresenter();
        register.attachView(Backend.recorder(RegisterContract.View.class, reg));

        register.getVerifyCode(new ValidateCodeGetBody(phone));
        Backend.await(() -> reg.containsKey("verifyCode"));
        assertEquals(1018, ((Response) reg.get("verifyCode")).getCode());

        register.confirmVerifyCode(new ValidateCodeConfirmBody(phone, "000000x"));
        Backend.await(() -> reg.containsKey("confirmResult"));
        assertEquals(1007, ((Response) reg.remove("confirmResult")).getCode());
        register.confirmVerifyCode(new ValidateCodeConfirmBody(phone, server.store.smsCodes.get(phone)));
        Backend.await(() -> reg.containsKey("confirmResult"));
        assertEquals(1014, ((Response) reg.get("confirmResult")).getCode());

        register.register(new UserRegisterBody(phone + "_yzs", phone, CommonUtil.getSha1("secret1")));
        Backend.await(() -> reg.containsKey("registerResult"));
        Response registered = (Response) reg.get("registerResult");
        assertEquals(201, registered.getCode());

        Map<String, Object> login = Backend.calls();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(Backend.recorder(LoginContract.View.class, login));
        presenter.login(new UserLoginPhoneBody(phone, CommonUtil.getSha1("wrong")));
        Backend.await(() -> login.containsKey("loginResult"));
        assertEquals(1028, ((UserLoginResponse) login.remove("loginResult")).getCode());

        presenter.login(new UserLoginPhoneBody(phone, CommonUtil.getSha1("secret1")));
        Backend.await(() -> login.containsKey("loginResult"));
        UserLoginResponse response = (UserLoginResponse) login.get("loginResult");
        assertEquals(0, response.getCode());
        assertEquals(registered.getId(), response.getData().getUser().getUser_id());
        assertEquals(36, response.getData().getUser().getStatus_code());
        assertFalse(response.getData().getUser().getOauth().getAccess_token().isEmpty());
    }
}

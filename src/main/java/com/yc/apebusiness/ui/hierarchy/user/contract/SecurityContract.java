package com.yc.apebusiness.ui.hierarchy.user.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

/**
 * 账号安全
 */
public interface SecurityContract {
    interface View extends AbstractView {
        void unBindResult(Response response);
        void bindResult(Response response);//绑定第三方
    }

    /**
     * As in LoginContract's bind, the int here is a user id. unBind sends the same body type as
     * bind.
     */
    interface Presenter extends AbstractPresenter<View> {
        void unBind(int userId, ThirdPartyBody body);
        void bind(int userId, ThirdPartyBody body);
    }
}

package com.yc.apebusiness.ui.hierarchy.author.contract;

import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.WxAccessToken;
import com.yc.apebusiness.data.bean.WxUserInfo;
import com.yc.apebusiness.data.body.WxWithDrawBody;
import com.yc.apebusiness.ui.hierarchy.base.presenter.AbstractPresenter;
import com.yc.apebusiness.ui.hierarchy.base.view.AbstractView;

public interface WalletWithDrawContract {
    interface View extends AbstractView {

        void wxAccessTokenData(WxAccessToken wxAccessToken);

        void wxUserInfoData(WxUserInfo userInfo);

        void wxWithDrawResult(Response response);
    }

    /**
     * The WeChat account is read through WeChat's own OAuth (code → access token and openid →
     * user info); the withdrawal then goes to the wallet with that openid.
     */
    interface Presenter extends AbstractPresenter<View> {

        void getWxAccessToken(String appId, String secret, String code, String grantType);

        void getWxUserInfo(String accessToken, String openId);

        void wxWithDraw(WxWithDrawBody body);
    }
}

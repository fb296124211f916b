package com.yc.apebusiness.data.body;

/**
 * Holds one open id in wechat_openid; the no-argument constructor leaves it null until the setter
 * runs, while the other constructor sets it directly.
 */
public class ThirdPartyBodyWx extends ThirdPartyBody {
    private String wechat_openid;

    public ThirdPartyBodyWx() {
    }

    public ThirdPartyBodyWx(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }
}

package com.yc.apebusiness.data.body;

/**
 * Holds one open id in qq_openid; the no-argument constructor leaves it null until the setter is
 * called.
 */
public class ThirdPartyBodyQQ extends ThirdPartyBody {
    private String qq_openid;

    public ThirdPartyBodyQQ() {
    }

    public ThirdPartyBodyQQ(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }
}

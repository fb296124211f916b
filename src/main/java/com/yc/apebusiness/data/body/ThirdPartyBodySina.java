package com.yc.apebusiness.data.body;

/**
 * Holds one open id in blog_openid; the no-argument constructor leaves it null until the setter is
 * called.
 */
public class ThirdPartyBodySina extends ThirdPartyBody {
    private String blog_openid;

    public ThirdPartyBodySina() {
    }

    public ThirdPartyBodySina(String blog_openid) {
        this.blog_openid = blog_openid;
    }

    public String getBlog_openid() {
        return blog_openid;
    }

    public void setBlog_openid(String blog_openid) {
        this.blog_openid = blog_openid;
    }
}

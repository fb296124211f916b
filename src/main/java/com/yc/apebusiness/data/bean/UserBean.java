/*
 * Holds the logged-in user's ids, role code, shop name, avatar link and third-party ids, plus the
 * tokens issued at login. Because it extends LitePalSupport, an instance can be saved to and
 * deleted from the local database directly, which lets the user outlast an app restart until
 * logout. Read the tokens right after login, since a user loaded back from the database has no
 * oauth object.
 */
package com.yc.apebusiness.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * The logged-in user as returned by the login calls. It is also a local database row, saved at
 * login and removed at logout; the oauth object is not stored.
 */
public class UserBean extends LitePalSupport {

    private int user_id;
    /**
     * 36 plain user, 37 author.
     */
    private int status_code;
    /**
     * Read this only when status_code marks an author; nothing here ties the two fields together.
     */
    private int author_id;
    private String shop_name;
    private String figure_image_url;
    /**
     * Each openid stays null if the reply did not carry it.
     */
    private String wechat_openid;
    private String qq_openid;
    private String blog_openid;
    private OauthBean oauth;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getFigure_image_url() {
        return figure_image_url;
    }

    public void setFigure_image_url(String figure_image_url) {
        this.figure_image_url = figure_image_url;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getBlog_openid() {
        return blog_openid;
    }

    public void setBlog_openid(String blog_openid) {
        this.blog_openid = blog_openid;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    /**
     * Holds the two tokens from login: the access token for requests and the refresh token for
     * renewing it.
     */
    public static class OauthBean {

        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}

/*
 * Holds an OAuth token reply: the access token and its type for authorising requests, a refresh
 * token for getting a new one, its lifetime and the granted scope. It does not extend BaseBean, so
 * its fields sit at the top level rather than under data.
 */
package com.yc.apebusiness.data.bean;

/**
 * OAuth token reply for the client credentials in Constants.TOKEN_MAP.
 */
public class Token {

    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * A lifetime, not an expiry moment, so the moment of expiry has to be worked out from when the
     * reply arrived.
     */
    private long expires_in;
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}

package com.yc.apebusiness.data.bean;

/**
 * Body of POST users/token: the push device token of this install. The user comes from the bearer
 * token.
 */
public class BindUmengTokenBody {

    private String device_token;

    public BindUmengTokenBody(String device_token) {
        this.device_token = device_token;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}

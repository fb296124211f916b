/*
 * Pairs a phone number with a password for phone log-in. The constructor takes both, and this
 * class does not hash, trim or check either value, so callers prepare them before building it.
 */
package com.yc.apebusiness.data.body;

/**
 * 手机号登录
 * <p>
 * password is the SHA-1 of the password.
 */
public class UserLoginPhoneBody {

    private String phone_number;
    private String password;

    public UserLoginPhoneBody(String phone_number, String password) {
        this.phone_number = phone_number;
        this.password = password;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

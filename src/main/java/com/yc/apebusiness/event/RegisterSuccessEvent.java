package com.yc.apebusiness.event;

/**
 * 注册成功
 * <p>
 * Carries the new account (the phone), the plain password and the new user id, so the log-in
 * screen can log in at once.
 */
public class RegisterSuccessEvent {

    private String account;
    private String password;
    private int userId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

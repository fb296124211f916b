/*
 * Holds a user name and password pair for logging in. Both are set together by the only
 * constructor and can be read or replaced through getters and setters; the password is stored as
 * given.
 */
package com.yc.apebusiness.data.body;

/**
 * 用户登录 (old account log-in)
 */
public class UserLoginBody {

    private String user_name;
    private String password;

    public UserLoginBody(String user_name, String password) {
        this.user_name = user_name;
        this.password = password;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

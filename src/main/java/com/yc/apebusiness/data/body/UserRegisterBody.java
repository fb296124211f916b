package com.yc.apebusiness.data.body;

/**
 * 用户注册
 * <p>
 * The new screen sends phone + "_yzs" as the user name and the SHA-1 of the password.
 */
public class UserRegisterBody {

    private String user_name;
    private String phone_number;
    private String password;

    public UserRegisterBody(String user_name, String phone_number, String password) {
        this.user_name = user_name;
        this.phone_number = phone_number;
        this.password = password;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

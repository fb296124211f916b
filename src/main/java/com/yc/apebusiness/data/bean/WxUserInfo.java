/*
 * Holds the one field read from WeChat's user profile reply, the nickname; the reply's other keys
 * have no field here.
 */
package com.yc.apebusiness.data.bean;

/**
 * WeChat user profile reply.
 */
public class WxUserInfo {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

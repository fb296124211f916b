package com.yc.apebusiness.data.body;

/**
 * Wraps a single user_id, set by the constructor.
 */
public class UserId {

    private int user_id;

    public UserId(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

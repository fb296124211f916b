package com.yc.apebusiness.data.bean;

/**
 * Login reply. data.user holds the user and its tokens; data is null when login failed.
 */
public class UserLoginResponse extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }
}

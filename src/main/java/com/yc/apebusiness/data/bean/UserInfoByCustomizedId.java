/*
 * Holds the reply that links one customised demand to its two users: data.customization gives
 * user_id for the publisher and author_user_id for the author working on it. Both are plain ints,
 * so neither can be null.
 */
package com.yc.apebusiness.data.bean;

/**
 * The two users of one demand: its publisher and the author working on it.
 */
public class UserInfoByCustomizedId extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CustomizationBean customization;

        public CustomizationBean getCustomization() {
            return customization;
        }

        public void setCustomization(CustomizationBean customization) {
            this.customization = customization;
        }

        public static class CustomizationBean {

            private int user_id;
            /**
             * Stays 0 if the reply leaves it out, so a 0 here cannot be told apart from a missing
             * value.
             */
            private int author_user_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getAuthor_user_id() {
                return author_user_id;
            }

            public void setAuthor_user_id(int author_user_id) {
                this.author_user_id = author_user_id;
            }
        }
    }
}

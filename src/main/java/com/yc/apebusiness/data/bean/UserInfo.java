/*
 * Holds the reply for one user's profile: data.user carries identity and contact details, the role
 * code and its name, the shop name and three counters. The nested UserBean implements Parcelable
 * so the profile can be put into an Intent or Bundle. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order; Android rebuilds the
 * object through CREATOR. The nested UserBean is a separate class from the package-level UserBean
 * used for login.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile of one user with counters for the Mine screen.
 */
public class UserInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is the nested UserInfo.DataBean.UserBean, which carries the fuller profile and no
         * tokens, not the login UserBean of the same package.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Parcelable so it can be passed to the profile screen.
         */
        public static class UserBean implements Parcelable {

            private int user_id;
            private String nick_name;
            private String real_name;
            private String sex;
            private String email;
            private String phone_number;
            private String region_name;
            private String address;
            private String figure_image_url;
            /**
             * 36 plain user, 37 author.
             */
            private int status_code;
            /**
             * The display text that goes with status_code.
             */
            private String status_name;
            private int author_id;
            private String shop_name;
            /**
             * The three counters describe the user as of this reply; nothing here updates them
             * locally.
             */
            private int product_collect_count;
            private int customization_collect_count;
            private int browser_count;

            /**
             * Needed because declaring the Parcel constructor removes the implicit no-argument
             * one; without this, new UserBean() and deserialisers that build the object before
             * calling setters could not create it.
             */
            public UserBean() {
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFigure_image_url() {
                return figure_image_url;
            }

            public void setFigure_image_url(String figure_image_url) {
                this.figure_image_url = figure_image_url;
            }

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public int getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(int author_id) {
                this.author_id = author_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public int getProduct_collect_count() {
                return product_collect_count;
            }

            public void setProduct_collect_count(int product_collect_count) {
                this.product_collect_count = product_collect_count;
            }

            public int getCustomization_collect_count() {
                return customization_collect_count;
            }

            public void setCustomization_collect_count(int customization_collect_count) {
                this.customization_collect_count = customization_collect_count;
            }

            public int getBrowser_count() {
                return browser_count;
            }

            public void setBrowser_count(int browser_count) {
                this.browser_count = browser_count;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field is a file descriptor, the only special content this
                // flag reports.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The parcel has no keys, only a sequence: the Parcel constructor must read these
                // in exactly this order with the same types, so a new field is added at the same
                // place in both. Swapping the reads of email and phone_number, for example, would
                // put the phone number into email without any error.
                dest.writeInt(this.user_id);
                // writeString accepts null, so an unset string comes back as null after the round
                // trip.
                dest.writeString(this.nick_name);
                dest.writeString(this.real_name);
                dest.writeString(this.sex);
                dest.writeString(this.email);
                dest.writeString(this.phone_number);
                dest.writeString(this.region_name);
                dest.writeString(this.address);
                dest.writeString(this.figure_image_url);
                // An int among strings; reading it back with readString would shift every later
                // field.
                dest.writeInt(this.status_code);
                dest.writeString(this.status_name);
                dest.writeInt(this.author_id);
                dest.writeString(this.shop_name);
                dest.writeInt(this.product_collect_count);
                dest.writeInt(this.customization_collect_count);
                dest.writeInt(this.browser_count);
            }

            /**
             * Protected so that outside code builds instances from a Parcel only through CREATOR;
             * it reads the fields in the order writeToParcel wrote them.
             */
            protected UserBean(Parcel in) {
                this.user_id = in.readInt();
                this.nick_name = in.readString();
                this.real_name = in.readString();
                this.sex = in.readString();
                this.email = in.readString();
                this.phone_number = in.readString();
                this.region_name = in.readString();
                this.address = in.readString();
                this.figure_image_url = in.readString();
                this.status_code = in.readInt();
                this.status_name = in.readString();
                this.author_id = in.readInt();
                this.shop_name = in.readString();
                this.product_collect_count = in.readInt();
                this.customization_collect_count = in.readInt();
                this.browser_count = in.readInt();
            }

            /**
             * Android looks up this public static field by name when it unparcels the object;
             * renaming or removing it makes reading the profile out of a Bundle fail at run time.
             */
            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel source) {
                    return new UserBean(source);
                }

                @Override
                public UserBean[] newArray(int size) {
                    // Only allocates the array; every slot stays null until filled.
                    return new UserBean[size];
                }
            };
        }
    }
}

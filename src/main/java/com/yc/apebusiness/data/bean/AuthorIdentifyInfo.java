/*
 * Carries the current user's author identification result: data holds the state code, a failure
 * description and the shop id and name. DataBean implements Parcelable by hand. writeToParcel
 * writes the four fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so a field added or moved must change in both places.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The current user's author identification state.
 */
public class AuthorIdentifyInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Parcelable, so the result screen can receive it as an extra.
     */
    public static class DataBean implements Parcelable {

        /**
         * 1 in review, 2 passed, 3 failed, 36 not applied yet, 45 administrator account.
         */
        private int auth_state_code;
        private String failure_description;
        private int shop_id;
        private String shop_name;

        /**
         * Declaring the Parcel constructor removes the default constructor Java would otherwise
         * supply, so this no-argument one is written out.
         */
        public DataBean() {
        }

        public int getAuth_state_code() {
            return auth_state_code;
        }

        public void setAuth_state_code(int auth_state_code) {
            this.auth_state_code = auth_state_code;
        }

        public String getFailure_description() {
            return failure_description;
        }

        public void setFailure_description(String failure_description) {
            this.failure_description = failure_description;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        @Override
        public int describeContents() {
            // 0: no file descriptors among the contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.auth_state_code);
            // writeString accepts null, so a missing description or shop name comes back as null.
            dest.writeString(this.failure_description);
            dest.writeInt(this.shop_id);
            dest.writeString(this.shop_name);
        }

        protected DataBean(Parcel in) {
            this.auth_state_code = in.readInt();
            this.failure_description = in.readString();
            this.shop_id = in.readInt();
            this.shop_name = in.readString();
        }

        /**
         * Android finds this field by the exact name CREATOR when reading the object back;
         * renaming it breaks unparcelling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

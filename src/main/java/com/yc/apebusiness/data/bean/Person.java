/*
 * Holds the reply describing the user's registered real-name person: an id, a name, an identity
 * card number and an image URL. DataBean is Parcelable so the whole record can be handed to
 * another screen. Its four strings are written and read back in one fixed order, and a null string
 * survives the trip as null.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's registered real-name person; data is null when there is none.
 */
public class Person extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Parcelable, so the verify screen can receive it as an extra.
     */
    public static class DataBean implements Parcelable {

        private String person_id;
        private String person_name;
        private String identity_card;
        private String person_image_url;

        /**
         * Empty constructor for when the record is built from the reply rather than from a parcel.
         */
        public DataBean() {
        }

        public String getPerson_id() {
            return person_id;
        }

        public void setPerson_id(String person_id) {
            this.person_id = person_id;
        }

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public String getPerson_image_url() {
            return person_image_url;
        }

        public void setPerson_image_url(String person_image_url) {
            this.person_image_url = person_image_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the four strings in field order. The Parcel constructor must read them in
            // this same order, because a Parcel holds no field names and a swap would silently
            // put, say, the name into person_id.
            dest.writeString(this.person_id);
            dest.writeString(this.person_name);
            dest.writeString(this.identity_card);
            dest.writeString(this.person_image_url);
        }

        protected DataBean(Parcel in) {
            this.person_id = in.readString();
            this.person_name = in.readString();
            this.identity_card = in.readString();
            this.person_image_url = in.readString();
        }

        /**
         * Android looks up this field by name to rebuild a DataBean from a parcel, so it must stay
         * public static final.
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

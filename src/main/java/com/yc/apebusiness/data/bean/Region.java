/*
 * Holds the sub-regions the server lists for one region: Region wraps a list of DataBean entries.
 * Each DataBean carries code, name and level strings plus a local checked flag. An entry can be
 * flattened into an Android Parcel and rebuilt from one, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Sub-regions of one region. The nested DataBean is Parcelable because the region picker returns it
 * as its result.
 */
public class Region extends BaseBean {

    /**
     * Null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String region_code;
        private String region_name;
        /**
         * "2" marks the last level the picker offers.
         */
        private String region_level;
        /**
         * Local selection state; the server does not send it.
         */
        private boolean checked;

        /**
         * Lets code build an entry field by field; the Parcel constructor below serves only
         * unparceling.
         */
        public DataBean() {
        }

        public String getRegion_code() {
            return region_code;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getRegion_level() {
            return region_level;
        }

        public void setRegion_level(String region_level) {
            this.region_level = region_level;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes code, name, level and checked in that order. The Parcel constructor reads
            // them back in exactly this order, so any change must be mirrored there or values
            // shift into the wrong fields.
            dest.writeString(this.region_code);
            dest.writeString(this.region_name);
            dest.writeString(this.region_level);
            // Checked is written as byte 1 or 0.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        protected DataBean(Parcel in) {
            this.region_code = in.readString();
            this.region_name = in.readString();
            this.region_level = in.readString();
            // Any nonzero byte reads as true, which matches the 1 written above.
            this.checked = in.readByte() != 0;
        }

        /**
         * Android looks up this field by the name CREATOR to rebuild entries from a Parcel, and
         * newArray sizes the array for a list of them.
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

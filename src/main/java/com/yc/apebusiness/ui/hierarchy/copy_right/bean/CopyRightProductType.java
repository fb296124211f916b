/*
 * Models a list of product types, each an id and a name, and lets one type be passed between
 * Android components in a Parcel. Writing and reading must keep the same order, id then name.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yc.apebusiness.data.bean.BaseBean;

import java.util.List;

/**
 * Product types a copyright can be filed under. The nested DataBean is Parcelable because the type
 * picker returns it as its result.
 */
public class CopyRightProductType extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private int type_id;
        private String type_name;

        /**
         * Kept alongside the Parcel constructor so a type can still be built empty and filled
         * through setters.
         */
        public DataBean() {
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        @Override
        public int describeContents() {
            // 0, because the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These writes must match the read order in the Parcel constructor; reading in another
            // order would mix up the values.
            dest.writeInt(this.type_id);
            dest.writeString(this.type_name);
        }

        protected DataBean(Parcel in) {
            this.type_id = in.readInt();
            this.type_name = in.readString();
        }

        /**
         * Android looks up this field by name to rebuild DataBean objects from a Parcel, so it
         * must stay public, static, final and named CREATOR.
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

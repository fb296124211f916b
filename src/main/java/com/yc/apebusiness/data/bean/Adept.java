/*
 * Holds one tag string and makes it Parcelable, so it can be written to an Android Parcel and
 * rebuilt through CREATOR.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Adept implements Parcelable {
    private String tag;

    public Adept(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
    }

    /**
     * Reads back the single string that writeToParcel wrote; a tag written as null comes back as
     * null.
     */
    protected Adept(Parcel in) {
        this.tag = in.readString();
    }

    public static final Creator<Adept> CREATOR = new Creator<Adept>() {
        @Override
        public Adept createFromParcel(Parcel source) {
            return new Adept(source);
        }

        @Override
        public Adept[] newArray(int size) {
            return new Adept[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one authorization entry, a name plus an optional owner name and a begin and end time, and
 * lets Android move it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order, and CREATOR is how the platform calls
 * that constructor.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthType implements Parcelable {
    private String authName;//授权名称

    private String ownerName;
    /**
     * Both times stay 0 until their setters run, since neither public constructor assigns them.
     */
    private long beginTime;
    private long endTime;

    public AuthType(String authName) {
        this.authName = authName;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; swapping two writes would shift
        // values into the wrong fields on read.
        dest.writeString(this.authName);
        dest.writeString(this.ownerName);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
    }

    public AuthType() {
    }

    protected AuthType(Parcel in) {
        this.authName = in.readString();
        this.ownerName = in.readString();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<AuthType> CREATOR = new Parcelable.Creator<AuthType>() {
        @Override
        public AuthType createFromParcel(Parcel source) {
            return new AuthType(source);
        }

        @Override
        public AuthType[] newArray(int size) {
            return new AuthType[size];
        }
    };
}

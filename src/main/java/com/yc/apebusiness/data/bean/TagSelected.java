/*
 * Holds one chosen tag together with the type it belongs to, as two code/name pairs. It is
 * Parcelable: writeToParcel and the protected Parcel constructor handle the four fields in one
 * fixed order, and CREATOR rebuilds instances from that order. toString prints all four values.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TagSelected implements Parcelable {
    public TagSelected(){}
    /**
     * type_code and type_name go into tag_type_code and tag_type_name, while tag_code and tag_name
     * keep their own names; callers must pass the type pair first.
     */
    public TagSelected(int type_code ,String type_name ,int tag_code,String tag_name){
        tag_type_code=type_code;
        tag_type_name = type_name;
        this.tag_code=tag_code;
        this.tag_name = tag_name;
    }


    private int tag_type_code;
    private String tag_type_name;
    private int tag_code;
    private String tag_name;

    public int getTag_type_code() {
        return tag_type_code;
    }

    public void setTag_type_code(int tag_type_code) {
        this.tag_type_code = tag_type_code;
    }

    public String getTag_type_name() {
        return tag_type_name;
    }

    public void setTag_type_name(String tag_type_name) {
        this.tag_type_name = tag_type_name;
    }

    public int getTag_code() {
        return tag_code;
    }

    public void setTag_code(int tag_code) {
        this.tag_code = tag_code;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is type code, type name, tag code, tag name. The constructor below reads in the same
     * int, string, int, string sequence, and neither may change without the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tag_type_code);
        dest.writeString(this.tag_type_name);
        dest.writeInt(this.tag_code);
        dest.writeString(this.tag_name);
    }

    protected TagSelected(Parcel in) {
        this.tag_type_code = in.readInt();
        this.tag_type_name = in.readString();
        this.tag_code = in.readInt();
        this.tag_name = in.readString();
    }

    public static final Parcelable.Creator<TagSelected> CREATOR = new Parcelable.Creator<TagSelected>() {
        @Override
        public TagSelected createFromParcel(Parcel source) {
            return new TagSelected(source);
        }

        @Override
        public TagSelected[] newArray(int size) {
            return new TagSelected[size];
        }
    };

    /**
     * new TagSelected(1, "A", 2, "B") prints TagSelected{tag_type_code=1, tag_type_name='A',
     * tag_code=2, tag_name='B'}. A null name prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "TagSelected{" +
                "tag_type_code=" + tag_type_code +
                ", tag_type_name='" + tag_type_name + '\'' +
                ", tag_code=" + tag_code +
                ", tag_name='" + tag_name + '\'' +
                '}';
    }
}

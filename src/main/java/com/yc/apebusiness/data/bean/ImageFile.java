/*
 * Describes one image file: its name and format plus original, small, medium and big URLs, all
 * kept as strings. The class is Parcelable: writeToParcel and the protected constructor handle the
 * six strings in the same order, and CREATOR rebuilds an instance from a Parcel. It is also
 * Cloneable, so clone gives a separate object with the same six field values.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageFile implements Parcelable, Cloneable {
    private String image_file_name;
    private String image_file_format;
    private String original_file_url;
    private String small_file_url;
    private String medium_file_url;
    private String big_file_url;

    /**
     * Leaves all six fields null; they are filled through the setters.
     */
    public ImageFile() {
    }

    public String getImage_file_name() {
        return image_file_name;
    }

    public void setImage_file_name(String image_file_name) {
        this.image_file_name = image_file_name;
    }

    public String getImage_file_format() {
        return image_file_format;
    }

    public void setImage_file_format(String image_file_format) {
        this.image_file_format = image_file_format;
    }

    public String getOriginal_file_url() {
        return original_file_url;
    }

    public void setOriginal_file_url(String original_file_url) {
        this.original_file_url = original_file_url;
    }

    public String getSmall_file_url() {
        return small_file_url;
    }

    public void setSmall_file_url(String small_file_url) {
        this.small_file_url = small_file_url;
    }

    public String getMedium_file_url() {
        return medium_file_url;
    }

    public void setMedium_file_url(String medium_file_url) {
        this.medium_file_url = medium_file_url;
    }

    public String getBig_file_url() {
        return big_file_url;
    }

    public void setBig_file_url(String big_file_url) {
        this.big_file_url = big_file_url;
    }

    /**
     * Writes the six strings in declaration order; the Parcel constructor must read them in
     * exactly this order, or values such as the small and medium URLs would swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_file_name);
        dest.writeString(this.image_file_format);
        dest.writeString(this.original_file_url);
        dest.writeString(this.small_file_url);
        dest.writeString(this.medium_file_url);
        dest.writeString(this.big_file_url);
    }

    /**
     * Reached through CREATOR.createFromParcel; mirrors writeToParcel one read per write.
     */
    protected ImageFile(Parcel in) {
        this.image_file_name = in.readString();
        this.image_file_format = in.readString();
        this.original_file_url = in.readString();
        this.small_file_url = in.readString();
        this.medium_file_url = in.readString();
        this.big_file_url = in.readString();
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel source) {
            return new ImageFile(source);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    /**
     * Object.clone copies each field by reference; because Strings are immutable, calling a setter
     * on the copy does not change the original. Because the class implements Cloneable,
     * super.clone does not throw here; if the exception were raised, the stack trace would be
     * printed and null returned.
     */
    @Override
    public ImageFile clone() {
        ImageFile file = null;
        try {
            file = (ImageFile) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

package com.yc.apebusiness.ui.hierarchy.file_select.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * A file found by a picker: document, audio or video. It travels back to the caller as the
 * "document" extra of the picker's result. Sorting puts the most recently modified first.
 */
public class Document implements Parcelable, Comparable<Document> {

    private String title;
    private String path;
    /**
     * bytes
     */
    private long size;
    /**
     * last modified, ms
     */
    private long date;
    private FileType type;
    /**
     * media length in ms; set by the caller after picking, not by the pickers
     */
    private long duration;

    public Document() {
    }

    protected Document(Parcel in) {
        title = in.readString();
        path = in.readString();
        size = in.readLong();
        date = in.readLong();
        int typeIndex = in.readInt();
        type = typeIndex == -1 ? null : FileType.values()[typeIndex];
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(date);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    @Override
    public int compareTo(@NonNull Document o) {
        return Long.compare(o.date, date);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public FileType getType() {
        return type;
    }

    public void setType(FileType type) {
        this.type = type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

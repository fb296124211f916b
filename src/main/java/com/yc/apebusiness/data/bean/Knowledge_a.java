/*
 * Holds one course or knowledge item for display: cover, title, intro, price, type, category,
 * length, a selection flag, a parent position and shop details. The seven-argument constructor
 * fills the content fields and leaves the selection flag false, the position 0 and both shop
 * fields null until their setters run. The class is Parcelable, so it can be passed between
 * Android components: writeToParcel writes all eleven fields in a fixed order, the protected
 * constructor reads them back in that order, and CREATOR connects the two.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Knowledge_a implements Parcelable {
    /**
     * An int rather than a URL string, unlike shopHeadUrl; it is written and read with writeInt
     * and readInt.
     */
    private int cover;
    private String title;
    private String intro;
    /**
     * Price and length are plain strings, so no arithmetic or unit conversion happens in this
     * class.
     */
    private String price;
    private String type;//类型
    private String category;//分类
    private String length;//课程长度
    private boolean isChecked;//是否被选中
    private int parentPostion;//父view的位置
    private String shopHeadUrl;//商铺头像
    private String shopName;//商铺名字

    public Knowledge_a() {
    }

    /**
     * Sets seven fields; isChecked stays false, parentPostion stays 0, and shopHeadUrl and
     * shopName stay null.
     */
    public Knowledge_a(int cover, String title, String intro, String price, String type, String category, String length) {
        this.cover = cover;
        this.title = title;
        this.intro = intro;
        this.price = price;
        this.type = type;
        this.category = category;
        this.length = length;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The field is named isChecked while the accessors are isChecked and setChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getParentPostion() {
        return parentPostion;
    }

    public void setParentPostion(int parentPostion) {
        this.parentPostion = parentPostion;
    }

    public String getShopHeadUrl() {
        return shopHeadUrl;
    }

    public void setShopHeadUrl(String shopHeadUrl) {
        this.shopHeadUrl = shopHeadUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * All eleven fields are written in declaration order; the Parcel constructor must read them in
     * the same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.price);
        dest.writeString(this.type);
        dest.writeString(this.category);
        dest.writeString(this.length);
        // The boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.parentPostion);
        dest.writeString(this.shopHeadUrl);
        dest.writeString(this.shopName);
    }

    /**
     * Mirrors writeToParcel one call at a time; reading out of order would mix up the adjacent
     * string fields.
     */
    protected Knowledge_a(Parcel in) {
        this.cover = in.readInt();
        this.title = in.readString();
        this.intro = in.readString();
        this.price = in.readString();
        this.type = in.readString();
        this.category = in.readString();
        this.length = in.readString();
        // Any non-zero byte counts as checked; for example, a byte of 1 gives true.
        this.isChecked = in.readByte() != 0;
        this.parentPostion = in.readInt();
        this.shopHeadUrl = in.readString();
        this.shopName = in.readString();
    }

    /**
     * Called by the Parcel machinery to rebuild single items and to make typed arrays of them.
     */
    public static final Creator<Knowledge_a> CREATOR = new Creator<Knowledge_a>() {
        @Override
        public Knowledge_a createFromParcel(Parcel source) {
            return new Knowledge_a(source);
        }

        @Override
        public Knowledge_a[] newArray(int size) {
            return new Knowledge_a[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

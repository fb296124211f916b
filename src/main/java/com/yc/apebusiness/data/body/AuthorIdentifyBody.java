/*
 * Collects what an applicant submits to become an author: the identify type, real name and phone,
 * shop name, summary and logo, a list of Adept entries, front and back identity images, and a
 * company full name. It is Parcelable, so the whole body can be written to a Parcel and rebuilt.
 * writeToParcel and the Parcel constructor walk the same eleven fields in the same order.
 */
package com.yc.apebusiness.data.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.yc.apebusiness.data.bean.Adept;
import com.yc.apebusiness.data.bean.ImageFile;

import java.util.List;

/**
 * 我要做作者
 */
public class AuthorIdentifyBody implements Parcelable {
    private int user_id;
    private int identify_type_code;  // 认证类型
    private String auth_name;  // 认证的真实姓名
    private String auth_phone_number;  // 认证时绑定的手机
    private String shop_name;  // 店铺名字
    private String shop_summary;  // 店铺简介
    /**
     * Parcelled with writeTypedList, so the reader must pass Adept.CREATOR to
     * createTypedArrayList. A null list is written as -1 and read back as null.
     */
    private List<Adept> adepts;
    /**
     * All three image fields use the bean ImageFile imported above, not the nested ImageFile of
     * AuthorShopInfoUpdateBody, so values from that body cannot be assigned here directly.
     */
    private ImageFile auth_front_image;  // 认证的正面图片
    private ImageFile auth_behind_image;  // 认证的背面图片
    private ImageFile shop_logo_image;  // 店铺的logo图片
    private String company_full_name;  // 公司全称

    /**
     * Empty constructor kept because the Parcel constructor would otherwise replace Java's default
     * one.
     */
    public AuthorIdentifyBody() {
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIdentify_type_code() {
        return identify_type_code;
    }

    public void setIdentify_type_code(int identify_type_code) {
        this.identify_type_code = identify_type_code;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public String getAuth_phone_number() {
        return auth_phone_number;
    }

    public void setAuth_phone_number(String auth_phone_number) {
        this.auth_phone_number = auth_phone_number;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_summary() {
        return shop_summary;
    }

    public void setShop_summary(String shop_summary) {
        this.shop_summary = shop_summary;
    }

    public List<Adept> getAdepts() {
        return adepts;
    }

    public void setAdepts(List<Adept> adepts) {
        this.adepts = adepts;
    }

    public ImageFile getAuth_front_image() {
        return auth_front_image;
    }

    public void setAuth_front_image(ImageFile auth_front_image) {
        this.auth_front_image = auth_front_image;
    }

    public ImageFile getAuth_behind_image() {
        return auth_behind_image;
    }

    public void setAuth_behind_image(ImageFile auth_behind_image) {
        this.auth_behind_image = auth_behind_image;
    }

    public ImageFile getShop_logo_image() {
        return shop_logo_image;
    }

    public void setShop_logo_image(ImageFile shop_logo_image) {
        this.shop_logo_image = shop_logo_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: eleven values ending with company_full_name, which
        // the constructor below reads in the same sequence.
        dest.writeInt(this.user_id);
        dest.writeInt(this.identify_type_code);
        dest.writeString(this.auth_name);
        dest.writeString(this.auth_phone_number);
        dest.writeString(this.shop_name);
        dest.writeString(this.shop_summary);
        dest.writeTypedList(this.adepts);
        // writeParcelable stores the object's class name before its data, so a null image is
        // written as null and readParcelable returns null for it.
        dest.writeParcelable(this.auth_front_image, flags);
        dest.writeParcelable(this.auth_behind_image, flags);
        dest.writeParcelable(this.shop_logo_image, flags);
        dest.writeString(this.company_full_name);
    }

    /**
     * Must mirror writeToParcel value for value. Adding a field means inserting it at the same
     * position in both methods.
     */
    protected AuthorIdentifyBody(Parcel in) {
        this.user_id = in.readInt();
        this.identify_type_code = in.readInt();
        this.auth_name = in.readString();
        this.auth_phone_number = in.readString();
        this.shop_name = in.readString();
        this.shop_summary = in.readString();
        this.adepts = in.createTypedArrayList(Adept.CREATOR);
        // The ImageFile class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.auth_front_image = in.readParcelable(ImageFile.class.getClassLoader());
        this.auth_behind_image = in.readParcelable(ImageFile.class.getClassLoader());
        this.shop_logo_image = in.readParcelable(ImageFile.class.getClassLoader());
        this.company_full_name = in.readString();
    }

    /**
     * The framework finds this field under the name CREATOR. newArray only allocates an empty
     * array.
     */
    public static final Creator<AuthorIdentifyBody> CREATOR = new Creator<AuthorIdentifyBody>() {
        @Override
        public AuthorIdentifyBody createFromParcel(Parcel source) {
            return new AuthorIdentifyBody(source);
        }

        @Override
        public AuthorIdentifyBody[] newArray(int size) {
            return new AuthorIdentifyBody[size];
        }
    };

    public String getCompany_full_name() {
        return company_full_name;
    }

    public void setCompany_full_name(String company_full_name) {
        this.company_full_name = company_full_name;
    }
}

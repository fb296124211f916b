package com.yc.apebusiness.data.body;

/**
 * Plain holder pairing the current phone_number with new_phone_number; the only constructor takes
 * both in that order, so swapping the arguments would silently swap the two numbers.
 */
public class UserPhoneBody {
    private String phone_number;
    private String new_phone_number;

    public UserPhoneBody(String phone_number, String new_phone_number) {
        this.phone_number = phone_number;
        this.new_phone_number = new_phone_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getNew_phone_number() {
        return new_phone_number;
    }

    public void setNew_phone_number(String new_phone_number) {
        this.new_phone_number = new_phone_number;
    }
}

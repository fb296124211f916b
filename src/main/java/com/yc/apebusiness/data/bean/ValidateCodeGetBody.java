package com.yc.apebusiness.data.bean;

/**
 * Body that asks for an SMS code to be sent to a phone number.
 */
public class ValidateCodeGetBody {

    private String phone;

    public ValidateCodeGetBody() {
    }

    public ValidateCodeGetBody(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

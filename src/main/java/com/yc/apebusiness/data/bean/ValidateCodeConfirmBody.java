/*
 * Request body pairing a phone number with the SMS code the user typed, for the server to check.
 * The two-argument constructor fills both at once; the empty one leaves both null until the
 * setters are called.
 */
package com.yc.apebusiness.data.bean;

/**
 * Body that checks an SMS code sent to a phone number.
 */
public class ValidateCodeConfirmBody {

    private String phone;
    private String validate_code;

    public ValidateCodeConfirmBody() {
    }

    public ValidateCodeConfirmBody(String phone, String validate_code) {
        this.phone = phone;
        this.validate_code = validate_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidate_code() {
        return validate_code;
    }

    public void setValidate_code(String validate_code) {
        this.validate_code = validate_code;
    }
}

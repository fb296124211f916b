package com.yc.apebusiness.data.body;

/**
 * 重置密码
 * <p>
 * new_psd is expected to be the SHA-1 of the new password already.
 */
public class PasswordResetBody {

    private String phone;
    private String validate_code;
    private String new_psd;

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

    public String getNew_psd() {
        return new_psd;
    }

    public void setNew_psd(String new_psd) {
        this.new_psd = new_psd;
    }
}

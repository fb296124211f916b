/*
 * Describes one withdrawal to an Alipay account: the source wallet, the target account, the
 * amount, the payee's real name, and a phone with its validation code. It is a default-constructed
 * bean filled through setters, with no checks of its own.
 */
package com.yc.apebusiness.data.body;

/**
 * 支付宝提现
 * <p>
 * transfer_acc is the Alipay account.
 */
public class WithDrawBodyAli {

    /**
     * wallet_id defaults to 0 when its setter is never called.
     */
    private int wallet_id;
    private String transfer_acc;
    /**
     * remit_amount is a double and defaults to 0.0, so a decimal amount such as 0.1 is held as a
     * binary approximation.
     */
    private double remit_amount;
    private String real_name;
    private String phone;
    private String validate_code;

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getTransfer_acc() {
        return transfer_acc;
    }

    public void setTransfer_acc(String transfer_acc) {
        this.transfer_acc = transfer_acc;
    }

    public double getRemit_amount() {
        return remit_amount;
    }

    public void setRemit_amount(double remit_amount) {
        this.remit_amount = remit_amount;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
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

/*
 * Describes one withdrawal to a bank card: the source wallet, the card number, the amount, the
 * holder's name, and a phone with its validation code. It is a default-constructed bean filled
 * through setters, with no checks of its own.
 */
package com.yc.apebusiness.data.body;

/**
 * 银行卡提现
 * <p>
 * The card number and the holder's name go in enc_bank_no and enc_true_name.
 */
public class WithDrawBodyBank {

    private int wallet_id;
    /**
     * enc_bank_no and enc_true_name are plain strings, and this class applies no encoding, so they
     * hold whatever form the caller sets.
     */
    private String enc_bank_no;
    /**
     * A double defaulting to 0.0, so a decimal amount such as 0.1 is held as a binary
     * approximation.
     */
    private double remit_amount;
    private String enc_true_name;
    private String phone;
    private String validate_code;

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getEnc_bank_no() {
        return enc_bank_no;
    }

    public void setEnc_bank_no(String enc_bank_no) {
        this.enc_bank_no = enc_bank_no;
    }

    public double getRemit_amount() {
        return remit_amount;
    }

    public void setRemit_amount(double remit_amount) {
        this.remit_amount = remit_amount;
    }

    public String getEnc_true_name() {
        return enc_true_name;
    }

    public void setEnc_true_name(String enc_true_name) {
        this.enc_true_name = enc_true_name;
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

/*
 * Carries a wallet id, an amount and an open_id as one body object; the constructor sets all
 * three, and each field has a plain getter and setter.
 */
package com.yc.apebusiness.data.body;

public class WxWithDrawBody {

    private int wallet_id;
    /**
     * Stored as a double, so an amount such as 0.1 is held only approximately.
     */
    private double remit_amount;
    private String open_id;


    public WxWithDrawBody(int wallet_id, double remit_amount, String open_id) {
        this.wallet_id = wallet_id;
        this.remit_amount = remit_amount;
        this.open_id = open_id;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(int wallet_id) {
        this.wallet_id = wallet_id;
    }

    public double getRemit_amount() {
        return remit_amount;
    }

    public void setRemit_amount(double remit_amount) {
        this.remit_amount = remit_amount;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }
}

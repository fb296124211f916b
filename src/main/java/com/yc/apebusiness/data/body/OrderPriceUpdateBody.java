/*
 * Carries a changed total amount for one shop_id. The amount stays a String and is passed on as
 * given, and the only constructor requires both values.
 */
package com.yc.apebusiness.data.body;

public class OrderPriceUpdateBody {

    private String change_total_amount;
    private int shop_id;

    public OrderPriceUpdateBody(String change_total_amount, int shop_id) {
        this.change_total_amount = change_total_amount;
        this.shop_id = shop_id;
    }

    public String getChange_total_amount() {
        return change_total_amount;
    }

    public void setChange_total_amount(String change_total_amount) {
        this.change_total_amount = change_total_amount;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
}

package com.yc.apebusiness.data.body;

/**
 * Wraps a single shop_id, set by the constructor.
 */
public class ShopId {

    private int shop_id;

    public ShopId(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
}

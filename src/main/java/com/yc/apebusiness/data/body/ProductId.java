package com.yc.apebusiness.data.body;

/**
 * Wraps a single product_id, set by the constructor.
 */
public class ProductId {

    private int product_id;

    public ProductId(int product_id) {
        this.product_id = product_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}

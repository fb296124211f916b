package com.yc.apebusiness.data.body;

import java.util.List;

/**
 * A list of products by id (cart removal, adding to a collection).
 */
public class ProductIdListBody {

    private List<ProductId> product_ids;

    public ProductIdListBody(List<ProductId> product_ids) {
        this.product_ids = product_ids;
    }

    public List<ProductId> getProduct_ids() {
        return product_ids;
    }

    public void setProduct_ids(List<ProductId> product_ids) {
        this.product_ids = product_ids;
    }
}

package com.yc.apebusiness.data.body;

/**
 * 删除商品
 * <p>
 * A soft delete: the product is updated with enable set to false.
 */
public class ProductDeleteBody {

    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

/*
 * Wraps a single customized_id. The only constructor takes that id, so no instance exists without
 * one.
 */
package com.yc.apebusiness.data.body;

public class CustomizedId {

    private int customized_id;

    public CustomizedId(int customized_id) {
        this.customized_id = customized_id;
    }

    public int getCustomized_id() {
        return customized_id;
    }

    public void setCustomized_id(int customized_id) {
        this.customized_id = customized_id;
    }
}

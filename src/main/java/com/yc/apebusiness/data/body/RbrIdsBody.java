/*
 * Plain holder for one string field, rbr_ids, set either by the constructor or later through the
 * setter.
 */
package com.yc.apebusiness.data.body;

public class RbrIdsBody {
    private String rbr_ids;

    public RbrIdsBody() {
    }

    public RbrIdsBody(String rbr_ids) {
        this.rbr_ids = rbr_ids;
    }

    public String getRbr_ids() {
        return rbr_ids;
    }

    public void setRbr_ids(String rbr_ids) {
        this.rbr_ids = rbr_ids;
    }
}

/*
 * Holds pbr_ids as a single String, built either empty or with the value passed in.
 */
package com.yc.apebusiness.data.body;

public class PbrIdsBody {
    private String pbr_ids;

    public PbrIdsBody() {
    }

    public PbrIdsBody(String pbr_ids) {
        this.pbr_ids = pbr_ids;
    }

    public String getPbr_ids() {
        return pbr_ids;
    }

    public void setPbr_ids(String pbr_ids) {
        this.pbr_ids = pbr_ids;
    }
}

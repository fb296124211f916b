package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Codes that match one region name. Only the first entry is used.
 */
public class RegionCode extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String region_code;

        public String getRegion_code() {
            return region_code;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }
    }
}

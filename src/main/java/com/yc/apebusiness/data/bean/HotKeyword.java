/*
 * Wraps the hot-keyword reply, where data is a bare list and each entry carries one keyword
 * string. Readers walk getData and call getKeyword on each entry, after checking the list for
 * null.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Hot search keywords. data is a plain list.
 */
public class HotKeyword extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}

package com.yc.apebusiness.data.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One recent search keyword, stored in the local database. A keyword is kept once; searching it
 * again updates timestamp.
 */
public class RecentSearch extends LitePalSupport {

    private String keyword;
    private long timestamp;

    public RecentSearch() {
    }

    public RecentSearch(String keyword, long timestamp) {
        this.keyword = keyword;
        this.timestamp = timestamp;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

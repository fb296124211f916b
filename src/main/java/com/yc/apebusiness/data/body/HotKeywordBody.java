/*
 * Request body carrying one search keyword, set through the constructor.
 */
package com.yc.apebusiness.data.body;

/**
 * 热门搜索词
 */
public class HotKeywordBody {

    private String keyword;

    public HotKeywordBody(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

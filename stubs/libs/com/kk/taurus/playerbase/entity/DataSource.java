/* Replacement (stubs/) for PlayerBase's DataSource: written from this app's calls. */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/**
 * What to play: a file path, a URL or a content URI in data, with an optional title and tag.
 */
public class DataSource implements Serializable {
    private String data;
    private String tag;
    private String title;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public DataSource(String tag, String data) {
        this.tag = tag;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "DataSource{data=" + data + ", tag=" + tag + ", title=" + title + "}";
    }
}

/*
 * Carries one agreement from the server: the BaseBean status fields plus a data object with a
 * title and HTML content, each behind a plain getter and setter.
 */
package com.yc.apebusiness.data.bean;

/**
 * Response holding one agreement: a title and its HTML content.
 */
public class Agreement extends BaseBean {

    /**
     * Null until set, so check it before reading title or content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * HTML text.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

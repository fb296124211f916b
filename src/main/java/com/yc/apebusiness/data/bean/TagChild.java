/*
 * Holds the reply listing the child tags under one tag type: data wraps a list of TagsBean, each
 * pairing a numeric tag_code with its name. Unlike the children in the full tag tree, these
 * entries carry no selection flag.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Child tags of one tag type.
 */
public class TagChild extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TagsBean> tags;

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public static class TagsBean {

            private int tag_code;
            private String tag_name;

            public int getTag_code() {
                return tag_code;
            }

            public void setTag_code(int tag_code) {
                this.tag_code = tag_code;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }
    }
}

/*
 * Holds the reply listing the top-level tag types: data wraps a list of TagsBean, each pairing a
 * tag_type_code with its name. Each entry also has a checked flag, so the same objects can record
 * which types the user has selected.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Top-level tag types.
 */
public class TagType extends BaseBean {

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

            private int tag_type_code;
            private String tag_type_name;
            /**
             * Local selection state; the server does not send it.
             */
            private boolean checked;

            public int getTag_type_code() {
                return tag_type_code;
            }

            public void setTag_type_code(int tag_type_code) {
                this.tag_type_code = tag_type_code;
            }

            public String getTag_type_name() {
                return tag_type_name;
            }

            public void setTag_type_name(String tag_type_name) {
                this.tag_type_name = tag_type_name;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Changes only this object; a freshly built entry starts unchecked because a boolean
             * field defaults to false.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

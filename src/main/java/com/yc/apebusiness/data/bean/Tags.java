/*
 * Holds the whole two-level tag tree in one reply: data wraps a list of tag types, and each type
 * holds its child_tags list of code and name pairs. It combines what TagType and TagChild give
 * separately, so one object holds every level. Each child carries a checked flag, and because the
 * tree is kept for the process, a flag set on one screen is still set when another screen reads
 * the tree.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * The whole tag tree: every tag type with its child tags. Kept for the process in Constants.sTags.
 */
public class Tags extends BaseBean {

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
             * Nothing here guarantees this list is present; if the setter is never called it stays
             * null, so check it before walking a type's children.
             */
            private List<ChildTagsBean> child_tags;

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

            public List<ChildTagsBean> getChild_tags() {
                return child_tags;
            }

            public void setChild_tags(List<ChildTagsBean> child_tags) {
                this.child_tags = child_tags;
            }

            public static class ChildTagsBean {

                private int tag_code;
                private String tag_name;
                /**
                 * Local selection state. It sits on the cached tree, so screens reset it before
                 * use.
                 */
                private boolean checked;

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

                public boolean isChecked() {
                    return checked;
                }

                /**
                 * This changes the shared cached object, so every later reader of the same tree
                 * sees the new value.
                 */
                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}

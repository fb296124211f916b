/*
 * Holds one page of customized demands the user has browsed, wrapped in the shared response
 * envelope. data carries the page number and the list. Each entry repeats the demand fields of
 * Customized except the contribution count, and adds the id of the history record itself.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * The customized demands the user has browsed (浏览记录).
 */
public class CustomizedHistory extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results. A page number lower than the one asked for tells the caller that there
     * are no more pages.
     */
    public static class DataBean {

        /**
         * Reading back page 1 after asking for page 2 means the history has no more entries.
         */
        private int page;
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<CustomizationsBean> customizations;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<CustomizationsBean> getCustomizations() {
            return customizations;
        }

        public void setCustomizations(List<CustomizationsBean> customizations) {
            this.customizations = customizations;
        }

        /**
         * One customized demand.
         */
        public static class CustomizationsBean {

            /**
             * Identifies the demand, not the history record; a delete keyed by this value instead
             * of rbr_id sends the wrong id.
             */
            private int customization_id;
            private String title;
            /**
             * A double, like the budget in Customized; 0 when absent.
             */
            private double budget;
            /**
             * 4 article, 5 audio, 6 video.
             */
            private int file_type_code;
            private String merger_name;
            /**
             * A long returned unchanged; no conversion happens in this class.
             */
            private long tender_expiry_date;
            /**
             * Id of the history record, used to delete it.
             */
            private int rbr_id;
            /**
             * Tag names sit only on the child tags, so showing them walks tags then child_tags,
             * with a null check at each level.
             */
            private List<TagsBean> tags;

            public int getCustomization_id() {
                return customization_id;
            }

            public void setCustomization_id(int customization_id) {
                this.customization_id = customization_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getBudget() {
                return budget;
            }

            public void setBudget(double budget) {
                this.budget = budget;
            }

            public int getFile_type_code() {
                return file_type_code;
            }

            public void setFile_type_code(int file_type_code) {
                this.file_type_code = file_type_code;
            }

            public String getMerger_name() {
                return merger_name;
            }

            public void setMerger_name(String merger_name) {
                this.merger_name = merger_name;
            }

            public long getTender_expiry_date() {
                return tender_expiry_date;
            }

            public void setTender_expiry_date(long tender_expiry_date) {
                this.tender_expiry_date = tender_expiry_date;
            }

            public int getRbr_id() {
                return rbr_id;
            }

            public void setRbr_id(int rbr_id) {
                this.rbr_id = rbr_id;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * A separate class from Customized's TagsBean despite the same shape, so tag lists
             * cannot be shared between the two beans without copying.
             */
            public static class TagsBean {

                private List<ChildTagsBean> child_tags;

                public List<ChildTagsBean> getChild_tags() {
                    return child_tags;
                }

                public void setChild_tags(List<ChildTagsBean> child_tags) {
                    this.child_tags = child_tags;
                }

                public static class ChildTagsBean {

                    private String tag_name;

                    public String getTag_name() {
                        return tag_name;
                    }

                    public void setTag_name(String tag_name) {
                        this.tag_name = tag_name;
                    }
                }
            }
        }
    }
}

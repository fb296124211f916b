/*
 * Carries one page of the customized demands an author submitted work to or was hired for. data
 * holds the page number and the demand rows, each with its id, file type, title, budget,
 * contribution count, two times, the author's submit state and nested tags. Each row implements
 * MultiItemEntity by returning submit_state, so a multi-type list can give each state its own
 * layout. Tags come two levels deep: a row holds tag groups and each group holds child tags that
 * carry only a name.
 */
package com.yc.apebusiness.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The demands an author contributed to or was hired for, one page at a time.
 */
public class AuthorCustomized extends BaseBean {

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
         * Example: a request for page 2 answered with page 1 is the signal to stop loading.
         */
        private int page;
        /**
         * Null until set; check it before iterating.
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
         * One demand the author took part in.
         */
        public static class CustomizationsBean implements MultiItemEntity {

            private int customization_id;
            /**
             * 4 article, 5 audio, 6 video.
             */
            private int file_type_code;
            private String title;
            /**
             * A double, so a budget of 99.5 keeps its fractional part instead of becoming 99.
             */
            private double budget;
            /**
             * Counted by the server; nothing here changes it.
             */
            private int contribution_count;
            /**
             * Both this and tender_expiry_date are raw longs from the response; no unit conversion
             * or formatting happens here.
             */
            private long pub_time;
            private long tender_expiry_date;
            /**
             * The author's state for this demand: 40 submitted, 41 hired, 42 delivering, 43 done,
             * 44 lost. It is also the list item type.
             */
            private int submit_state;
            /**
             * Tag groups for the demand; null until set.
             */
            private List<TagsBean> tags;

            public int getCustomization_id() {
                return customization_id;
            }

            public void setCustomization_id(int customization_id) {
                this.customization_id = customization_id;
            }

            public int getFile_type_code() {
                return file_type_code;
            }

            public void setFile_type_code(int file_type_code) {
                this.file_type_code = file_type_code;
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

            public int getContribution_count() {
                return contribution_count;
            }

            public void setContribution_count(int contribution_count) {
                this.contribution_count = contribution_count;
            }

            public long getPub_time() {
                return pub_time;
            }

            public void setPub_time(long pub_time) {
                this.pub_time = pub_time;
            }

            public long getTender_expiry_date() {
                return tender_expiry_date;
            }

            public void setTender_expiry_date(long tender_expiry_date) {
                this.tender_expiry_date = tender_expiry_date;
            }

            public int getSubmit_state() {
                return submit_state;
            }

            public void setSubmit_state(int submit_state) {
                this.submit_state = submit_state;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * Returns the state itself, so item types run 40 to 44 rather than 0 to 4; any layout
             * mapping has to use these numbers, and a code outside them reaches the list
             * unchanged.
             */
            @Override
            public int getItemType() {
                return submit_state;
            }

            /**
             * A tag group; only its child tags have a field here.
             */
            public static class TagsBean {

                private List<ChildTagsBean> child_tags;

                public List<ChildTagsBean> getChild_tags() {
                    return child_tags;
                }

                public void setChild_tags(List<ChildTagsBean> child_tags) {
                    this.child_tags = child_tags;
                }

                /**
                 * Unlike the child tags in Adepts, no tag code is kept, only the name.
                 */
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

/*
 * Holds one page of customized demands together with its own copy of the response status fields.
 * data carries the page number and the demand list. Each demand gives its id, title, budget, type
 * code, a time value, how many contributions it has and nested tags. All members are plain fields
 * with getters and setters.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * A page of customized demands (定制需求). It carries its own status fields instead of extending
 * BaseBean: merged with other responses (home page, author push) into one stream, the common type
 * must stay Object.
 */
public class Customized {

    /**
     * These four fields mirror the shared envelope's code, message, request and request_type, so a
     * change to that envelope must be repeated here by hand; code reads 0 when the body carried
     * none.
     */
    private int code;
    private String message;
    private String request;
    private String request_type;
    /**
     * Null until set; check it before reading the page or the list.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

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
         * Asking for page 4 and reading back 3 signals that no more demands remain.
         */
        private int page;
        /**
         * Null until set; the getter returns the stored list, not a copy.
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
             * Identifies the demand; the history bean adds a separate rbr_id for its record, and
             * deleting history needs that id, not this one.
             */
            private int customization_id;
            private String title;
            /**
             * A double; 0 when absent, which reads the same as a real zero budget.
             */
            private double budget;
            /**
             * 4 article, 5 audio, 6 video.
             */
            private int file_type_code;
            private String merger_name;
            /**
             * A long, returned unchanged; it reads 0 when the body left it out.
             */
            private long tender_expiry_date;
            /**
             * Present here but not in CustomizedHistory's demand bean, so a history row has no
             * count to show.
             */
            private int contribution_count;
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

            public int getContribution_count() {
                return contribution_count;
            }

            public void setContribution_count(int contribution_count) {
                this.contribution_count = contribution_count;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * Another copy of the tags shape used in the product beans; names sit only on the
             * child tags.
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

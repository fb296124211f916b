/*
 * Carries one page of buyer reviews on an author's customized demands. data holds the page number
 * and the review rows. Each row joins the demand under review, the buyer's review with its id,
 * text, credit and reviewer details, the author's reply and a full_credit number. Every class only
 * stores values behind getters and setters; nothing is computed here, so turning credit into stars
 * and checking for a reply fall to the code that reads these beans.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Reviews received on an author's customized demands.
 */
public class AuthorCustomizedReviews extends BaseBean {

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
         * Example: a request for page 3 answered with page 2 is the signal to stop loading.
         */
        private int page;
        /**
         * Null until set; check it before iterating.
         */
        private List<ReviewsBean> reviews;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<ReviewsBean> getReviews() {
            return reviews;
        }

        public void setReviews(List<ReviewsBean> reviews) {
            this.reviews = reviews;
        }

        /**
         * One review with the demand it is about and the author's reply.
         */
        public static class ReviewsBean {

            /**
             * Null until set, like customizedReview; check it before chaining calls such as
             * getCustomization().getTitle().
             */
            private CustomizationBean customization;
            private CustomizedReviewBean customizedReview;
            /**
             * null while the author has not replied.
             */
            private ReplyReviewBean replyReview;
            /**
             * Raw int from the response; no method here relates it to credit.
             */
            private int full_credit;

            /**
             * Returns the stored object itself, so edits made through it change this review.
             */
            public CustomizationBean getCustomization() {
                return customization;
            }

            public void setCustomization(CustomizationBean customization) {
                this.customization = customization;
            }

            public CustomizedReviewBean getCustomizedReview() {
                return customizedReview;
            }

            public void setCustomizedReview(CustomizedReviewBean customizedReview) {
                this.customizedReview = customizedReview;
            }

            /**
             * A null return means no reply yet; a non-null object with empty reply_content is a
             * different case, which this class does not fold into null.
             */
            public ReplyReviewBean getReplyReview() {
                return replyReview;
            }

            public void setReplyReview(ReplyReviewBean replyReview) {
                this.replyReview = replyReview;
            }

            public int getFull_credit() {
                return full_credit;
            }

            public void setFull_credit(int full_credit) {
                this.full_credit = full_credit;
            }

            public static class CustomizationBean {

                /**
                 * Named customized_id here, while AuthorCustomized calls its demand id
                 * customization_id; each getter matches its own field name, so the two beans are
                 * not interchangeable.
                 */
                private int customized_id;
                private String title;
                /**
                 * A double, so a budget such as 99.5 keeps its fractional part.
                 */
                private double budget;
                /**
                 * File type as a code; AuthorCustomized documents 4, 5 and 6 for its field of the
                 * same name.
                 */
                private int file_type_code;
                private List<TagsBean> tags;

                public int getCustomized_id() {
                    return customized_id;
                }

                public void setCustomized_id(int customized_id) {
                    this.customized_id = customized_id;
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

                /**
                 * Null until set; a demand with no tags needs a check before iterating.
                 */
                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagsBean> tags) {
                    this.tags = tags;
                }

                /**
                 * Same shape as the TagsBean in AuthorCustomized but a separate type, so a list of
                 * one cannot be passed where the other is expected.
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
                     * Only the tag name is kept, no code.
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

            /**
             * The buyer's review. id is what a reply is sent to.
             */
            public static class CustomizedReviewBean {

                private int id;
                /**
                 * Stored as received; nothing here trims or checks it.
                 */
                private String content;
                /**
                 * Two points per star, so 7 shows as 3.5 stars.
                 */
                private int credit;
                private String head_image_url;
                /**
                 * Raw long from the response, not converted here.
                 */
                private long review_time;
                private String user_nickname;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Returns the raw points; divide by 2.0 for stars, since integer division turns 9
                 * into 4 stars instead of 4.5.
                 */
                public int getCredit() {
                    return credit;
                }

                public void setCredit(int credit) {
                    this.credit = credit;
                }

                public String getHead_image_url() {
                    return head_image_url;
                }

                public void setHead_image_url(String head_image_url) {
                    this.head_image_url = head_image_url;
                }

                public long getReview_time() {
                    return review_time;
                }

                public void setReview_time(long review_time) {
                    this.review_time = review_time;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public void setUser_nickname(String user_nickname) {
                    this.user_nickname = user_nickname;
                }
            }

            /**
             * Holds only the reply text, with no time or author fields.
             */
            public static class ReplyReviewBean {

                private String reply_content;

                public String getReply_content() {
                    return reply_content;
                }

                public void setReply_content(String reply_content) {
                    this.reply_content = reply_content;
                }
            }
        }
    }
}

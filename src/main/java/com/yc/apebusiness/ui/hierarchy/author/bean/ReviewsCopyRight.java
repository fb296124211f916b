package com.yc.apebusiness.ui.hierarchy.author.bean;

import com.yc.apebusiness.data.bean.BaseBean;

import java.util.List;

/**
 * Reviews left on an author's copyrights, one page at a time.
 */
public class ReviewsCopyRight extends BaseBean {

    /**
     * There is no initializer, so getData returns null until setData fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be created without an outer ReviewsCopyRight
     * instance.
     */
    public static class DataBean {

        /**
         * The page number is stored as given; nothing here ties it to the size of the list.
         */
        private int page;
        /**
         * The list is stored and returned by reference, so changes made through the getter change
         * this bean's data; it is null until set.
         */
        private List<CopyrightReviewsBean> copyright_reviews;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<CopyrightReviewsBean> getCopyright_reviews() {
            return copyright_reviews;
        }

        public void setCopyright_reviews(List<CopyrightReviewsBean> copyright_reviews) {
            this.copyright_reviews = copyright_reviews;
        }

        /**
         * One review. copyright_review_reply is null until the author replies.
         */
        public static class CopyrightReviewsBean {

            /**
             * The int ids default to 0 when never set.
             */
            private int review_id;
            private int copyright_id;
            private String product_name;
            private String nickname;
            private String user_figure_file;
            private String review_content;
            /**
             * Stored as a raw long; no unit or format is applied here.
             */
            private long review_time;
            /**
             * Read this before touching the reply text, since a missing reply leaves the field
             * null.
             */
            private CopyrightReviewReplyBean copyright_review_reply;

            public int getReview_id() {
                return review_id;
            }

            public void setReview_id(int review_id) {
                this.review_id = review_id;
            }

            public int getCopyright_id() {
                return copyright_id;
            }

            public void setCopyright_id(int copyright_id) {
                this.copyright_id = copyright_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUser_figure_file() {
                return user_figure_file;
            }

            public void setUser_figure_file(String user_figure_file) {
                this.user_figure_file = user_figure_file;
            }

            public String getReview_content() {
                return review_content;
            }

            public void setReview_content(String review_content) {
                this.review_content = review_content;
            }

            public long getReview_time() {
                return review_time;
            }

            public void setReview_time(long review_time) {
                this.review_time = review_time;
            }

            public CopyrightReviewReplyBean getCopyright_review_reply() {
                return copyright_review_reply;
            }

            public void setCopyright_review_reply(CopyrightReviewReplyBean copyright_review_reply) {
                this.copyright_review_reply = copyright_review_reply;
            }

            /**
             * Another static nested class; it holds only the reply text, with no id or time of its
             * own.
             */
            public static class CopyrightReviewReplyBean {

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

/*
 * Holds one page of a product's reviews as the server returns it: ProductReviews wraps a DataBean,
 * which carries the page number, the average score, the total count and the list of ReviewsBean
 * entries. The types only store values. Nothing here computes the average from the list, and
 * nothing checks that review_count agrees with the list. The list holds just the current page's
 * reviews, while the count covers all of them.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Reviews of one product, one page at a time, with the average score and total count.
 */
public class ProductReviews extends BaseBean {

    /**
     * Null until set. Every review value is reached through this holder.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Page that the reviews list belongs to; a caller asking for the next page compares
         * against this.
         */
        private int page;
        /**
         * Taken as given, not derived from the reviews list. It is a double, so a mean such as 4.5
         * is kept.
         */
        private double review_avg;
        /**
         * Count across all pages, so it can exceed reviews.size() when this page holds only part
         * of the reviews.
         */
        private int review_count;
        /**
         * Null until set. It holds one page only, so appending pages is left to the caller.
         */
        private List<ReviewsBean> reviews;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public double getReview_avg() {
            return review_avg;
        }

        public void setReview_avg(double review_avg) {
            this.review_avg = review_avg;
        }

        public int getReview_count() {
            return review_count;
        }

        public void setReview_count(int review_count) {
            this.review_count = review_count;
        }

        public List<ReviewsBean> getReviews() {
            return reviews;
        }

        public void setReviews(List<ReviewsBean> reviews) {
            this.reviews = reviews;
        }

        /**
         * One review. credit is out of full_credit; reply_content is only meaningful when
         * reply_state_code is 15.
         */
        public static class ReviewsBean {

            private String user_nickname;
            private String head_image_url;
            private String content;
            /**
             * Score as a share of full_credit: credit 4 with full_credit 5 reads as four out of
             * five. Nothing here checks that credit stays within full_credit.
             */
            private int credit;
            /**
             * Carried per review rather than fixed, so each score is read against its own scale.
             */
            private int full_credit;
            private long review_time;
            private int reply_state_code;
            private String reply_content;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getHead_image_url() {
                return head_image_url;
            }

            public void setHead_image_url(String head_image_url) {
                this.head_image_url = head_image_url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            public int getFull_credit() {
                return full_credit;
            }

            public void setFull_credit(int full_credit) {
                this.full_credit = full_credit;
            }

            public long getReview_time() {
                return review_time;
            }

            public void setReview_time(long review_time) {
                this.review_time = review_time;
            }

            public int getReply_state_code() {
                return reply_state_code;
            }

            public void setReply_state_code(int reply_state_code) {
                this.reply_state_code = reply_state_code;
            }

            public String getReply_content() {
                return reply_content;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }
        }
    }
}

/*
 * Holds the server reply about one customized demand. data wraps a list of reviews, and each
 * review pairs its text with a credit score. Readers go from getData to getReviews to each entry,
 * and data or the list stays null when the reply did not set it.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * The reviews given on one customized demand.
 */
public class CustomizedReviews extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ReviewsBean> reviews;

        public List<ReviewsBean> getReviews() {
            return reviews;
        }

        public void setReviews(List<ReviewsBean> reviews) {
            this.reviews = reviews;
        }

        public static class ReviewsBean {

            private String content;
            /**
             * Two points per star.
             */
            private int credit;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns raw points, not stars, so a 3-star review comes back as 6; divide by 2 to
             * get the star count.
             */
            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }
        }
    }
}

/*
 * Holds one page of reviews left on an author's products, each review nested with the product it
 * concerns, the buyer's text and rating, and the author's reply if there is one. The outer class
 * adds a data field to the shared response envelope; data carries the page number and the list,
 * and each list entry joins three separate parts. No member computes anything: each is a field
 * with a plain getter and setter, and a reference field that was never set reads as null.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Reviews received on an author's products.
 */
public class AuthorProductReviews extends BaseBean {

    /**
     * Null until set; reach the list through getData().getReviews(), checking data first when the
     * body had none.
     */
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
         * The caller compares this with the page it asked for: asking for 5 and reading back 4
         * means stop loading.
         */
        private int page;
        /**
         * Null until set; the getter returns this same list object, not a copy, so edits made
         * through it change this bean.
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
         * One review with the product it is about and the author's reply.
         */
        public static class ReviewsBean {

            /**
             * The product the review is about, carrying what a row needs to show it: title, price,
             * type code, length, thumbnail and tags.
             */
            private ProductBean product;
            private ProductReviewBean productReview;
            /**
             * null while the author has not replied.
             */
            private ReplyReviewBean replyReview;
            /**
             * Stored and returned as given, with no check on its range; it reads 0 when the body
             * left it out.
             */
            private int full_credit;

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public ProductReviewBean getProductReview() {
                return productReview;
            }

            public void setProductReview(ProductReviewBean productReview) {
                this.productReview = productReview;
            }

            /**
             * Test the result for null before calling getReply_content, since an unanswered review
             * returns null here.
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

            public static class ProductBean {

                private int id;
                private String title;
                private double price;
                /**
                 * The meaning of length depends on this code, so read the two together.
                 */
                private int file_type_code;
                /**
                 * Word count for articles, duration for audio and video.
                 */
                private int length;
                /**
                 * Holds one URL string; null when the body had no images object, so check it
                 * before reading the URL.
                 */
                private ImagesBean images;
                /**
                 * Names sit two levels down: each tag holds child_tags and only those carry
                 * tag_name, so listing names walks both lists, checking each for null.
                 */
                private List<TagsBean> tags;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getFile_type_code() {
                    return file_type_code;
                }

                public void setFile_type_code(int file_type_code) {
                    this.file_type_code = file_type_code;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
                }

                public ImagesBean getImages() {
                    return images;
                }

                public void setImages(ImagesBean images) {
                    this.images = images;
                }

                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagsBean> tags) {
                    this.tags = tags;
                }

                /**
                 * AuthorProducts and Authors declare their own classes of this shape, so an
                 * instance of one cannot be assigned to the others.
                 */
                public static class ImagesBean {

                    private String small_file_url;

                    public String getSmall_file_url() {
                        return small_file_url;
                    }

                    public void setSmall_file_url(String small_file_url) {
                        this.small_file_url = small_file_url;
                    }
                }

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

            /**
             * The buyer's review. id is what a reply is sent to.
             */
            public static class ProductReviewBean {

                private int id;
                private String content;
                /**
                 * Two points per star, so 7 shows as 3.5 stars.
                 */
                private int credit;
                private String head_image_url;
                /**
                 * A long, handed back unchanged; no conversion or time zone is applied in this
                 * class.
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
                 * Returns the raw points; divide by 2.0, not 2, to get stars: 10 gives 5.0 and 3
                 * gives 1.5, where integer division would give 1.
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
             * Has no id of its own; a reply belongs to its review only by being nested in the same
             * ReviewsBean.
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

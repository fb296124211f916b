/*
 * Holds one page of an author's own products, each with price, sale count, publish time, file
 * details, tags and a review state. The outer class adds a data field to the shared response
 * envelope; data carries the page number and the product list. Each product implements the adapter
 * library's MultiItemEntity interface by returning its review state as the item type, so one
 * adapter can give in-review, published and failed products different layouts.
 */
package com.yc.apebusiness.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An author's own products, filtered by review state.
 */
public class AuthorProducts extends BaseBean {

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
         * Paging follows the same rule as the other beans: page 3 requested and 2 returned means
         * the list is complete.
         */
        private int page;
        /**
         * Null until set; the getter hands out this list itself, so removing an item through it
         * removes it here.
         */
        private List<ProductsBean> products;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One of the author's own products.
         */
        public static class ProductsBean implements MultiItemEntity {

            /**
             * Called product_id here but id in the review bean's ProductBean, so code that maps
             * one to the other must rename the field.
             */
            private int product_id;
            private String title;
            private String subtitle;
            private double price;
            private long pub_time;
            private int sale_count;
            private int file_type_code;
            /**
             * An int here, while ContributionFile keeps its file_length as a long.
             */
            private int file_length;
            private String merger_name;
            /**
             * Why the review failed; may be empty.
             */
            private String review_result;
            /**
             * 1 in review, 2 published, 3 failed; also the list item type.
             */
            private int state;
            /**
             * Null when absent; the thumbnail URL is its only content.
             */
            private ImagesBean images;
            private List<TagsBean> tags;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public long getPub_time() {
                return pub_time;
            }

            public void setPub_time(long pub_time) {
                this.pub_time = pub_time;
            }

            public int getSale_count() {
                return sale_count;
            }

            public void setSale_count(int sale_count) {
                this.sale_count = sale_count;
            }

            public int getFile_type_code() {
                return file_type_code;
            }

            public void setFile_type_code(int file_type_code) {
                this.file_type_code = file_type_code;
            }

            public int getFile_length() {
                return file_length;
            }

            public void setFile_length(int file_length) {
                this.file_length = file_length;
            }

            public String getMerger_name() {
                return merger_name;
            }

            public void setMerger_name(String merger_name) {
                this.merger_name = merger_name;
            }

            /**
             * Check for null as well as empty before showing it: an unset field is null, and the
             * server may also send an empty string.
             */
            public String getReview_result() {
                return review_result;
            }

            public void setReview_result(String review_result) {
                this.review_result = review_result;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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

            @Override
            public int getItemType() {
                // The adapter looks up a layout by this value, so state 2 picks the layout
                // registered for type 2; every state the server can send needs a layout registered
                // for it.
                return state;
            }

            /**
             * A separate class from the same-shaped ImagesBean in AuthorProductReviews; the two
             * cannot be assigned to each other.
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

            /**
             * Names sit only on the child tags: read tags, then child_tags, then tag_name, with a
             * null check at each list.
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

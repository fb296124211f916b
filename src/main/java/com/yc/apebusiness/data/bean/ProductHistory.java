/*
 * Holds one page of the user's product browsing history. data carries the page number and a list
 * of viewed products with price, file type, length, merger_name, images and tags. The image and
 * tag entry types are the ones nested in Products, so changing their fields there changes what
 * this reply can hold. None of these types is Parcelable, so as they stand they cannot be put into
 * an Intent.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Browsing history of products, one page at a time. data stays null when the body carried none.
 */
public class ProductHistory extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int page;
        private List<ProductsBean> products;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show up in this page.
         */
        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One viewed product. pbr_id is the id of the history record, used to delete it; product_id
         * opens the product. Images and tags reuse the types nested in Products.
         */
        public static class ProductsBean {

            private int pbr_id;
            private int product_id;
            private String title;
            private String subtitle;
            private double price;
            private int file_type_code;
            /**
             * Word count for articles, seconds for audio and video.
             */
            private int file_length;
            private String merger_name;
            /**
             * Reuses the image type from Products, so images is filled with the same fields as in
             * the product list.
             */
            private Products.DataBean.ProductsBean.ImagesBean images;
            /**
             * Tags also reuse the type from Products. A list that was never set stays null, so
             * check for null before iterating.
             */
            private List<Products.DataBean.ProductsBean.TagsBean> tags;

            public int getPbr_id() {
                return pbr_id;
            }

            public void setPbr_id(int pbr_id) {
                this.pbr_id = pbr_id;
            }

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

            public int getFile_type_code() {
                return file_type_code;
            }

            public void setFile_type_code(int file_type_code) {
                this.file_type_code = file_type_code;
            }

            /**
             * Check file_type_code first: 1500 means 1500 words for an article, but 1500 s, or 25
             * minutes, for audio or video.
             */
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

            public Products.DataBean.ProductsBean.ImagesBean getImages() {
                return images;
            }

            public void setImages(Products.DataBean.ProductsBean.ImagesBean images) {
                this.images = images;
            }

            public List<Products.DataBean.ProductsBean.TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<Products.DataBean.ProductsBean.TagsBean> tags) {
                this.tags = tags;
            }
        }
    }
}

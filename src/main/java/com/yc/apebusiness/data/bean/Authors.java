/*
 * Holds one page of authors' shops, each with its id, name, summary, an optional logo and four
 * counters. The outer class adds a data field to the shared response envelope; data carries the
 * page number and the list of shops, and nothing here does more than store and return values.
 */
package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * A page of authors (shops).
 */
public class Authors extends BaseBean {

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
         * Requesting page 2 and reading back 1 tells the caller there are no more shops to load.
         */
        private int page;
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<AuthorsBean> authors;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<AuthorsBean> getAuthors() {
            return authors;
        }

        public void setAuthors(List<AuthorsBean> authors) {
            this.authors = authors;
        }

        /**
         * One author's shop with its counts.
         */
        public static class AuthorsBean {

            /**
             * An int key; it reads 0 when absent, which looks the same as a real id of 0.
             */
            private int shop_id;
            private String shop_name;
            private String shop_summary;
            /**
             * May be null when the shop has no logo.
             */
            private ShopLogoImageBean shop_logo_image;
            /**
             * These four counters are ints returned as sent; each reads 0 when the body left it
             * out, which looks the same as a real zero.
             */
            private int product_count;
            private int volume_count;
            private int customized_completed_count;
            private int serve_employer_count;

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_summary() {
                return shop_summary;
            }

            public void setShop_summary(String shop_summary) {
                this.shop_summary = shop_summary;
            }

            /**
             * Check the result for null before calling getSmall_file_url, since a shop without a
             * logo returns null here.
             */
            public ShopLogoImageBean getShop_logo_image() {
                return shop_logo_image;
            }

            public void setShop_logo_image(ShopLogoImageBean shop_logo_image) {
                this.shop_logo_image = shop_logo_image;
            }

            public int getProduct_count() {
                return product_count;
            }

            public void setProduct_count(int product_count) {
                this.product_count = product_count;
            }

            public int getVolume_count() {
                return volume_count;
            }

            public void setVolume_count(int volume_count) {
                this.volume_count = volume_count;
            }

            public int getCustomized_completed_count() {
                return customized_completed_count;
            }

            public void setCustomized_completed_count(int customized_completed_count) {
                this.customized_completed_count = customized_completed_count;
            }

            public int getServe_employer_count() {
                return serve_employer_count;
            }

            public void setServe_employer_count(int serve_employer_count) {
                this.serve_employer_count = serve_employer_count;
            }

            /**
             * Same shape as the product beans' ImagesBean classes but a separate type, so values
             * cannot be passed between them.
             */
            public static class ShopLogoImageBean {

                private String small_file_url;

                public String getSmall_file_url() {
                    return small_file_url;
                }

                public void setSmall_file_url(String small_file_url) {
                    this.small_file_url = small_file_url;
                }
            }
        }
    }
}

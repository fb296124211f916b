/*
 * Models a contribution record as nested plain beans. The outer class extends BaseBean and holds
 * one DataBean. That DataBean holds the author message, shop id and name, submit time, and three
 * nested beans: one for the contribution file, one for its thumbnail URLs and one for the shop
 * logo URLs. The nested classes implement no interface and do no checking, so every field starts
 * at Java's default (null, 0) until its setter is called. Callers reach the data by chaining
 * getters, for example getData().getContribution_file().getFile_url(), and each link can be null.
 */
package com.yc.apebusiness.data.bean;

public class ContributionDetail extends BaseBean {

    /**
     * Stays null until setData is called; getData hands back that same reference, so callers must
     * null-check before chaining into it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder for the payload fields; it copies nothing and keeps references to whatever
     * nested beans are set.
     */
    public static class DataBean {
        private String author_message;
        private ContributionFileBean contribution_file;
        private ThumbnailFileBean thumbnail_file;
        /**
         * An int, unlike submit_time, so ids beyond 2147483647 cannot be stored here.
         */
        private int shop_id;
        private ShopLogoImageUrlBean shop_logo_image_url;
        private String shop_name;
        /**
         * Stored as a long and returned unconverted; any unit or time-zone handling happens in the
         * code that reads it.
         */
        private long submit_time;

        public String getAuthor_message() {
            return author_message;
        }

        public void setAuthor_message(String author_message) {
            this.author_message = author_message;
        }

        public ContributionFileBean getContribution_file() {
            return contribution_file;
        }

        public void setContribution_file(ContributionFileBean contribution_file) {
            this.contribution_file = contribution_file;
        }

        public ThumbnailFileBean getThumbnail_file() {
            return thumbnail_file;
        }

        public void setThumbnail_file(ThumbnailFileBean thumbnail_file) {
            this.thumbnail_file = thumbnail_file;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public ShopLogoImageUrlBean getShop_logo_image_url() {
            return shop_logo_image_url;
        }

        public void setShop_logo_image_url(ShopLogoImageUrlBean shop_logo_image_url) {
            this.shop_logo_image_url = shop_logo_image_url;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public long getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(long submit_time) {
            this.submit_time = submit_time;
        }

        /**
         * Describes the contributed file itself; file_size and file_length are both ints, so
         * either one caps at 2147483647.
         */
        public static class ContributionFileBean {
            private String file_name;
            private String file_format;
            private String file_url;
            private int file_size;
            private int file_length;

            public String getFile_name() {
                return file_name;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public String getFile_format() {
                return file_format;
            }

            public void setFile_format(String file_format) {
                this.file_format = file_format;
            }

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public int getFile_size() {
                return file_size;
            }

            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public int getFile_length() {
                return file_length;
            }

            public void setFile_length(int file_length) {
                this.file_length = file_length;
            }
        }

        /**
         * Has exactly the same three URL fields as ShopLogoImageUrlBean but is a separate type, so
         * an instance of one cannot be passed where the other is expected.
         */
        public static class ThumbnailFileBean {
            private String small_file_url;
            private String medium_file_url;
            private String big_file_url;

            public String getSmall_file_url() {
                return small_file_url;
            }

            public void setSmall_file_url(String small_file_url) {
                this.small_file_url = small_file_url;
            }

            public String getMedium_file_url() {
                return medium_file_url;
            }

            public void setMedium_file_url(String medium_file_url) {
                this.medium_file_url = medium_file_url;
            }

            public String getBig_file_url() {
                return big_file_url;
            }

            public void setBig_file_url(String big_file_url) {
                this.big_file_url = big_file_url;
            }
        }

        /**
         * Mirrors ThumbnailFileBean field for field; if the two shapes are meant to stay alike, a
         * change to one must be copied to the other by hand.
         */
        public static class ShopLogoImageUrlBean {
            private String small_file_url;
            private String medium_file_url;
            private String big_file_url;

            public String getSmall_file_url() {
                return small_file_url;
            }

            public void setSmall_file_url(String small_file_url) {
                this.small_file_url = small_file_url;
            }

            public String getMedium_file_url() {
                return medium_file_url;
            }

            public void setMedium_file_url(String medium_file_url) {
                this.medium_file_url = medium_file_url;
            }

            public String getBig_file_url() {
                return big_file_url;
            }

            public void setBig_file_url(String big_file_url) {
                this.big_file_url = big_file_url;
            }
        }
    }
}

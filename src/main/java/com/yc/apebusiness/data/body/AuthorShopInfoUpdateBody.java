/*
 * Holds the new shop name, summary and logo for a shop info update. The logo field is typed as the
 * ImageFile declared inside this class, which holds a file name, a format and four URLs for
 * original, small, medium and big versions. This file imports no other ImageFile, so every use of
 * that name here resolves to the nested one.
 */
package com.yc.apebusiness.data.body;

/**
 * 更新商铺名字、简介、头像
 */
public class AuthorShopInfoUpdateBody {

    /**
     * Each field stays null unless its setter is called. Nothing here supplies defaults.
     */
    private String shop_name;
    private String shop_summary;
    private ImageFile shop_logo_image;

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

    public ImageFile getShop_logo_image() {
        return shop_logo_image;
    }

    public void setShop_logo_image(ImageFile shop_logo_image) {
        this.shop_logo_image = shop_logo_image;
    }

    /**
     * Plain holder without Parcelable support. Turning one of the bean ImageFile objects used by
     * the other bodies into this type means copying its fields by hand.
     */
    public static class ImageFile {

        private String image_file_name;
        private String image_file_format;
        private String original_file_url;
        private String small_file_url;
        private String medium_file_url;
        private String big_file_url;

        public String getImage_file_name() {
            return image_file_name;
        }

        public void setImage_file_name(String image_file_name) {
            this.image_file_name = image_file_name;
        }

        public String getImage_file_format() {
            return image_file_format;
        }

        public void setImage_file_format(String image_file_format) {
            this.image_file_format = image_file_format;
        }

        public String getOriginal_file_url() {
            return original_file_url;
        }

        public void setOriginal_file_url(String original_file_url) {
            this.original_file_url = original_file_url;
        }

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

/*
 * Holds a shop-detail response: the same four envelope fields as the product list (code, message,
 * request, request_type) plus a DataBean with the shop's name, summary, contact fields, counters,
 * owning user id and logo image URLs. Every member is a plain getter or setter. There is no
 * validation, no Parcelable support and no link between fields, so values stay exactly as a caller
 * set them.
 */
package com.yc.apebusiness.data.bean;

/**
 * Declares its envelope fields directly instead of extending BaseBean as Products does, so it
 * cannot be used through a BaseBean reference.
 */
public class ShopInfo {

    private int code;
    private String message;
    private String request;
    private String request_type;
    /**
     * Stays null until setData is called; getData adds no default.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shop record: an id, name, summary, contact fields, counters, the owning user id, and the
     * logo given both as an id and as a nested URL object.
     */
    public static class DataBean {

        private int shop_id;
        private String auth_name;
        private String auth_phone_number;
        private String shop_name;
        private String shop_summary;
        /**
         * shop_logo_image_id and shop_logo_image are stored separately and nothing checks that
         * they refer to the same image.
         */
        private int shop_logo_image_id;
        private int product_count;
        private int volume_count;
        private int customized_completed_count;
        /**
         * All four counters are ints stored as given; no method derives, sums or bounds them.
         */
        private int serve_employer_count;
        private ShopLogoImageBean shop_logo_image;
        private int user_id;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getAuth_name() {
            return auth_name;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        public String getAuth_phone_number() {
            return auth_phone_number;
        }

        public void setAuth_phone_number(String auth_phone_number) {
            this.auth_phone_number = auth_phone_number;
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

        public int getShop_logo_image_id() {
            return shop_logo_image_id;
        }

        public void setShop_logo_image_id(int shop_logo_image_id) {
            this.shop_logo_image_id = shop_logo_image_id;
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

        public ShopLogoImageBean getShop_logo_image() {
            return shop_logo_image;
        }

        public void setShop_logo_image(ShopLogoImageBean shop_logo_image) {
            this.shop_logo_image = shop_logo_image;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Four logo URLs, including original_file_url, which ImagesBean in Products does not have.
         * This class is not Parcelable, so it cannot be written to a Parcel the way ImagesBean
         * can.
         */
        public static class ShopLogoImageBean {

            private String original_file_url;
            private String small_file_url;
            private String medium_file_url;
            private String big_file_url;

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
}

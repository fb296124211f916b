package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * Response of the home page advertisements: the BaseBean status fields plus the banner list.
 */
public class AdBanner extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Banner list in display order; the home banner shows the images in this order.
     */
    public static class DataBean {

        private List<AdvertisementsBean> advertisements;

        public List<AdvertisementsBean> getAdvertisements() {
            return advertisements;
        }

        public void setAdvertisements(List<AdvertisementsBean> advertisements) {
            this.advertisements = advertisements;
        }

        public static class AdvertisementsBean {

            private String ad_image_url;
            /**
             * 1 opens a product, 2 a customized demand (both by object_id), 3 the external URL.
             */
            private int ad_type_code;
            private int object_id;
            private String external_ad_url;

            public String getAd_image_url() {
                return ad_image_url;
            }

            public void setAd_image_url(String ad_image_url) {
                this.ad_image_url = ad_image_url;
            }

            public int getAd_type_code() {
                return ad_type_code;
            }

            public void setAd_type_code(int ad_type_code) {
                this.ad_type_code = ad_type_code;
            }

            public int getObject_id() {
                return object_id;
            }

            public void setObject_id(int object_id) {
                this.object_id = object_id;
            }

            public String getExternal_ad_url() {
                return external_ad_url;
            }

            public void setExternal_ad_url(String external_ad_url) {
                this.external_ad_url = external_ad_url;
            }
        }
    }
}

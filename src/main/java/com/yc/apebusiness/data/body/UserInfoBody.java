/*
 * Holds a profile update: seven string fields for names, sex, email, address and region, plus an
 * optional nested ImageFile that describes an uploaded avatar. Each field has a plain getter and
 * setter with the same snake_case name. The default constructor is the only one, so callers fill
 * the object field by field and leave unchanged fields null. ImageFile groups one image's name,
 * format and four URLs for the original, small, medium and big sizes.
 */
package com.yc.apebusiness.data.body;

/**
 * 更新用户信息
 * <p>
 * images is the new avatar; it stays null when the avatar is unchanged.
 */
public class UserInfoBody {

    private String nick_name;
    private String real_name;
    /**
     * sex is free text here; nothing in this class restricts its values.
     */
    private String sex;
    private String email;
    private String address;
    /**
     * region_code and region_name have separate setters and nothing ties them together, so a
     * caller changing one has to set the other to keep them consistent.
     */
    private String region_code;
    private String region_name;
    /**
     * Held by reference, so changes made to the ImageFile after setImages show through in this
     * body.
     */
    private ImageFile images;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public ImageFile getImages() {
        return images;
    }

    public void setImages(ImageFile images) {
        this.images = images;
    }

    /**
     * One uploaded image by name, format and its URLs.
     */
    public static class ImageFile {

        /**
         * The format is stored apart from the file name, so nothing checks that the name's
         * extension matches it.
         */
        private String image_file_name;
        private String image_file_format;
        /**
         * The four URLs are independent strings with nothing requiring all of them to be set; each
         * one defaults to null.
         */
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

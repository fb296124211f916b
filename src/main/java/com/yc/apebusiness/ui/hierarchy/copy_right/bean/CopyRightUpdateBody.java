package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import java.util.List;

public class CopyRightUpdateBody {
    private boolean product;
    private int product_id;
    /**
     * Unset, it is 0, the first entry of the code table beside it; no range check is made, so any
     * int is stored.
     */
    private int copyright_type_code;  //类型码 0文学作品 1艺术美术作品 2产品设计 3商标 4宣传片视频
    private String cooperation;
    private String remark;
    private String product_name;
    /**
     * Its default of 0 matches the table's entry for nothing uploaded, so an update body that
     * never sets it reports that state.
     */
    private int product_type_code;  // 类别码 0未上传 -- 数据存储-文学产品分类1诗词歌赋散文2长中短篇小说3人物传记4历史学术理工科哲学艺术宗教法律5思想学说6科技创新成果7网络互联网写文章图书8文学其他
    private String product_tag;
    private String product_intro;
    private String copyright_notice;
    private String phone;
    private String logo_image_url;
    private String product_detail;
    /**
     * A String, so its format is whatever the caller writes; nothing here parses or compares it.
     */
    private String first_public_time;
    private String author_intro;
    private String nation;
    private String job_unit;
    private String address;
    private String wechat;
    private String email;
    /**
     * Null until set; the setter keeps the caller's list and the getter returns that same object,
     * so changes through either side are shared.
     */
    private List<CopyrightFileBean> copyright_file;
    private int copyright_id;
    private int copyright_own_code; //写作者  0出版社  1写作者
    private String copyright_own;

    public int getCopyright_own_code() {
        return copyright_own_code;
    }

    public void setCopyright_own_code(int copyright_own_code) {
        this.copyright_own_code = copyright_own_code;
    }

    public String getCopyright_own() {
        return copyright_own;
    }

    public void setCopyright_own(String copyright_own) {
        this.copyright_own = copyright_own;
    }

    /**
     * A boolean, so the getter is isProduct rather than getProduct; it reads false until set.
     */
    public boolean isProduct() {
        return product;
    }

    public void setProduct(boolean product) {
        this.product = product;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getCopyright_type_code() {
        return copyright_type_code;
    }

    public void setCopyright_type_code(int copyright_type_code) {
        this.copyright_type_code = copyright_type_code;
    }

    public String getCooperation() {
        return cooperation;
    }

    public void setCooperation(String cooperation) {
        this.cooperation = cooperation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_type_code() {
        return product_type_code;
    }

    public void setProduct_type_code(int product_type_code) {
        this.product_type_code = product_type_code;
    }

    public String getProduct_tag() {
        return product_tag;
    }

    public void setProduct_tag(String product_tag) {
        this.product_tag = product_tag;
    }

    public String getProduct_intro() {
        return product_intro;
    }

    public void setProduct_intro(String product_intro) {
        this.product_intro = product_intro;
    }

    public String getCopyright_notice() {
        return copyright_notice;
    }

    public void setCopyright_notice(String copyright_notice) {
        this.copyright_notice = copyright_notice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo_image_url() {
        return logo_image_url;
    }

    public void setLogo_image_url(String logo_image_url) {
        this.logo_image_url = logo_image_url;
    }

    public String getProduct_detail() {
        return product_detail;
    }

    public void setProduct_detail(String product_detail) {
        this.product_detail = product_detail;
    }

    public String getFirst_public_time() {
        return first_public_time;
    }

    public void setFirst_public_time(String first_public_time) {
        this.first_public_time = first_public_time;
    }

    public String getAuthor_intro() {
        return author_intro;
    }

    public void setAuthor_intro(String author_intro) {
        this.author_intro = author_intro;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getJob_unit() {
        return job_unit;
    }

    public void setJob_unit(String job_unit) {
        this.job_unit = job_unit;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<CopyrightFileBean> getCopyright_file() {
        return copyright_file;
    }

    public void setCopyright_file(List<CopyrightFileBean> copyright_file) {
        this.copyright_file = copyright_file;
    }

    public int getCopyright_id() {
        return copyright_id;
    }

    public void setCopyright_id(int copyright_id) {
        this.copyright_id = copyright_id;
    }

    public static class CopyrightFileBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}

package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import java.util.List;

/**
 * Fields use snake_case, and every accessor reuses the field name verbatim, as in getProduct_name
 * or setCopyright_type_code, so renaming a field means renaming its getter and setter too or the
 * class no longer compiles. Members are not kept in one order: some fields are declared after
 * their accessors, and the outer accessors resume after the nested classes.
 */
public class CopyRightPublishBody {
    /**
     * A boolean, so its getter is isProduct rather than getProduct; a new body reads false until
     * setProduct(true) is called.
     */
    private boolean product;
    /**
     * Defaults to 0; nothing here rejects 0 or a negative ID, so a body built without
     * setProduct_id carries 0.
     */
    private int product_id;
    /**
     * Stays 0 unless set, which is the first entry in the code table beside it, so an unset body
     * looks like that first type; any int, including values past the table, is stored as given.
     */
    private int copyright_type_code;      //类型码 0文学作品 1艺术美术作品 2产品设计 3商标 4宣传片视频
    /**
     * Cooperation, remark and the other text fields that follow are stored exactly as passed, with
     * no trimming, length limit or format check, and read null until set.
     */
    private String cooperation;
    private String remark;
    private String product_name;
    /**
     * Its default of 0 matches the table's entry for nothing uploaded, so a body that never calls
     * setProduct_type_code reports that state; codes above the listed range or below 0 are kept
     * without complaint.
     */
    private int product_type_code;    // 类别码 0未上传 -- 数据存储-文学产品分类1诗词歌赋散文2长中短篇小说3人物传记4历史学术理工科哲学艺术宗教法律5思想学说6科技创新成果7网络互联网写文章图书8文学其他
    /**
     * The tag is one String, not a list; nothing here splits or joins several tags, so any packing
     * of more than one tag is left to the caller.
     */
    private String product_tag;
    private String product_intro;
    private String copyright_notice;
    /**
     * Kept as a String so leading zeros and a leading plus sign survive, which an int or long
     * would drop; no format check is made.
     */
    private String phone;
    /**
     * Stored as text; nothing here checks that it forms a valid URL or that the image exists.
     */
    private String logo_image_url;
    private String product_detail;
    private String first_public_time;
    private String author_intro;
    private String nation;
    private String job_unit;
    private String address;
    private String wechat;
    private String email;
    /**
     * Null until setCopyright_file is called; the setter keeps the caller's list object and the
     * getter returns that same object, so adding or removing items on either side changes what
     * this body holds.
     */
    private List<CopyrightFileBean> copyright_file;
    /**
     * Defaults to 0 when never set; any int is stored as given.
     */
    private int copyright_id;
    private String product_recommend;
    private String product_key_word;
    /**
     * Null until setCopyright_publish is called, so a chained read such as
     * getCopyright_publish().getPress() on a fresh body throws NullPointerException.
     */
    private CopyRightPublish copyright_publish;
    private String author_name;

    /**
     * Reads shop_id, which is declared just below; Java lets methods use fields declared anywhere
     * in the class body, so this order has no effect on behaviour.
     */
    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Declared between accessor pairs rather than with the other fields; it defaults to 0 when
     * never set.
     */
    private int shop_id;

    public int getCopyright_own_code() {
        return copyright_own_code;
    }

    public void setCopyright_own_code(int copyright_own_code) {
        this.copyright_own_code = copyright_own_code;
    }

    //写作者  0出版社  1写作者
    private int copyright_own_code;
    private String copyright_own;
    /**
     * Read through isPublish and written through setPublish, both placed at the end of the outer
     * class; false when unset.
     */
    private boolean publish;

    public String getCopyright_own() {
        return copyright_own;
    }

    public void setCopyright_own(String copyright_own) {
        this.copyright_own = copyright_own;
    }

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

    /**
     * Returns the stored list itself, or null if none was set; no copy is made.
     */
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

    public String getProduct_recommend() {
        return product_recommend;
    }

    public void setProduct_recommend(String product_recommend) {
        this.product_recommend = product_recommend;
    }

    public String getProduct_key_word() {
        return product_key_word;
    }

    public void setProduct_key_word(String product_key_word) {
        this.product_key_word = product_key_word;
    }

    /**
     * Returns the stored nested object itself, so setters called on the result change this body's
     * publication data directly.
     */
    public CopyRightPublish getCopyright_publish() {
        return copyright_publish;
    }

    public void setCopyright_publish(CopyRightPublish copyright_publish) {
        this.copyright_publish = copyright_publish;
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

    /**
     * Bundles publication details (catalogue, excerpt, edition, press, counts, price) with sixteen
     * use rights, each a holder string and a begin/end pair. Every field is independent and
     * nothing is checked or computed. As a static nested class it can be created without any outer
     * instance.
     */
    public static class CopyRightPublish {
        //目录
        private String catalogue;
        // 文字摘录
        private String excerpt;

        public String getCatalogue() {
            return catalogue;
        }

        public void setCatalogue(String catalogue) {
            this.catalogue = catalogue;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(String excerpt) {
            this.excerpt = excerpt;
        }

        /**
         * 版次
         */
        private String edition_area;
        //        丛书项
        private String series_items;
        //        附注
        private String note_that;

        /**
         * edition_area is a String while the edition field further down is an int; they are
         * separate values, and setting one leaves the other untouched.
         */
        public String getEdition_area() {
            return edition_area;
        }

        public void setEdition_area(String edition_area) {
            this.edition_area = edition_area;
        }

        public String getSeries_items() {
            return series_items;
        }

        public void setSeries_items(String series_items) {
            this.series_items = series_items;
        }

        public String getNote_that() {
            return note_that;
        }

        public void setNote_that(String note_that) {
            this.note_that = note_that;
        }

        /**
         * issn 标准编号
         */
        private String standard_book;
//        检索数据
        private String setrieve_data;

//        其他说明
        private String other_notes;


        /**
         * Held as a String so hyphens and a trailing X check character, which ISSN numbers can
         * carry, survive intact.
         */
        public String getStandard_book() {
            return standard_book;
        }

        public void setStandard_book(String standard_book) {
            this.standard_book = standard_book;
        }

        /**
         * The accessor names follow the field spelling setrieve_data exactly, so callers must use
         * getSetrieve_data and setSetrieve_data.
         */
        public String getSetrieve_data() {
            return setrieve_data;
        }

        public void setSetrieve_data(String setrieve_data) {
            this.setrieve_data = setrieve_data;
        }

        public String getOther_notes() {
            return other_notes;
        }

        public void setOther_notes(String other_notes) {
            this.other_notes = other_notes;
        }

        /**
         * press, issue and kempen are declared below their accessors; as with the other fields,
         * declaration order has no effect.
         */
        public String getPress() {
            return press;
        }

        public void setPress(String press) {
            this.press = press;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getKempen() {
            return kempen;
        }

        public void setKempen(String kempen) {
            this.kempen = kempen;
        }

        /**
         * 出版社
         */
        private String press;
        //期号
        private String issue;
        //坎平
        private String kempen;
        //印张
        private int sheet;
        //字数
        private int word_count;
        //版次
        private int edition;
        //印次
        private int impression;
        //印刷
        private int printing;
        //定价
        private double pricing;


        /**
         * An int, so a fractional value cannot be held: passing a double needs an explicit cast
         * that drops the fraction, for example (int) 12.5 gives 12.
         */
        public int getSheet() {
            return sheet;
        }

        public void setSheet(int sheet) {
            this.sheet = sheet;
        }

        /**
         * An int, so the largest count it can hold is 2147483647; an unset body reports 0.
         */
        public int getWord_count() {
            return word_count;
        }

        public void setWord_count(int word_count) {
            this.word_count = word_count;
        }

        /**
         * Unlike edition_area, this edition is numeric and defaults to 0.
         */
        public int getEdition() {
            return edition;
        }

        public void setEdition(int edition) {
            this.edition = edition;
        }

        public int getImpression() {
            return impression;
        }

        public void setImpression(int impression) {
            this.impression = impression;
        }

        public int getPrinting() {
            return printing;
        }

        public void setPrinting(int printing) {
            this.printing = printing;
        }

        /**
         * A double, so decimal prices are binary approximations: for example 0.1 + 0.2 evaluates
         * to 0.30000000000000004, and exact comparisons or sums of prices can differ in the last
         * digits. An unset price reads 0.0.
         */
        public double getPricing() {
            return pricing;
        }

        public void setPricing(double pricing) {
            this.pricing = pricing;
        }

        //        签约授权
        private String signature_user;          //签约人
        /**
         * Each use right from signature through other repeats one shape: a holder string plus a
         * begin and an end time as long values, defaulting to 0. Nothing here checks that begin
         * precedes end, and the code fixes no unit for these numbers.
         */
        private long signature_begin_time;
        private long signature_end_time;
        //修订
        private String revision_user;          //修订人
        private long revision_begin_time;
        private long revision_end_time;
        //        保护
        private String protect_user;          //保护人
        private long protect_begin_time;
        private long protect_end_time;
        //        复制
        private String copy_user;          //复制人
        private long copy_begin_time;
        private long copy_end_time;
        //发行
        private String publish_user;          //发行人
        private long publish_begin_time;
        private long publish_end_time;
        //出租
        private String hire_user;          //出租人
        private long hire_begin_time;
        private long hire_end_time;
        //展览
        private String show_user;          //展览人
        private long show_begin_time;
        private long show_end_time;
        //        表演
        private String perform_user;          //表演人
        private long perform_begin_time;
        private long perform_end_time;
        //放映
        private String project_user;          //放映人
        private long project_begin_time;
        private long project_end_time;
        //广播
        private String broadcast_user;          //广播人
        private long broadcast_begin_time;
        private long broadcast_end_time;
        //        信息网络
        private String network_user;          //信息网络人
        private long network_begin_time;
        private long network_end_time;
        //        摄制
        private String produce_user;          //摄制人
        private long produce_begin_time;
        private long produce_end_time;
        //        改编
        private String adapt_user;          //改编人
        private long adapt_begin_time;
        private long adapt_end_time;
        //        翻译
        private String translate_user;          //翻译人
        private long translate_begin_time;
        private long translate_end_time;

        //        编纂
        private String compilation_user;          //编纂人
        private long compilation_begin_time;
        private long compilation_end_time;
        //        其他使用方式
        private String other_user;          //其他使用用户
        private long other_begin_time;
        private long other_end_time;

        /**
         * The use-right accessors are not in field order: the begin/end getters and setters for
         * most rights come first, and the holder-string accessors for revision through other
         * follow in a second run further down.
         */
        public String getSignature_user() {
            return signature_user;
        }

        public void setSignature_user(String signature_user) {
            this.signature_user = signature_user;
        }

        public long getSignature_begin_time() {
            return signature_begin_time;
        }

        public void setSignature_begin_time(long signature_begin_time) {
            this.signature_begin_time = signature_begin_time;
        }

        public long getSignature_end_time() {
            return signature_end_time;
        }

        public void setSignature_end_time(long signature_end_time) {
            this.signature_end_time = signature_end_time;
        }

        /**
         * Only revision's end-time pair sits here; getRevision_user and getRevision_begin_time
         * appear further down, after the other end-time accessors.
         */
        public long getRevision_end_time() {
            return revision_end_time;
        }

        public void setRevision_end_time(long revision_end_time) {
            this.revision_end_time = revision_end_time;
        }

        public long getProtect_begin_time() {
            return protect_begin_time;
        }

        public void setProtect_begin_time(long protect_begin_time) {
            this.protect_begin_time = protect_begin_time;
        }

        public long getProtect_end_time() {
            return protect_end_time;
        }

        public void setProtect_end_time(long protect_end_time) {
            this.protect_end_time = protect_end_time;
        }

        public long getCopy_begin_time() {
            return copy_begin_time;
        }

        public void setCopy_begin_time(long copy_begin_time) {
            this.copy_begin_time = copy_begin_time;
        }

        public long getCopy_end_time() {
            return copy_end_time;
        }

        public void setCopy_end_time(long copy_end_time) {
            this.copy_end_time = copy_end_time;
        }

        /**
         * These publish_* accessors belong to the nested block and are unrelated to the outer
         * boolean publish flag read by isPublish.
         */
        public long getPublish_begin_time() {
            return publish_begin_time;
        }

        public void setPublish_begin_time(long publish_begin_time) {
            this.publish_begin_time = publish_begin_time;
        }

        public long getPublish_end_time() {
            return publish_end_time;
        }

        public void setPublish_end_time(long publish_end_time) {
            this.publish_end_time = publish_end_time;
        }

        public long getHire_begin_time() {
            return hire_begin_time;
        }

        public void setHire_begin_time(long hire_begin_time) {
            this.hire_begin_time = hire_begin_time;
        }

        public long getHire_end_time() {
            return hire_end_time;
        }

        public void setHire_end_time(long hire_end_time) {
            this.hire_end_time = hire_end_time;
        }

        public long getShow_begin_time() {
            return show_begin_time;
        }

        public void setShow_begin_time(long show_begin_time) {
            this.show_begin_time = show_begin_time;
        }

        public long getShow_end_time() {
            return show_end_time;
        }

        public void setShow_end_time(long show_end_time) {
            this.show_end_time = show_end_time;
        }

        public long getPerform_begin_time() {
            return perform_begin_time;
        }

        public void setPerform_begin_time(long perform_begin_time) {
            this.perform_begin_time = perform_begin_time;
        }

        public long getPerform_end_time() {
            return perform_end_time;
        }

        public void setPerform_end_time(long perform_end_time) {
            this.perform_end_time = perform_end_time;
        }

        public long getProject_begin_time() {
            return project_begin_time;
        }

        public void setProject_begin_time(long project_begin_time) {
            this.project_begin_time = project_begin_time;
        }

        public long getProject_end_time() {
            return project_end_time;
        }

        public void setProject_end_time(long project_end_time) {
            this.project_end_time = project_end_time;
        }

        public long getBroadcast_begin_time() {
            return broadcast_begin_time;
        }

        public void setBroadcast_begin_time(long broadcast_begin_time) {
            this.broadcast_begin_time = broadcast_begin_time;
        }

        public long getBroadcast_end_time() {
            return broadcast_end_time;
        }

        public void setBroadcast_end_time(long broadcast_end_time) {
            this.broadcast_end_time = broadcast_end_time;
        }

        public long getNetwork_begin_time() {
            return network_begin_time;
        }

        public void setNetwork_begin_time(long network_begin_time) {
            this.network_begin_time = network_begin_time;
        }

        public long getNetwork_end_time() {
            return network_end_time;
        }

        public void setNetwork_end_time(long network_end_time) {
            this.network_end_time = network_end_time;
        }

        public long getProduce_begin_time() {
            return produce_begin_time;
        }

        public void setProduce_begin_time(long produce_begin_time) {
            this.produce_begin_time = produce_begin_time;
        }

        public long getProduce_end_time() {
            return produce_end_time;
        }

        public void setProduce_end_time(long produce_end_time) {
            this.produce_end_time = produce_end_time;
        }

        public long getAdapt_begin_time() {
            return adapt_begin_time;
        }

        public void setAdapt_begin_time(long adapt_begin_time) {
            this.adapt_begin_time = adapt_begin_time;
        }

        public long getAdapt_end_time() {
            return adapt_end_time;
        }

        public void setAdapt_end_time(long adapt_end_time) {
            this.adapt_end_time = adapt_end_time;
        }

        public long getTranslate_begin_time() {
            return translate_begin_time;
        }

        public void setTranslate_begin_time(long translate_begin_time) {
            this.translate_begin_time = translate_begin_time;
        }

        public long getTranslate_end_time() {
            return translate_end_time;
        }

        public void setTranslate_end_time(long translate_end_time) {
            this.translate_end_time = translate_end_time;
        }

        public long getCompilation_begin_time() {
            return compilation_begin_time;
        }

        public void setCompilation_begin_time(long compilation_begin_time) {
            this.compilation_begin_time = compilation_begin_time;
        }

        public long getCompilation_end_time() {
            return compilation_end_time;
        }

        public void setCompilation_end_time(long compilation_end_time) {
            this.compilation_end_time = compilation_end_time;
        }

        public long getOther_begin_time() {
            return other_begin_time;
        }

        public void setOther_begin_time(long other_begin_time) {
            this.other_begin_time = other_begin_time;
        }

        public long getOther_end_time() {
            return other_end_time;
        }

        public void setOther_end_time(long other_end_time) {
            this.other_end_time = other_end_time;
        }

        /**
         * Start of the second run: the holder-string accessors for each right, plus revision's
         * begin time, which the first run leaves out.
         */
        public String getRevision_user() {
            return revision_user;
        }

        public void setRevision_user(String revision_user) {
            this.revision_user = revision_user;
        }

        public long getRevision_begin_time() {
            return revision_begin_time;
        }

        public void setRevision_begin_time(long revision_begin_time) {
            this.revision_begin_time = revision_begin_time;
        }

        public String getProtect_user() {
            return protect_user;
        }

        public void setProtect_user(String protect_user) {
            this.protect_user = protect_user;
        }

        public String getCopy_user() {
            return copy_user;
        }

        public void setCopy_user(String copy_user) {
            this.copy_user = copy_user;
        }

        public String getPublish_user() {
            return publish_user;
        }

        public void setPublish_user(String publish_user) {
            this.publish_user = publish_user;
        }

        public String getHire_user() {
            return hire_user;
        }

        public void setHire_user(String hire_user) {
            this.hire_user = hire_user;
        }

        public String getShow_user() {
            return show_user;
        }

        public void setShow_user(String show_user) {
            this.show_user = show_user;
        }

        public String getPerform_user() {
            return perform_user;
        }

        public void setPerform_user(String perform_user) {
            this.perform_user = perform_user;
        }

        public String getProject_user() {
            return project_user;
        }

        public void setProject_user(String project_user) {
            this.project_user = project_user;
        }

        public String getBroadcast_user() {
            return broadcast_user;
        }

        public void setBroadcast_user(String broadcast_user) {
            this.broadcast_user = broadcast_user;
        }

        public String getNetwork_user() {
            return network_user;
        }

        public void setNetwork_user(String network_user) {
            this.network_user = network_user;
        }

        public String getProduce_user() {
            return produce_user;
        }

        public void setProduce_user(String produce_user) {
            this.produce_user = produce_user;
        }

        public String getAdapt_user() {
            return adapt_user;
        }

        public void setAdapt_user(String adapt_user) {
            this.adapt_user = adapt_user;
        }

        public String getTranslate_user() {
            return translate_user;
        }

        public void setTranslate_user(String translate_user) {
            this.translate_user = translate_user;
        }

        public String getCompilation_user() {
            return compilation_user;
        }

        public void setCompilation_user(String compilation_user) {
            this.compilation_user = compilation_user;
        }

        public String getOther_user() {
            return other_user;
        }

        public void setOther_user(String other_user) {
            this.other_user = other_user;
        }

        /**
         * cooperative_publish is declared after this pair, at the very end of the nested class; it
         * is a String and reads null until set.
         */
        public String getCooperative_publish() {
            return cooperative_publish;
        }

        public void setCooperative_publish(String cooperative_publish) {
            this.cooperative_publish = cooperative_publish;
        }

        private String cooperative_publish;

    }

    /**
     * The outer class's accessors resume here after the two nested classes; author_name itself is
     * declared with the other outer fields near the top.
     */
    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}

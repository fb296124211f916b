package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yc.apebusiness.data.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseBean and adds a single DataBean payload; no Parcel methods are declared at this
 * level, so the Parcel support shown here lives in DataBean and the types nested inside it.
 */
public class CopyRightDetail extends BaseBean {

    /**
     * Null until setData is called or until something fills it by other means, so code reading
     * getData has to handle a missing payload.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself rather than a copy, so changes made through the result are
     * changes to this object's payload.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload record; its Parcelable implementation lets it travel in an Intent or Bundle on
     * its own, and it pulls its nested publish bean and both lists along with it when written.
     */
    public static class DataBean implements Parcelable {

        private int copyright_id;
        private int copyright_own_code;
        private String copyright_own_name;
        private String copyright_own;

        /**
         * Parcel has no boolean field write here, so product, publish, like and review each travel
         * as a single byte, 1 for true and 0 for false.
         */
        private boolean product;
        private int product_id;
        private int copyright_type_code;
        private String copyright_type_name;

        private String cooperation;
        private String remark;

        /**
         * The product and contact strings below all travel with writeString, which also carries
         * null, so a field left null before writing comes back null after reading.
         */
        private String product_name;
        private int product_type_code;
        private String product_tag;
        private String product_intro;
        private String copyright_notice;
        private String phone;
        private String logo_image_url;
        private String product_detail;
        /**
         * The only long in DataBean; it is written with writeLong and read with readLong, and
         * changing its type on one side only would shift every value read after it.
         */
        private long first_public_time;
        private String author_intro;
        private String nation;
        private String job_unit;
        private String address;
        private String wechat;
        private String email;
        private boolean publish;
        private String product_recommend;
        private String product_key_word;
        private String product_type_name;
        private int shop_id;
        private String shop_name;
        private boolean like;
        private String title;
        private boolean review;
        private int author_user_id;
        private int like_count;
        private int file_type_code;
        private String auth_name;
        private CopyrightPublishBean copyright_publish;
        /**
         * Null after the no-arg constructor, but never null after the Parcel constructor, which
         * always installs a fresh ArrayList before filling it.
         */
        private List<CopyrightFileBean> copyright_file;
        private List<CopyrightProductTagBean> copyright_product_tag;


        public int getCopyright_id() {
            return copyright_id;
        }

        public void setCopyright_id(int copyright_id) {
            this.copyright_id = copyright_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getCopyright_own_code() {
            return copyright_own_code;
        }

        public void setCopyright_own_code(int copyright_own_code) {
            this.copyright_own_code = copyright_own_code;
        }

        public String getCopyright_own_name() {
            return copyright_own_name;
        }

        public void setCopyright_own_name(String copyright_own_name) {
            this.copyright_own_name = copyright_own_name;
        }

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

        public String getCopyright_type_name() {
            return copyright_type_name;
        }

        public void setCopyright_type_name(String copyright_type_name) {
            this.copyright_type_name = copyright_type_name;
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

        public long getFirst_public_time() {
            return first_public_time;
        }

        public void setFirst_public_time(long first_public_time) {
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

        public boolean isPublish() {
            return publish;
        }

        public void setPublish(boolean publish) {
            this.publish = publish;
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

        public String getProduct_type_name() {
            return product_type_name;
        }

        public void setProduct_type_name(String product_type_name) {
            this.product_type_name = product_type_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isReview() {
            return review;
        }

        public void setReview(boolean review) {
            this.review = review;
        }

        public int getAuthor_user_id() {
            return author_user_id;
        }

        public void setAuthor_user_id(int author_user_id) {
            this.author_user_id = author_user_id;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getFile_type_code() {
            return file_type_code;
        }

        public void setFile_type_code(int file_type_code) {
            this.file_type_code = file_type_code;
        }

        public String getAuth_name() {
            return auth_name;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        public CopyrightPublishBean getCopyright_publish() {
            return copyright_publish;
        }

        public void setCopyright_publish(CopyrightPublishBean copyright_publish) {
            this.copyright_publish = copyright_publish;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this bean and what the next writeToParcel will emit.
         */
        public List<CopyrightFileBean> getCopyright_file() {
            return copyright_file;
        }

        public void setCopyright_file(List<CopyrightFileBean> copyright_file) {
            this.copyright_file = copyright_file;
        }

        /**
         * Returns the stored list itself; each group inside it also exposes its own child list the
         * same way.
         */
        public List<CopyrightProductTagBean> getCopyright_product_tag() {
            return copyright_product_tag;
        }

        public void setCopyright_product_tag(List<CopyrightProductTagBean> copyright_product_tag) {
            this.copyright_product_tag = copyright_product_tag;
        }

        /**
         * Returns 0 because none of the written values is a file descriptor, which is the case the
         * Parcelable contents flag would mark.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.copyright_id);
            dest.writeInt(this.shop_id);
            dest.writeInt(this.copyright_own_code);
            dest.writeString(this.copyright_own_name);
            dest.writeString(this.copyright_own);
            // Maps true to byte 1 and false to byte 0; the reader treats any nonzero byte as true.
            dest.writeByte(this.product ? (byte) 1 : (byte) 0);
            dest.writeInt(this.product_id);
            dest.writeInt(this.copyright_type_code);
            dest.writeString(this.copyright_type_name);
            dest.writeString(this.cooperation);
            dest.writeString(this.remark);
            dest.writeString(this.product_name);
            dest.writeInt(this.product_type_code);
            dest.writeString(this.product_tag);
            dest.writeString(this.product_intro);
            dest.writeString(this.copyright_notice);
            dest.writeString(this.phone);
            dest.writeString(this.logo_image_url);
            dest.writeString(this.product_detail);
            // A long takes eight bytes in the Parcel against four for an int, which is one reason
            // the reader must call readLong at exactly this point.
            dest.writeLong(this.first_public_time);
            dest.writeString(this.author_intro);
            dest.writeString(this.nation);
            dest.writeString(this.job_unit);
            dest.writeString(this.address);
            dest.writeString(this.wechat);
            dest.writeString(this.email);
            dest.writeByte(this.publish ? (byte) 1 : (byte) 0);
            dest.writeString(this.product_recommend);
            dest.writeString(this.product_key_word);
            dest.writeString(this.product_type_name);
            dest.writeString(this.shop_name);
            dest.writeByte(this.like ? (byte) 1 : (byte) 0);
            dest.writeString(this.title);
            dest.writeByte(this.review ? (byte) 1 : (byte) 0);
            dest.writeInt(this.author_user_id);
            dest.writeInt(this.like_count);
            dest.writeInt(this.file_type_code);
            dest.writeString(this.auth_name);
            // Writes the nested bean's class name and then calls its own writeToParcel with the
            // same flags, so the publish data sits inline between auth_name and the file list.
            dest.writeParcelable(this.copyright_publish, flags);
            dest.writeList(this.copyright_file);
            dest.writeList(this.copyright_product_tag);
        }

        /**
         * Leaves every field at its Java default, so ints are 0, flags are false and all strings,
         * the publish bean and both lists are null until a setter runs.
         */
        public DataBean() {
        }

        /**
         * Rebuilds a DataBean by reading the Parcel in the same sequence writeToParcel used; it is
         * reached through CREATOR.createFromParcel, and a Parcel written by any other layout would
         * leave fields holding values meant for their neighbours.
         */
        protected DataBean(Parcel in) {
            this.copyright_id = in.readInt();
            this.shop_id = in.readInt();
            this.copyright_own_code = in.readInt();
            this.copyright_own_name = in.readString();
            this.copyright_own = in.readString();
            // Any nonzero byte reads back as true, matching the 1 or 0 written for product.
            this.product = in.readByte() != 0;
            this.product_id = in.readInt();
            this.copyright_type_code = in.readInt();
            this.copyright_type_name = in.readString();
            this.cooperation = in.readString();
            this.remark = in.readString();
            this.product_name = in.readString();
            this.product_type_code = in.readInt();
            this.product_tag = in.readString();
            this.product_intro = in.readString();
            this.copyright_notice = in.readString();
            this.phone = in.readString();
            this.logo_image_url = in.readString();
            this.product_detail = in.readString();
            // Must stay a readLong at this exact position to mirror writeLong in writeToParcel.
            this.first_public_time = in.readLong();
            this.author_intro = in.readString();
            this.nation = in.readString();
            this.job_unit = in.readString();
            this.address = in.readString();
            this.wechat = in.readString();
            this.email = in.readString();
            this.publish = in.readByte() != 0;
            this.product_recommend = in.readString();
            this.product_key_word = in.readString();
            this.product_type_name = in.readString();
            this.shop_name = in.readString();
            this.like = in.readByte() != 0;
            this.title = in.readString();
            this.review = in.readByte() != 0;
            this.author_user_id = in.readInt();
            this.like_count = in.readInt();
            this.file_type_code = in.readInt();
            this.auth_name = in.readString();
            this.copyright_publish = in.readParcelable(CopyrightPublishBean.class.getClassLoader());
            // A new list is created first because readList fills the list it is given rather than
            // returning one; the field is therefore never null after this constructor, even if it
            // was null when written.
            this.copyright_file = new ArrayList<CopyrightFileBean>();
            in.readList(this.copyright_file, CopyrightFileBean.class.getClassLoader());
            this.copyright_product_tag = new ArrayList<CopyrightProductTagBean>();
            in.readList(this.copyright_product_tag, CopyrightProductTagBean.class.getClassLoader());
        }

        /**
         * Parcelable requires this static CREATOR field; the Parcel machinery looks it up by name
         * to rebuild DataBean instances and arrays of them.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            // Delegates to the protected Parcel constructor so all read order lives in one place.
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            // Returns an array of the given size with every slot null, as the Parcelable contract
            // expects for creating typed arrays.
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Nested publishing record inside DataBean; it is written inline through writeParcelable
         * and rebuilt with its own CREATOR, and its 67 fields follow the same write-then-read
         * order rule.
         */
        public static class CopyrightPublishBean implements Parcelable {

            private int copyright_id;
            private String catalogue;
            private String excerpt;
            private String series_items;
            private String note_that;
            private String standard_book;
            private String setrieve_data;
            private String other_notes;
            private String press;
            private String issue;
            private String kempen;
            /**
             * The five ints sheet, word_count, edition, impression and printing follow the strings
             * in the Parcel, each as a four-byte int.
             */
            private int sheet;
            private int word_count;
            private int edition;
            private int impression;
            private int printing;
            /**
             * The block below repeats one pattern sixteen times, signature through other: a user
             * string followed by a begin long and an end long, written and read as a triple in
             * that order.
             */
            private String signature_user;
            private long signature_begin_time;
            private long signature_end_time;
            private String revision_user;
            private long revision_begin_time;
            private long revision_end_time;
            private String protect_user;
            private long protect_begin_time;
            private long protect_end_time;
            private String copy_user;
            private long copy_begin_time;
            private long copy_end_time;
            private String publish_user;
            private long publish_begin_time;
            private long publish_end_time;
            private String hire_user;
            private long hire_begin_time;
            private long hire_end_time;
            private String show_user;
            private long show_begin_time;
            private long show_end_time;
            private String perform_user;
            private long perform_begin_time;
            private long perform_end_time;
            private String project_user;
            private long project_begin_time;
            private long project_end_time;
            private String broadcast_user;
            private long broadcast_begin_time;
            private long broadcast_end_time;
            private String network_user;
            private long network_begin_time;
            private long network_end_time;
            private String produce_user;
            private long produce_begin_time;
            private long produce_end_time;
            private String adapt_user;
            private long adapt_begin_time;
            private long adapt_end_time;
            private String translate_user;
            private long translate_begin_time;
            private long translate_end_time;
            private String compilation_user;
            private long compilation_begin_time;
            private long compilation_end_time;
            private String other_user;
            private long other_begin_time;
            private long other_end_time;

            public int getCopyright_id() {
                return copyright_id;
            }

            public void setCopyright_id(int copyright_id) {
                this.copyright_id = copyright_id;
            }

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

            public String getStandard_book() {
                return standard_book;
            }

            public void setStandard_book(String standard_book) {
                this.standard_book = standard_book;
            }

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

            public int getSheet() {
                return sheet;
            }

            public void setSheet(int sheet) {
                this.sheet = sheet;
            }

            public int getWord_count() {
                return word_count;
            }

            public void setWord_count(int word_count) {
                this.word_count = word_count;
            }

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

            public long getRevision_end_time() {
                return revision_end_time;
            }

            public void setRevision_end_time(long revision_end_time) {
                this.revision_end_time = revision_end_time;
            }

            public String getProtect_user() {
                return protect_user;
            }

            public void setProtect_user(String protect_user) {
                this.protect_user = protect_user;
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

            public String getCopy_user() {
                return copy_user;
            }

            public void setCopy_user(String copy_user) {
                this.copy_user = copy_user;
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

            public String getPublish_user() {
                return publish_user;
            }

            public void setPublish_user(String publish_user) {
                this.publish_user = publish_user;
            }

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

            public String getHire_user() {
                return hire_user;
            }

            public void setHire_user(String hire_user) {
                this.hire_user = hire_user;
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

            public String getShow_user() {
                return show_user;
            }

            public void setShow_user(String show_user) {
                this.show_user = show_user;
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

            public String getPerform_user() {
                return perform_user;
            }

            public void setPerform_user(String perform_user) {
                this.perform_user = perform_user;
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

            public String getProject_user() {
                return project_user;
            }

            public void setProject_user(String project_user) {
                this.project_user = project_user;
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

            public String getBroadcast_user() {
                return broadcast_user;
            }

            public void setBroadcast_user(String broadcast_user) {
                this.broadcast_user = broadcast_user;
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

            public String getNetwork_user() {
                return network_user;
            }

            public void setNetwork_user(String network_user) {
                this.network_user = network_user;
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

            public String getProduce_user() {
                return produce_user;
            }

            public void setProduce_user(String produce_user) {
                this.produce_user = produce_user;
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

            public String getAdapt_user() {
                return adapt_user;
            }

            public void setAdapt_user(String adapt_user) {
                this.adapt_user = adapt_user;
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

            public String getTranslate_user() {
                return translate_user;
            }

            public void setTranslate_user(String translate_user) {
                this.translate_user = translate_user;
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

            public String getCompilation_user() {
                return compilation_user;
            }

            public void setCompilation_user(String compilation_user) {
                this.compilation_user = compilation_user;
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

            public String getOther_user() {
                return other_user;
            }

            public void setOther_user(String other_user) {
                this.other_user = other_user;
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
             * Leaves every field at its default, including pricing as 0.0 and the three strings
             * declared below as null.
             */
            public CopyrightPublishBean() {
            }

            private String cooperative_publish;
            private String edition_area;
            /**
             * A double, so it uses writeDouble and readDouble; changing it to float or int on one
             * side only would misalign every later value.
             */
            private double pricing;

            public String getCooperative_publish() {
                return cooperative_publish;
            }

            public void setCooperative_publish(String cooperative_publish) {
                this.cooperative_publish = cooperative_publish;
            }

            public String getEdition_area() {
                return edition_area;
            }

            public void setEdition_area(String edition_area) {
                this.edition_area = edition_area;
            }

            public double getPricing() {
                return pricing;
            }

            public void setPricing(double pricing) {
                this.pricing = pricing;
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.copyright_id);
                // Pricing goes second, before edition_area and cooperative_publish, even though it
                // is declared last; the reader takes it with readDouble at this same step.
                dest.writeDouble(this.pricing);
                dest.writeString(this.edition_area);
                dest.writeString(this.cooperative_publish);
                dest.writeString(this.catalogue);
                dest.writeString(this.excerpt);
                dest.writeString(this.series_items);
                dest.writeString(this.note_that);
                dest.writeString(this.standard_book);
                dest.writeString(this.setrieve_data);
                dest.writeString(this.other_notes);
                dest.writeString(this.press);
                dest.writeString(this.issue);
                dest.writeString(this.kempen);
                // The five counts go after kempen as ints; reading any of them as a long would
                // swallow the next value.
                dest.writeInt(this.sheet);
                dest.writeInt(this.word_count);
                dest.writeInt(this.edition);
                dest.writeInt(this.impression);
                dest.writeInt(this.printing);
                // From here each rights kind is a triple of user string, begin long and end long;
                // for signature that is writeString, writeLong, writeLong, and the reader repeats
                // readString, readLong, readLong at the same point.
                dest.writeString(this.signature_user);
                dest.writeLong(this.signature_begin_time);
                dest.writeLong(this.signature_end_time);
                dest.writeString(this.revision_user);
                dest.writeLong(this.revision_begin_time);
                dest.writeLong(this.revision_end_time);
                dest.writeString(this.protect_user);
                dest.writeLong(this.protect_begin_time);
                dest.writeLong(this.protect_end_time);
                dest.writeString(this.copy_user);
                dest.writeLong(this.copy_begin_time);
                dest.writeLong(this.copy_end_time);
                dest.writeString(this.publish_user);
                dest.writeLong(this.publish_begin_time);
                dest.writeLong(this.publish_end_time);
                dest.writeString(this.hire_user);
                dest.writeLong(this.hire_begin_time);
                dest.writeLong(this.hire_end_time);
                dest.writeString(this.show_user);
                dest.writeLong(this.show_begin_time);
                dest.writeLong(this.show_end_time);
                dest.writeString(this.perform_user);
                dest.writeLong(this.perform_begin_time);
                dest.writeLong(this.perform_end_time);
                dest.writeString(this.project_user);
                dest.writeLong(this.project_begin_time);
                dest.writeLong(this.project_end_time);
                dest.writeString(this.broadcast_user);
                dest.writeLong(this.broadcast_begin_time);
                dest.writeLong(this.broadcast_end_time);
                dest.writeString(this.network_user);
                dest.writeLong(this.network_begin_time);
                dest.writeLong(this.network_end_time);
                dest.writeString(this.produce_user);
                dest.writeLong(this.produce_begin_time);
                dest.writeLong(this.produce_end_time);
                dest.writeString(this.adapt_user);
                dest.writeLong(this.adapt_begin_time);
                dest.writeLong(this.adapt_end_time);
                dest.writeString(this.translate_user);
                dest.writeLong(this.translate_begin_time);
                dest.writeLong(this.translate_end_time);
                dest.writeString(this.compilation_user);
                dest.writeLong(this.compilation_begin_time);
                dest.writeLong(this.compilation_end_time);
                // The last triple, other, closes the record; DataBean then continues with its file
                // list right after these bytes.
                dest.writeString(this.other_user);
                dest.writeLong(this.other_begin_time);
                dest.writeLong(this.other_end_time);
            }

            /**
             * Rebuilds the publish record in the exact order writeToParcel emitted it; it is
             * called by CREATOR, which DataBean's readParcelable reaches through the class loader.
             */
            protected CopyrightPublishBean(Parcel in) {
                this.copyright_id = in.readInt();
                // readDouble here pairs with writeDouble(pricing) as the second value.
                this.pricing = in.readDouble();
                this.edition_area = in.readString();
                this.cooperative_publish = in.readString();
                this.catalogue = in.readString();
                this.excerpt = in.readString();
                this.series_items = in.readString();
                this.note_that = in.readString();
                this.standard_book = in.readString();
                this.setrieve_data = in.readString();
                this.other_notes = in.readString();
                this.press = in.readString();
                this.issue = in.readString();
                this.kempen = in.readString();
                this.sheet = in.readInt();
                this.word_count = in.readInt();
                this.edition = in.readInt();
                this.impression = in.readInt();
                this.printing = in.readInt();
                // Each triple is read back string, long, long, matching the writer.
                this.signature_user = in.readString();
                this.signature_begin_time = in.readLong();
                this.signature_end_time = in.readLong();
                this.revision_user = in.readString();
                this.revision_begin_time = in.readLong();
                this.revision_end_time = in.readLong();
                this.protect_user = in.readString();
                this.protect_begin_time = in.readLong();
                this.protect_end_time = in.readLong();
                this.copy_user = in.readString();
                this.copy_begin_time = in.readLong();
                this.copy_end_time = in.readLong();
                this.publish_user = in.readString();
                this.publish_begin_time = in.readLong();
                this.publish_end_time = in.readLong();
                this.hire_user = in.readString();
                this.hire_begin_time = in.readLong();
                this.hire_end_time = in.readLong();
                this.show_user = in.readString();
                this.show_begin_time = in.readLong();
                this.show_end_time = in.readLong();
                this.perform_user = in.readString();
                this.perform_begin_time = in.readLong();
                this.perform_end_time = in.readLong();
                this.project_user = in.readString();
                this.project_begin_time = in.readLong();
                this.project_end_time = in.readLong();
                this.broadcast_user = in.readString();
                this.broadcast_begin_time = in.readLong();
                this.broadcast_end_time = in.readLong();
                this.network_user = in.readString();
                this.network_begin_time = in.readLong();
                this.network_end_time = in.readLong();
                this.produce_user = in.readString();
                this.produce_begin_time = in.readLong();
                this.produce_end_time = in.readLong();
                this.adapt_user = in.readString();
                this.adapt_begin_time = in.readLong();
                this.adapt_end_time = in.readLong();
                this.translate_user = in.readString();
                this.translate_begin_time = in.readLong();
                this.translate_end_time = in.readLong();
                this.compilation_user = in.readString();
                this.compilation_begin_time = in.readLong();
                this.compilation_end_time = in.readLong();
                this.other_user = in.readString();
                this.other_begin_time = in.readLong();
                this.other_end_time = in.readLong();
            }

            /**
             * Creator is the interface nested in Parcelable and is visible here because the class
             * implements Parcelable, so this is the same type the other beans spell as
             * Parcelable.Creator.
             */
            public static final Creator<CopyrightPublishBean> CREATOR = new Creator<CopyrightPublishBean>() {
                @Override
                public CopyrightPublishBean createFromParcel(Parcel source) {
                    return new CopyrightPublishBean(source);
                }

                @Override
                public CopyrightPublishBean[] newArray(int size) {
                    return new CopyrightPublishBean[size];
                }
            };
        }

        public static class CopyrightFileBean implements Parcelable {

            /**
             * The only field and the only value written to the Parcel; null is carried through
             * writeString and comes back as null.
             */
            private String file_url;

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            /**
             * Leaves file_url null until set.
             */
            public CopyrightFileBean() {
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes just file_url; when this bean is an element of a list, writeList has already
             * written the class name in front of it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.file_url);
            }

            /**
             * Reads the one string written by writeToParcel.
             */
            protected CopyrightFileBean(Parcel in) {
                this.file_url = in.readString();
            }

            /**
             * Lets readList in DataBean rebuild each file entry once it has resolved the class by
             * name.
             */
            public static final Parcelable.Creator<CopyrightFileBean> CREATOR = new Parcelable.Creator<CopyrightFileBean>() {
                @Override
                public CopyrightFileBean createFromParcel(Parcel source) {
                    return new CopyrightFileBean(source);
                }

                @Override
                public CopyrightFileBean[] newArray(int size) {
                    return new CopyrightFileBean[size];
                }
            };
        }

        public static class CopyrightProductTagBean implements Parcelable {

            /**
             * Written first as an int, ahead of the name and the child list.
             */
            private int tag_type_code;
            private String tag_type_name;
            /**
             * Null after the no-arg constructor; after reading from a Parcel it is always a fresh
             * ArrayList, possibly empty.
             */
            private List<ChildTagsBean> child_tags;

            public int getTag_type_code() {
                return tag_type_code;
            }

            public void setTag_type_code(int tag_type_code) {
                this.tag_type_code = tag_type_code;
            }

            public String getTag_type_name() {
                return tag_type_name;
            }

            public void setTag_type_name(String tag_type_name) {
                this.tag_type_name = tag_type_name;
            }

            /**
             * Returns the stored list itself, so changes made through it change this group.
             */
            public List<ChildTagsBean> getChild_tags() {
                return child_tags;
            }

            public void setChild_tags(List<ChildTagsBean> child_tags) {
                this.child_tags = child_tags;
            }

            /**
             * Leaves code at 0 and both name and children null until set.
             */
            public CopyrightProductTagBean() {
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the code, the name and then the child list, so a DataBean with two groups of
             * three children each emits two group records, each followed by its three child
             * records.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.tag_type_code);
                dest.writeString(this.tag_type_name);
                // writeList writes the child count and then each ChildTagsBean through its own
                // writeToParcel.
                dest.writeList(this.child_tags);
            }

            /**
             * Reads the code and name, then fills a new child list, mirroring the three writes in
             * writeToParcel.
             */
            protected CopyrightProductTagBean(Parcel in) {
                this.tag_type_code = in.readInt();
                this.tag_type_name = in.readString();
                // Created before readList because readList fills an existing list rather than
                // returning one; this also keeps child_tags non-null after reading.
                this.child_tags = new ArrayList<ChildTagsBean>();
                // The loader lets readList resolve ChildTagsBean from the class name stored with
                // each element.
                in.readList(this.child_tags, ChildTagsBean.class.getClassLoader());
            }

            /**
             * Used when DataBean's readList resolves each tag group by class name.
             */
            public static final Parcelable.Creator<CopyrightProductTagBean> CREATOR = new Parcelable.Creator<CopyrightProductTagBean>() {
                @Override
                public CopyrightProductTagBean createFromParcel(Parcel source) {
                    return new CopyrightProductTagBean(source);
                }

                @Override
                public CopyrightProductTagBean[] newArray(int size) {
                    return new CopyrightProductTagBean[size];
                }
            };

            public static class ChildTagsBean implements Parcelable {

                /**
                 * Written first as an int, then tag_name as a string.
                 */
                private int tag_code;
                private String tag_name;

                public int getTag_code() {
                    return tag_code;
                }

                public void setTag_code(int tag_code) {
                    this.tag_code = tag_code;
                }

                public String getTag_name() {
                    return tag_name;
                }

                public void setTag_name(String tag_name) {
                    this.tag_name = tag_name;
                }

                /**
                 * Leaves tag_code at 0 and tag_name null until set.
                 */
                public ChildTagsBean() {
                }

                /**
                 * Returns 0 because no file descriptors are written.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the code then the name; the Parcel constructor reads them in that order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tag_code);
                    dest.writeString(this.tag_name);
                }

                /**
                 * Reads the int and the string in the order writeToParcel wrote them.
                 */
                protected ChildTagsBean(Parcel in) {
                    this.tag_code = in.readInt();
                    this.tag_name = in.readString();
                }

                /**
                 * Used by the parent group's readList to rebuild each child once its class has
                 * been resolved.
                 */
                public static final Parcelable.Creator<ChildTagsBean> CREATOR = new Parcelable.Creator<ChildTagsBean>() {
                    @Override
                    public ChildTagsBean createFromParcel(Parcel source) {
                        return new ChildTagsBean(source);
                    }

                    @Override
                    public ChildTagsBean[] newArray(int size) {
                        return new ChildTagsBean[size];
                    }
                };
            }
        }
    }
}

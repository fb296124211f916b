/*
 * Models a customization request response as an envelope (code, message, request, request_type)
 * around a DataBean that wraps a single CustomizationBean. CustomizationBean, its TagsBean list
 * and each TagsBean's ChildTagsBean list implement Parcelable, so the customization can travel in
 * a Parcel as one tree. The outer envelope and DataBean do not, so only the CustomizationBean is
 * carried that way. In each Parcelable class, writeToParcel and the protected Parcel constructor
 * must handle fields in the same order and with the same types, and CREATOR ties the constructor
 * to the Parcel machinery.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomizedDetail {

    /**
     * The envelope fields are only stored and returned; nothing here compares code against any
     * value or checks message.
     */
    private int code;
    private String message;
    private String request;
    private String request_type;

    /**
     * Null until setData is called, so getData().getCustomization() must be guarded against a null
     * DataBean.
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
     * Wraps exactly one customization; the Parcelable support lives on CustomizationBean, not
     * here.
     */
    public static class DataBean {
        private CustomizationBean customization;

        public CustomizationBean getCustomization() {
            return customization;
        }

        public void setCustomization(CustomizationBean customization) {
            this.customization = customization;
        }

        /**
         * Carries the customization's scalar fields plus a list of tag groups, and writes all 26
         * fields to a Parcel in declaration order.
         */
        public static class CustomizationBean implements Parcelable {
            private int customization_id;
            private int user_id;
            private String title;
            private int file_type_code;
            private String file_type_name;
            private String region_name;
            private String region_code;
            /**
             * A double, so it goes through writeDouble and readDouble; switching it to another
             * numeric type means changing both calls together.
             */
            private double budget;
            private String require_content;
            private String file_name;
            private String file_url;
            private int file_size;
            private int state_code;
            private String state_name;
            private long pub_time;
            private long tender_expiry_date;
            private long finish_date;
            private int pay_state_code;
            private String pay_state_name;
            private String user_nick_name;
            private long remain_time;
            private int author_id;
            private String author_name;
            private int contribution_count;
            /**
             * Written as a byte because the code stores booleans as 1 or 0 here; see writeToParcel
             * and the Parcel constructor.
             */
            private boolean collect;

            /**
             * Can be null when built through the no-arg constructor, but is always a non-null list
             * after being read from a Parcel.
             */
            private List<TagsBean> tags;

            public int getCustomization_id() {
                return customization_id;
            }

            public void setCustomization_id(int customization_id) {
                this.customization_id = customization_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getFile_type_code() {
                return file_type_code;
            }

            public void setFile_type_code(int file_type_code) {
                this.file_type_code = file_type_code;
            }

            public String getFile_type_name() {
                return file_type_name;
            }

            public void setFile_type_name(String file_type_name) {
                this.file_type_name = file_type_name;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getRegion_code() {
                return region_code;
            }

            public void setRegion_code(String region_code) {
                this.region_code = region_code;
            }

            public double getBudget() {
                return budget;
            }

            public void setBudget(double budget) {
                this.budget = budget;
            }

            public String getRequire_content() {
                return require_content;
            }

            public void setRequire_content(String require_content) {
                this.require_content = require_content;
            }

            public String getFile_name() {
                return file_name;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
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

            public int getState_code() {
                return state_code;
            }

            public void setState_code(int state_code) {
                this.state_code = state_code;
            }

            public String getState_name() {
                return state_name;
            }

            public void setState_name(String state_name) {
                this.state_name = state_name;
            }

            public long getPub_time() {
                return pub_time;
            }

            public void setPub_time(long pub_time) {
                this.pub_time = pub_time;
            }

            public long getTender_expiry_date() {
                return tender_expiry_date;
            }

            public void setTender_expiry_date(long tender_expiry_date) {
                this.tender_expiry_date = tender_expiry_date;
            }

            public long getFinish_date() {
                return finish_date;
            }

            public void setFinish_date(long finish_date) {
                this.finish_date = finish_date;
            }

            public int getPay_state_code() {
                return pay_state_code;
            }

            public void setPay_state_code(int pay_state_code) {
                this.pay_state_code = pay_state_code;
            }

            public String getPay_state_name() {
                return pay_state_name;
            }

            public void setPay_state_name(String pay_state_name) {
                this.pay_state_name = pay_state_name;
            }

            public String getUser_nick_name() {
                return user_nick_name;
            }

            public void setUser_nick_name(String user_nick_name) {
                this.user_nick_name = user_nick_name;
            }

            public long getRemain_time() {
                return remain_time;
            }

            public void setRemain_time(long remain_time) {
                this.remain_time = remain_time;
            }

            public int getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(int author_id) {
                this.author_id = author_id;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public int getContribution_count() {
                return contribution_count;
            }

            public void setContribution_count(int contribution_count) {
                this.contribution_count = contribution_count;
            }

            public boolean isCollect() {
                return collect;
            }

            public void setCollect(boolean collect) {
                this.collect = collect;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * Groups child tags under a type code and name; its list is serialized with writeList,
             * so each element must itself be Parcelable for the round trip to work.
             */
            public static class TagsBean implements Parcelable {
                private int tag_type_code;
                private String tag_type_name;

                /**
                 * Parcelled after the two scalar fields; reordering these writes without changing
                 * the constructor would make the readers misread the stream.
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

                public List<ChildTagsBean> getChild_tags() {
                    return child_tags;
                }

                public void setChild_tags(List<ChildTagsBean> child_tags) {
                    this.child_tags = child_tags;
                }

                /**
                 * Returns 0 because none of these fields holds a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes three values in a fixed order (int, string, list) that the Parcel
                 * constructor reads back in the same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tag_type_code);
                    dest.writeString(this.tag_type_name);
                    // writeList records each ChildTagsBean with its type, so readList can later
                    // locate ChildTagsBean.CREATOR through the class loader.
                    dest.writeList(this.child_tags);
                }

                public TagsBean() {
                }

                /**
                 * Reads the values in the order writeToParcel wrote them: code first, then name,
                 * then the list.
                 */
                protected TagsBean(Parcel in) {
                    this.tag_type_code = in.readInt();
                    this.tag_type_name = in.readString();
                    // A fresh list is created first because readList appends into the list it is
                    // given rather than returning one; without this line readList would get a null
                    // target.
                    this.child_tags = new ArrayList<ChildTagsBean>();
                    // Passing ChildTagsBean's class loader lets the Parcel find the class by the
                    // name stored with each element.
                    in.readList(this.child_tags, ChildTagsBean.class.getClassLoader());
                }

                /**
                 * The Parcel machinery calls createFromParcel to rebuild one instance and newArray
                 * when it needs a typed array of them.
                 */
                public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
                    @Override
                    public TagsBean createFromParcel(Parcel source) {
                        return new TagsBean(source);
                    }

                    @Override
                    public TagsBean[] newArray(int size) {
                        return new TagsBean[size];
                    }
                };

                /**
                 * A leaf tag with a code and a name; it holds no list, so its Parcel format is
                 * just an int followed by a string.
                 */
                public static class ChildTagsBean implements Parcelable {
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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the int before the string; the Parcel constructor below must read
                     * them in this same order.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.tag_code);
                        dest.writeString(this.tag_name);
                    }

                    public ChildTagsBean() {
                    }

                    /**
                     * Reads in the order writeToParcel wrote: tag_code first, then tag_name.
                     */
                    protected ChildTagsBean(Parcel in) {
                        this.tag_code = in.readInt();
                        this.tag_name = in.readString();
                    }

                    public static final Creator<ChildTagsBean> CREATOR = new Creator<ChildTagsBean>() {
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

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Field order here is the Parcel format itself: each write has a matching read at the
             * same position in the Parcel constructor, so adding a field means inserting both
             * calls at the same place.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.customization_id);
                dest.writeInt(this.user_id);
                dest.writeString(this.title);
                dest.writeInt(this.file_type_code);
                dest.writeString(this.file_type_name);
                dest.writeString(this.region_name);
                dest.writeString(this.region_code);
                // Budget is written as a double between region_code and require_content; a read of
                // any other type at this position would shift every later value.
                dest.writeDouble(this.budget);
                dest.writeString(this.require_content);
                dest.writeString(this.file_name);
                dest.writeString(this.file_url);
                dest.writeInt(this.file_size);
                dest.writeInt(this.state_code);
                dest.writeString(this.state_name);
                // The three timestamps are longs written back to back; swapping any two in only
                // one of the methods would silently exchange their values.
                dest.writeLong(this.pub_time);
                dest.writeLong(this.tender_expiry_date);
                dest.writeLong(this.finish_date);
                dest.writeInt(this.pay_state_code);
                dest.writeString(this.pay_state_name);
                dest.writeString(this.user_nick_name);
                dest.writeLong(this.remain_time);
                dest.writeInt(this.author_id);
                dest.writeString(this.author_name);
                dest.writeInt(this.contribution_count);
                // Example: collect true is written as byte 1, and the constructor turns it back
                // into true because 1 != 0.
                dest.writeByte(this.collect ? (byte) 1 : (byte) 0);
                // Last in the stream, so new fields can be appended after it as long as the
                // constructor reads them after the tags list too.
                dest.writeList(this.tags);
            }

            public CustomizationBean() {
            }

            /**
             * Mirrors writeToParcel one call at a time; CREATOR.createFromParcel is what reaches
             * this constructor.
             */
            protected CustomizationBean(Parcel in) {
                this.customization_id = in.readInt();
                this.user_id = in.readInt();
                this.title = in.readString();
                this.file_type_code = in.readInt();
                this.file_type_name = in.readString();
                this.region_name = in.readString();
                this.region_code = in.readString();
                this.budget = in.readDouble();
                this.require_content = in.readString();
                this.file_name = in.readString();
                this.file_url = in.readString();
                this.file_size = in.readInt();
                this.state_code = in.readInt();
                this.state_name = in.readString();
                this.pub_time = in.readLong();
                this.tender_expiry_date = in.readLong();
                this.finish_date = in.readLong();
                this.pay_state_code = in.readInt();
                this.pay_state_name = in.readString();
                this.user_nick_name = in.readString();
                this.remain_time = in.readLong();
                this.author_id = in.readInt();
                this.author_name = in.readString();
                this.contribution_count = in.readInt();
                // Any non-zero byte reads as true; only 0 gives false.
                this.collect = in.readByte() != 0;
                // A new empty list is created for readList to fill, so tags is never null after
                // unparcelling.
                this.tags = new ArrayList<TagsBean>();
                // TagsBean's class loader lets readList find TagsBean.CREATOR for each stored
                // element.
                in.readList(this.tags, TagsBean.class.getClassLoader());
            }

            /**
             * Links the Parcel constructor to the Parcelable framework; without a public static
             * CREATOR field the class cannot be read back from a Parcel.
             */
            public static final Creator<CustomizationBean> CREATOR = new Creator<CustomizationBean>() {
                @Override
                public CustomizationBean createFromParcel(Parcel source) {
                    return new CustomizationBean(source);
                }

                @Override
                public CustomizationBean[] newArray(int size) {
                    return new CustomizationBean[size];
                }
            };
        }
    }
}

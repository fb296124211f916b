/*
 * Holds one page of customization entries along with the response's code, message, request and
 * request_type. DataBean pairs the paging counters with a list of CustomizationsBean entries, and
 * each entry nests tag groups (TagsBean) that in turn hold child tags (ChildTagsBean).
 * CustomizationsBean serves two roles. It is a row for the chad multi-item adapter, reporting
 * state_code as its item type. It is also a Parcelable, so one entry and its whole tag tree can be
 * written to a Parcel and rebuilt from it. TagsBean and ChildTagsBean implement Parcelable only so
 * the tags travel inside that parcel.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的定制
 */
public class UserCustomized {

    /**
     * No field in this file carries a mapping annotation, so the snake_case names themselves are
     * what a name-based mapper matches, and renaming a field changes its key.
     */
    private int code;
    private String message;
    private String request;
    private String request_type;
    /**
     * Null until setData is called or a mapper fills it, so callers going on to
     * getCustomizations() need to check it first.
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
     * Groups the paging counters with the current page's entries. Page, size and total are stored
     * as received, and nothing here checks them against the list length.
     */
    public static class DataBean {

        private int page;
        private int size;
        private int total;
        /**
         * Null until set. No empty list is created, so an absent list and an empty one are
         * different states.
         */
        private List<CustomizationsBean> customizations;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CustomizationsBean> getCustomizations() {
            return customizations;
        }

        public void setCustomizations(List<CustomizationsBean> customizations) {
            this.customizations = customizations;
        }

        /**
         * One customization entry, used both as an adapter row and as a Parcelable. Any field
         * added must be written in writeToParcel and read in the Parcel constructor at the same
         * position, or every later value is read from the wrong bytes.
         */
        public static class CustomizationsBean implements MultiItemEntity, Parcelable {

            private int customization_id;
            private int user_id;
            private String title;
            private int file_type_code;
            private String file_type_name;
            private String region_name;
            /**
             * Held as a double here, while CustomizedBody sends budget as a String.
             */
            private double budget;
            private String require_content;
            private String file_name;
            private String file_url;
            /**
             * An int here, while CustomizedBody.ResourceFile keeps file_size as a long, so values
             * above 2147483647 have no room in this field.
             */
            private int file_size;
            /**
             * Also returned as the item type by getItemType, so it decides which row layout the
             * multi-item adapter picks.
             */
            private int state_code;
            private String state_name;
            private String review_result;
            /**
             * pub_time, tender_expiry_date and finish_date are plain longs. This class stores and
             * parcels them without applying any unit or conversion.
             */
            private long pub_time;
            private long tender_expiry_date;
            private long finish_date;
            private String user_nick_name;
            private long remain_time;
            private int author_id;
            private String author_name;
            private String shop_logo_image_url;
            private int contribution_count;
            private boolean reviewed;
            /**
             * Tag groups for this entry, each with its own child tags. Null until set, or when
             * unparcelled from a list that was written as null.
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

            public String getShop_logo_image_url() {
                return shop_logo_image_url;
            }

            public void setShop_logo_image_url(String shop_logo_image_url) {
                this.shop_logo_image_url = shop_logo_image_url;
            }

            public int getContribution_count() {
                return contribution_count;
            }

            public void setContribution_count(int contribution_count) {
                this.contribution_count = contribution_count;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            // 列表项类型按状态码区分
            @Override
            public int getItemType() {
                // The state_code passes through unchanged. For example, an entry with state_code 3
                // asks the adapter for the view registered under type 3, so two entries with
                // different codes never share a view type.
                return state_code;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public long getFinish_date() {
                return finish_date;
            }

            public void setFinish_date(long finish_date) {
                this.finish_date = finish_date;
            }

            public boolean isReviewed() {
                return reviewed;
            }

            public void setReviewed(boolean reviewed) {
                this.reviewed = reviewed;
            }

            public String getReview_result() {
                return review_result;
            }

            public void setReview_result(String review_result) {
                this.review_result = review_result;
            }

            /**
             * One tag group: a type code and name over its child tags. The children travel with
             * writeList and readList instead of the typed-list pair used for tags, so each child
             * is written together with its class name and read back through a class loader.
             */
            public static class TagsBean implements Parcelable {

                private int tag_type_code;
                private String tag_type_name;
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

                @Override
                public int describeContents() {
                    // Returning 0 declares that the flattened data holds no file descriptors. The
                    // same holds for the other describeContents methods in this file.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tag_type_code);
                    dest.writeString(this.tag_type_name);
                    // writeList writes the size and then each element as a tagged value, which
                    // readList in the Parcel constructor mirrors.
                    dest.writeList(this.child_tags);
                }

                /**
                 * Declaring the Parcel constructor removes Java's implicit default constructor, so
                 * this empty one keeps new TagsBean() available for building an instance through
                 * setters.
                 */
                public TagsBean() {
                }

                /**
                 * Reads an int, a String and a list, in exactly the order writeToParcel wrote
                 * them.
                 */
                protected TagsBean(Parcel in) {
                    this.tag_type_code = in.readInt();
                    this.tag_type_name = in.readString();
                    // The field gets a fresh ArrayList that readList fills in place, so an
                    // unparcelled TagsBean always has a child list, possibly empty, never null.
                    this.child_tags = new ArrayList<ChildTagsBean>();
                    // The class loader lets readList resolve ChildTagsBean from the class name
                    // stored with each element.
                    in.readList(this.child_tags, ChildTagsBean.class.getClassLoader());
                }

                /**
                 * The framework finds this field by the exact name CREATOR. createTypedArrayList
                 * in CustomizationsBean's Parcel constructor also calls it once per tag group.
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
                 * Leaf tag holding a code and a name, parcelled as an int then a String and read
                 * back in that order.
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

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.tag_code);
                        dest.writeString(this.tag_name);
                    }

                    public ChildTagsBean() {
                    }

                    protected ChildTagsBean(Parcel in) {
                        this.tag_code = in.readInt();
                        this.tag_name = in.readString();
                    }

                    /**
                     * newArray only allocates an empty array of the requested size, while
                     * createFromParcel builds one tag from the current parcel position.
                     */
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
             * Kept for the same reason as TagsBean's empty constructor: without it, the Parcel
             * constructor would be the only one.
             */
            public CustomizationsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This sequence is the parcel layout, read back value for value by the constructor
                // below. It follows field declaration order, except that tags comes before
                // reviewed. If only one side swapped pub_time and tender_expiry_date, both would
                // still read as longs and the two values would silently trade places.
                dest.writeInt(this.customization_id);
                dest.writeInt(this.user_id);
                dest.writeString(this.title);
                dest.writeInt(this.file_type_code);
                dest.writeString(this.file_type_name);
                dest.writeString(this.region_name);
                dest.writeDouble(this.budget);
                dest.writeString(this.require_content);
                dest.writeString(this.file_name);
                dest.writeString(this.file_url);
                dest.writeInt(this.file_size);
                dest.writeInt(this.state_code);
                dest.writeString(this.state_name);
                dest.writeString(this.review_result);
                dest.writeLong(this.pub_time);
                dest.writeLong(this.tender_expiry_date);
                dest.writeLong(this.finish_date);
                dest.writeString(this.user_nick_name);
                dest.writeLong(this.remain_time);
                dest.writeInt(this.author_id);
                dest.writeString(this.author_name);
                dest.writeString(this.shop_logo_image_url);
                dest.writeInt(this.contribution_count);
                // writeTypedList writes the count and then each TagsBean without a class name. A
                // null list is written as count -1 and comes back from createTypedArrayList as
                // null.
                dest.writeTypedList(this.tags);
                // The boolean is stored as one byte: 1 for true, 0 for false.
                dest.writeByte(this.reviewed ? (byte) 1 : (byte) 0);
            }

            /**
             * A Parcel holds no field names, only values in sequence, so each read takes whatever
             * sits at that position. This constructor must stay in step with writeToParcel.
             */
            protected CustomizationsBean(Parcel in) {
                this.customization_id = in.readInt();
                this.user_id = in.readInt();
                this.title = in.readString();
                this.file_type_code = in.readInt();
                this.file_type_name = in.readString();
                this.region_name = in.readString();
                this.budget = in.readDouble();
                this.require_content = in.readString();
                this.file_name = in.readString();
                this.file_url = in.readString();
                this.file_size = in.readInt();
                this.state_code = in.readInt();
                this.state_name = in.readString();
                this.review_result = in.readString();
                this.pub_time = in.readLong();
                this.tender_expiry_date = in.readLong();
                this.finish_date = in.readLong();
                this.user_nick_name = in.readString();
                this.remain_time = in.readLong();
                this.author_id = in.readInt();
                this.author_name = in.readString();
                this.shop_logo_image_url = in.readString();
                this.contribution_count = in.readInt();
                // Passing TagsBean.CREATOR matches the elements writeTypedList wrote without class
                // names.
                this.tags = in.createTypedArrayList(TagsBean.CREATOR);
                // Any non-zero byte reads as true.
                this.reviewed = in.readByte() != 0;
            }

            /**
             * createFromParcel hands the parcel to the protected constructor, and newArray
             * allocates an empty array of the requested size. The framework locates this field by
             * the name CREATOR.
             */
            public static final Creator<CustomizationsBean> CREATOR = new Creator<CustomizationsBean>() {
                @Override
                public CustomizationsBean createFromParcel(Parcel source) {
                    return new CustomizationsBean(source);
                }

                @Override
                public CustomizationsBean[] newArray(int size) {
                    return new CustomizationsBean[size];
                }
            };
        }
    }
}

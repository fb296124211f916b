package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yc.apebusiness.data.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有关联的产品列表
 */
public class ProductNoAssociated extends BaseBean {

    /**
     * Nothing here creates this object, so it stays null until setData is called, and callers must
     * check it before reading the counts or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int page;
        private int size;
        private int total;
        /**
         * The getter and setter hand over this list by reference, so changes made through
         * getCopyrights alter this page's list directly.
         */
        private List<CopyrightsBean> copyrights;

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

        public List<CopyrightsBean> getCopyrights() {
            return copyrights;
        }

        public void setCopyrights(List<CopyrightsBean> copyrights) {
            this.copyrights = copyrights;
        }

        /**
         * A single product entry, parcelled together with all of its tag groups and their child
         * tags.
         */
        public static class CopyrightsBean implements Parcelable {

            private int product_id;
            private String product_tag;
            private String title;
            private String subtitle;
            private double unit_price;
            private String region_name;
            private String summary;
            private String original_file_url;

            private List<CopyrightProductTagBean> copyright_product_tag;
            /**
             * The only field set outside the product data itself; writeToParcel writes it first,
             * so a value set with setChecked survives a parcel round trip.
             */
            private boolean checked;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getProduct_tag() {
                return product_tag;
            }

            public void setProduct_tag(String product_tag) {
                this.product_tag = product_tag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getOriginal_file_url() {
                return original_file_url;
            }

            public void setOriginal_file_url(String original_file_url) {
                this.original_file_url = original_file_url;
            }

            public List<CopyrightProductTagBean> getCopyright_product_tag() {
                return copyright_product_tag;
            }

            public void setCopyright_product_tag(List<CopyrightProductTagBean> copyright_product_tag) {
                this.copyright_product_tag = copyright_product_tag;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            /**
             * Builds an empty entry to be filled through the setters; the protected Parcel
             * constructor below is the one CREATOR uses.
             */
            public CopyrightsBean() {

            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
                dest.writeInt(this.product_id);
                dest.writeString(this.product_tag);
                dest.writeString(this.title);
                dest.writeString(this.subtitle);
                dest.writeString(this.summary);
                dest.writeDouble(this.unit_price);
                dest.writeString(this.region_name);
                dest.writeString(this.original_file_url);
                // writeTypedList writes the count and then calls each group's own writeToParcel; a
                // null list is written as count -1 and comes back null from createTypedArrayList.
                dest.writeTypedList(this.copyright_product_tag);
            }

            protected CopyrightsBean(Parcel in) {
                // Any non-zero byte reads back as true, mirroring the 1 or 0 written above.
                this.checked = in.readByte() != 0;
                this.product_id = in.readInt();
                this.product_tag = in.readString();
                this.title = in.readString();
                this.subtitle = in.readString();
                this.summary = in.readString();
                this.unit_price = in.readDouble();
                this.region_name = in.readString();
                this.original_file_url = in.readString();
                this.copyright_product_tag = in.createTypedArrayList(CopyrightProductTagBean.CREATOR);
            }

            @Override
            public int describeContents() {
                // Returns 0 because none of these fields holds a file descriptor.
                return 0;
            }

            /**
             * Parcelable requires this static field; the framework uses it to build an entry from
             * a Parcel and to size arrays of entries.
             */
            public static final Parcelable.Creator<CopyrightsBean> CREATOR = new Parcelable.Creator<CopyrightsBean>() {
                @Override
                public CopyrightsBean createFromParcel(Parcel source) {
                    return new CopyrightsBean(source);
                }

                @Override
                public CopyrightsBean[] newArray(int size) {
                    return new CopyrightsBean[size];
                }
            };

            /**
             * Tag group within an entry, holding an int code, a name and a list of child tags; the
             * entry parcels it through writeTypedList.
             */
            public static class CopyrightProductTagBean implements Parcelable {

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
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tag_type_code);
                    dest.writeString(this.tag_type_name);
                    // Unlike the entry's typed list, child tags go through the generic writeList,
                    // which records each element's class name with its data, so reading needs
                    // ChildTagsBean's class loader.
                    dest.writeList(this.child_tags);
                }

                public CopyrightProductTagBean() {

                }

                protected CopyrightProductTagBean(Parcel in) {
                    this.tag_type_code = in.readInt();
                    this.tag_type_name = in.readString();
                    // The list is created before readList fills it, so child_tags is never null
                    // after unparcelling; a null list, written as count -1, arrives as an empty
                    // list.
                    this.child_tags = new ArrayList<>();
                    in.readList(this.child_tags, ChildTagsBean.class.getClassLoader());
                }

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

                /**
                 * Leaf tag holding an int code and a name, written and read as the int and then
                 * the string, in matching order.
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
                     * readList in the group's Parcel constructor finds this CREATOR by reflection,
                     * from the class name that writeList recorded.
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
}

/*
 * Holds a product-detail reply as plain beans. The outer ProductDetail keeps a status code, a
 * message, two request strings and a DataBean, and the DataBean wraps one ProductBean. ProductBean
 * and its nested image, sample, tag and child-tag beans implement Parcelable, so a product can be
 * flattened into an Android Parcel and rebuilt. Each Parcelable pairs writeToParcel with a
 * protected Parcel constructor that reads the same values in the same order, plus a static CREATOR
 * that calls that constructor. ProductDetail and DataBean themselves are not parcelable.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only getters and setters. It does not implement Parcelable, so only the inner ProductBean
 * can travel through a Parcel, and the status fields around it cannot.
 */
public class ProductDetail {

    /**
     * Stored and returned unchanged; nothing in this file checks it, so callers decide what its
     * values mean.
     */
    private int code;
    private String message;
    private String request;
    private String request_type;
    /**
     * Stays null until setData is called. In that case getData().getProduct() throws a
     * NullPointerException, so code reading a reply must check both levels.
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
     * Only wraps one ProductBean and adds no logic. Because it is not Parcelable, parcel the inner
     * ProductBean rather than this wrapper.
     */
    public static class DataBean {

        /**
         * Null until setProduct runs; the no-arg form leaves it unset.
         */
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        /**
         * Holds all the state that is parceled. Parceling is positional, not by name, so renaming
         * a field changes nothing in the parcel format, but reordering writes or reads does.
         */
        public static class ProductBean implements Parcelable{

            private int product_id;
            private int author_id;
            private int copyright_id;
            private String region_code;
            private int file_type_code;
            private int audit_state_code;
            /**
             * Travels through the parcel as one byte, 1 for true and 0 for false, and is read back
             * as true for any nonzero byte.
             */
            private boolean collected;
            /**
             * Parceled with writeParcelable, which records the class name before the content. The
             * reader resolves that name with ImagesBean's class loader, and a null value comes
             * back as null.
             */
            private ImagesBean images;
            /**
             * Handled like images: written with its class name, read back through
             * SampleResourceBean's class loader, and null survives as null.
             */
            private SampleResourceBean sample_resource;
            private String title;
            private String subtitle;
            private String summary;
            /**
             * The only long field. It must be read with readLong at the same position, because
             * reading it as an int would take half its bytes and shift every later value.
             */
            private long pub_time;
            /**
             * Kept as a double and parceled with writeDouble, so the exact binary value
             * round-trips. No rounding or currency handling happens anywhere in this class.
             */
            private double price;
            private double discount_price;
            private int sale_count;
            private boolean recommend;
            private int file_length;
            private String sample_content;
            private String shop_logo_image_url;
            private String author_name;

            private String file_type_name;

            /**
             * Written as a typed list, so the element class name is not stored. The reader must
             * therefore name TagsBean.CREATOR explicitly.
             */
            private List<TagsBean> tags;
            /**
             * The element type comes from Products.DataBean, not from the ProductIntroImagesBean
             * declared at the end of this file. Both the write and the read must use that same
             * type, and writeTypedList requires it to be Parcelable.
             */
            private List<Products.DataBean.ProductIntroImagesBean> product_intro_images;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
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

            public int getFile_length() {
                return file_length;
            }

            public void setFile_length(int file_length) {
                this.file_length = file_length;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getFile_type_code() {
                return file_type_code;
            }

            public void setFile_type_code(int file_type_code) {
                this.file_type_code = file_type_code;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getRegion_code() {
                return region_code;
            }

            public void setRegion_code(String region_code) {
                this.region_code = region_code;
            }

            public String getSample_content() {
                return sample_content;
            }

            public void setSample_content(String sample_content) {
                this.sample_content = sample_content;
            }

            public long getPub_time() {
                return pub_time;
            }

            public void setPub_time(long pub_time) {
                this.pub_time = pub_time;
            }

            public boolean isRecommend() {
                return recommend;
            }

            public void setRecommend(boolean recommend) {
                this.recommend = recommend;
            }

            public int getAudit_state_code() {
                return audit_state_code;
            }

            public void setAudit_state_code(int audit_state_code) {
                this.audit_state_code = audit_state_code;
            }

            public String getFile_type_name() {
                return file_type_name;
            }

            public void setFile_type_name(String file_type_name) {
                this.file_type_name = file_type_name;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(double discount_price) {
                this.discount_price = discount_price;
            }

            public String getShop_logo_image_url() {
                return shop_logo_image_url;
            }

            public void setShop_logo_image_url(String shop_logo_image_url) {
                this.shop_logo_image_url = shop_logo_image_url;
            }

            public boolean isCollected() {
                return collected;
            }

            public void setCollected(boolean collected) {
                this.collected = collected;
            }

            public int getSale_count() {
                return sale_count;
            }

            public void setSale_count(int sale_count) {
                this.sale_count = sale_count;
            }

            public ImagesBean getImages() {
                return images;
            }

            public void setImages(ImagesBean images) {
                this.images = images;
            }

            public SampleResourceBean getSample_resource() {
                return sample_resource;
            }

            public void setSample_resource(SampleResourceBean sample_resource) {
                this.sample_resource = sample_resource;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            /**
             * Keeps the caller's list object itself, so later changes the caller makes to that
             * list show up here and in the next parcel write.
             */
            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            public int getCopyright_id() {
                return copyright_id;
            }

            public void setCopyright_id(int copyright_id) {
                this.copyright_id = copyright_id;
            }

            public List<Products.DataBean.ProductIntroImagesBean> getProduct_intro_images() {
                return product_intro_images;
            }

            /**
             * Stores the list reference as given; a null list is allowed and is parceled as null.
             */
            public void setProduct_intro_images(List<Products.DataBean.ProductIntroImagesBean> product_intro_images) {
                this.product_intro_images = product_intro_images;
            }

            /**
             * Leaves every field at its Java default (0, false or null) so the bean can be filled
             * through setters. The protected Parcel constructor is the other way to build one.
             */
            public ProductBean() {
            }

            /**
             * Returns 0 because no field holds a file descriptor, which is the only special
             * content this value reports.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field positionally, with no names or tags for primitives and strings,
             * so the protected constructor must read them in exactly this order and type. Adding a
             * field means inserting the matching read at the same position; otherwise every later
             * value is read misaligned.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.product_id);
                dest.writeInt(this.author_id);
                dest.writeInt(this.copyright_id);
                dest.writeString(this.author_name);
                dest.writeString(this.title);
                dest.writeString(this.subtitle);
                dest.writeInt(this.file_length);
                dest.writeString(this.summary);
                dest.writeInt(this.file_type_code);
                dest.writeDouble(this.price);
                dest.writeString(this.region_code);
                dest.writeString(this.sample_content);
                dest.writeLong(this.pub_time);
                // The boolean becomes a single byte because this code path writes no boolean
                // directly. The reader turns it back with a nonzero test.
                dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
                dest.writeInt(this.audit_state_code);
                dest.writeString(this.file_type_name);
                dest.writeDouble(this.discount_price);
                dest.writeString(this.shop_logo_image_url);
                dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
                dest.writeInt(this.sale_count);
                // flags is passed on to the nested beans. ImagesBean and SampleResourceBean ignore
                // it in their own writeToParcel.
                dest.writeParcelable(this.images, flags);
                dest.writeParcelable(this.sample_resource, flags);
                // Writes a count and then each element without its class name. A null list is
                // written as a count of -1 and read back as null, while an empty list comes back
                // empty.
                dest.writeTypedList(this.tags);
                dest.writeTypedList(this.product_intro_images);
            }

            /**
             * Mirror of writeToParcel: each read consumes the next value in the parcel, so the
             * order of these lines is the format itself.
             */
            protected ProductBean(Parcel in) {
                this.product_id = in.readInt();
                this.author_id = in.readInt();
                this.copyright_id = in.readInt();
                this.author_name = in.readString();
                this.title = in.readString();
                this.subtitle = in.readString();
                this.file_length = in.readInt();
                this.summary = in.readString();
                this.file_type_code = in.readInt();
                this.price = in.readDouble();
                this.region_code = in.readString();
                this.sample_content = in.readString();
                this.pub_time = in.readLong();
                // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0 here.
                this.recommend = in.readByte() != 0;
                this.audit_state_code = in.readInt();
                this.file_type_name = in.readString();
                this.discount_price = in.readDouble();
                this.shop_logo_image_url = in.readString();
                this.collected = in.readByte() != 0;
                this.sale_count = in.readInt();
                // The class loader lets the Parcel find ImagesBean's CREATOR from the class name
                // that writeParcelable stored.
                this.images = in.readParcelable(ImagesBean.class.getClassLoader());
                this.sample_resource = in.readParcelable(SampleResourceBean.class.getClassLoader());
                // Builds a new ArrayList and creates each element with the given CREATOR. That
                // CREATOR must match the type that was written, here TagsBean.
                this.tags = in.createTypedArrayList(TagsBean.CREATOR);
                // Uses the CREATOR of Products.DataBean.ProductIntroImagesBean, matching the
                // field's element type and the type passed to writeTypedList.
                this.product_intro_images = in.createTypedArrayList(Products.DataBean.ProductIntroImagesBean.CREATOR);
            }

            /**
             * When the class name has been written, as with readParcelable, the Parcel looks up a
             * public static field named CREATOR by reflection. This field must keep that exact
             * name and stay static.
             */
            public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
                @Override
                public ProductBean createFromParcel(Parcel source) {
                    return new ProductBean(source);
                }

                @Override
                public ProductBean[] newArray(int size) {
                    return new ProductBean[size];
                }
            };

            /**
             * Three URL strings in small, medium and big order, parceled as strings in that same
             * order.
             */
            public static class ImagesBean implements Parcelable {

                private String small_file_url;
                private String medium_file_url;
                private String big_file_url;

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order small, medium, big must match the three reads in the protected
                    // constructor.
                    dest.writeString(this.small_file_url);
                    dest.writeString(this.medium_file_url);
                    dest.writeString(this.big_file_url);
                }

                /**
                 * Leaves all three strings null until set.
                 */
                public ImagesBean() {
                }

                /**
                 * A string that was null when written reads back as null, so each URL may be
                 * absent after unparceling.
                 */
                protected ImagesBean(Parcel in) {
                    this.small_file_url = in.readString();
                    this.medium_file_url = in.readString();
                    this.big_file_url = in.readString();
                }

                /**
                 * Found by the class name that ProductBean's writeParcelable recorded, through
                 * ImagesBean's class loader.
                 */
                public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
                    @Override
                    public ImagesBean createFromParcel(Parcel source) {
                        return new ImagesBean(source);
                    }

                    @Override
                    public ImagesBean[] newArray(int size) {
                        return new ImagesBean[size];
                    }
                };
            }

            /**
             * Sample file details: two strings followed by three ints, written and read in that
             * order.
             */
            public static class SampleResourceBean implements Parcelable {

                private String sample_file_name;
                private String sample_file_url;
                private int sample_author_id;
                private int sample_file_size;
                private int sample_file_length;

                public String getSample_file_name() {
                    return sample_file_name;
                }

                public void setSample_file_name(String sample_file_name) {
                    this.sample_file_name = sample_file_name;
                }

                public String getSample_file_url() {
                    return sample_file_url;
                }

                public void setSample_file_url(String sample_file_url) {
                    this.sample_file_url = sample_file_url;
                }

                public int getSample_author_id() {
                    return sample_author_id;
                }

                public void setSample_author_id(int sample_author_id) {
                    this.sample_author_id = sample_author_id;
                }

                public int getSample_file_size() {
                    return sample_file_size;
                }

                public void setSample_file_size(int sample_file_size) {
                    this.sample_file_size = sample_file_size;
                }

                public int getSample_file_length() {
                    return sample_file_length;
                }

                public void setSample_file_length(int sample_file_length) {
                    this.sample_file_length = sample_file_length;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Strings first, then the author id, size and length as ints; swapping any two
                    // ints would still read without error but would give silently wrong values.
                    dest.writeString(this.sample_file_name);
                    dest.writeString(this.sample_file_url);
                    dest.writeInt(this.sample_author_id);
                    dest.writeInt(this.sample_file_size);
                    dest.writeInt(this.sample_file_length);
                }

                public SampleResourceBean() {
                }

                /**
                 * Reads the five values back in the order writeToParcel wrote them.
                 */
                protected SampleResourceBean(Parcel in) {
                    this.sample_file_name = in.readString();
                    this.sample_file_url = in.readString();
                    this.sample_author_id = in.readInt();
                    this.sample_file_size = in.readInt();
                    this.sample_file_length = in.readInt();
                }

                /**
                 * Resolved through SampleResourceBean's class loader when ProductBean reads its
                 * sample_resource.
                 */
                public static final Creator<SampleResourceBean> CREATOR = new Creator<SampleResourceBean>() {
                    @Override
                    public SampleResourceBean createFromParcel(Parcel source) {
                        return new SampleResourceBean(source);
                    }

                    @Override
                    public SampleResourceBean[] newArray(int size) {
                        return new SampleResourceBean[size];
                    }
                };
            }

            /**
             * A tag group with a code, a name and child tags. It is written into ProductBean's
             * typed tag list.
             */
            public static class TagsBean implements Parcelable {

                private int tag_type_code;
                private String tag_type_name;
                /**
                 * May be null when set directly, but after unparceling it is always a list,
                 * possibly empty.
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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tag_type_code);
                    dest.writeString(this.tag_type_name);
                    // Unlike the typed lists in ProductBean, writeList stores each element with a
                    // type marker and class name. Reading back therefore needs only a class
                    // loader, not a CREATOR, at the cost of extra bytes per child tag.
                    dest.writeList(this.child_tags);
                }

                public TagsBean() {
                }

                protected TagsBean(Parcel in) {
                    this.tag_type_code = in.readInt();
                    this.tag_type_name = in.readString();
                    // A fresh list is created before readList fills it. Because readList only adds
                    // entries while its count is positive, a child_tags that was null when written
                    // comes back as an empty list rather than null.
                    this.child_tags = new ArrayList<ChildTagsBean>();
                    // The class loader is used to find ChildTagsBean's CREATOR from the class name
                    // that writeList stored for each element.
                    in.readList(this.child_tags, ChildTagsBean.class.getClassLoader());
                }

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
                 * The smallest parcelable here: a code and a name, written int first and then
                 * string.
                 */
                public static class ChildTagsBean implements Parcelable{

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

                    /**
                     * Reads the int and then the string, matching writeToParcel.
                     */
                    protected ChildTagsBean(Parcel in) {
                        this.tag_code = in.readInt();
                        this.tag_name = in.readString();
                    }

                    /**
                     * Found through the class loader that TagsBean passes to readList, because
                     * writeList recorded this class's name with each element.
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
        }

        /**
         * An intro-image entry with its own id, a product id and an image URL. ProductBean's
         * intro-image list is typed with Products.DataBean.ProductIntroImagesBean instead, so
         * changes here do not alter ProductBean's parcel format.
         */
        public static class ProductIntroImagesBean implements Parcelable{

            private int intro_image_id;
            private int product_id;
            private String intro_image_url;

            public int getIntro_image_id() {
                return intro_image_id;
            }

            public void setIntro_image_id(int intro_image_id) {
                this.intro_image_id = intro_image_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getIntro_image_url() {
                return intro_image_url;
            }

            public void setIntro_image_url(String intro_image_url) {
                this.intro_image_url = intro_image_url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Two ints and then the URL string; the protected constructor reads them back in
                // the same order.
                dest.writeInt(this.intro_image_id);
                dest.writeInt(this.product_id);
                dest.writeString(this.intro_image_url);
            }

            public ProductIntroImagesBean() {
            }

            /**
             * A null URL written by writeToParcel reads back as null.
             */
            protected ProductIntroImagesBean(Parcel in) {
                this.intro_image_id = in.readInt();
                this.product_id = in.readInt();
                this.intro_image_url = in.readString();
            }

            // Creates this intro image bean
            public static final Creator<ProductIntroImagesBean> CREATOR = new Creator<ProductIntroImagesBean>() {
                @Override
                public ProductIntroImagesBean createFromParcel(Parcel source) {
                    // Hands the parcel to the protected constructor, which is the one place in
                    // this class where the layout is read.
                    return new ProductIntroImagesBean(source);
                }

                @Override
                public ProductIntroImagesBean[] newArray(int size) {
                    return new ProductIntroImagesBean[size];
                }
            };
        }
    }
}

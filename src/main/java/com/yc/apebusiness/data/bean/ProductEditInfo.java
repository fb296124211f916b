/*
 * Models a product-edit response as plain beans: ProductEditInfo, built on BaseBean, holds a
 * DataBean, and that DataBean holds one ProductBean with the product's text, prices, shop, file,
 * sample, intro-image and tag details. ProductBean and every bean nested inside it implement
 * Parcelable, so a ProductBean can be flattened into an Android Parcel and rebuilt from one. Each
 * parcelable bean writes its fields in a fixed order in writeToParcel and reads them back in that
 * same order in its protected Parcel constructor, which its static CREATOR calls. Nested beans are
 * written through their own writeToParcel and rebuilt through their own CREATOR, so the format is
 * defined class by class. ProductEditInfo and DataBean themselves are not parcelable.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder that adds a single data field to whatever BaseBean carries; it does not
 * implement Parcelable, so only the inner ProductBean can be put into a Parcel.
 */
public class ProductEditInfo extends BaseBean {

    /**
     * Stays null until setData is called; getData hands back the stored reference itself, so
     * changes made through it show up here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps exactly one ProductBean and is not parcelable, so code that needs to parcel the
     * product must take getProduct() first and parcel that.
     */
    public static class DataBean {
        /**
         * May be null if never set; nothing here creates a default product.
         */
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        /**
         * Parcelable product record; its wire format is the exact sequence of 26 writes in
         * writeToParcel, mirrored by the Parcel constructor, and the order of the field
         * declarations or accessors has no effect on it.
         */
        public static class ProductBean implements Parcelable {

            /**
             * ProductIntroImagesBean keeps its own product_id that is parcelled separately, and
             * nothing in these classes keeps the two values in step.
             */
            private int product_id;
            private int author_id;
            private String author_name;
            private String title;
            private String subtitle;
            private String summary;
            /**
             * file_type_code and file_type_name are independent fields that are both parcelled;
             * neither is derived from the other here.
             */
            private int file_type_code;
            /**
             * price and discount_price are doubles written with writeDouble and read with
             * readDouble, so the exact bit pattern survives the round trip, for example 9.9 comes
             * back as the very same double 9.9.
             */
            private double price;
            private String region_code;
            private int file_id;
            /**
             * pub_time and file_length are longs taking eight bytes each in the parcel;
             * ResourceFileBean declares its own file_length as an int, so copying this value there
             * needs a narrowing cast.
             */
            private long pub_time;
            private long file_length;
            private String audit_state_name;
            private String file_type_name;
            private double discount_price;
            private int shop_id;
            private String shop_name;
            private String shop_logo_image_url;
            private int sale_count;
            /**
             * These three nested beans may be null; they go through writeParcelable and
             * readParcelable, which carry a null reference through as null.
             */
            private ImagesBean images;
            private ResourceFileBean resource_file;
            private SampleResourceBean sample_resource;
            private String merger_name;
            private String sample_content;
            /**
             * Both lists may be null or empty; writeTypedList writes -1 for a null list and
             * createTypedArrayList returns null for -1, so a null list stays null and an empty
             * list comes back as a new empty ArrayList.
             */
            private List<ProductIntroImagesBean> product_intro_images;
            private List<TagsBean> tags;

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

            public int getFile_id() {
                return file_id;
            }

            public void setFile_id(int file_id) {
                this.file_id = file_id;
            }

            public long getPub_time() {
                return pub_time;
            }

            public void setPub_time(long pub_time) {
                this.pub_time = pub_time;
            }

            public String getAudit_state_name() {
                return audit_state_name;
            }

            public void setAudit_state_name(String audit_state_name) {
                this.audit_state_name = audit_state_name;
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

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_logo_image_url() {
                return shop_logo_image_url;
            }

            public void setShop_logo_image_url(String shop_logo_image_url) {
                this.shop_logo_image_url = shop_logo_image_url;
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

            public ResourceFileBean getResource_file() {
                return resource_file;
            }

            public void setResource_file(ResourceFileBean resource_file) {
                this.resource_file = resource_file;
            }

            public SampleResourceBean getSample_resource() {
                return sample_resource;
            }

            public void setSample_resource(SampleResourceBean sample_resource) {
                this.sample_resource = sample_resource;
            }

            public String getMerger_name() {
                return merger_name;
            }

            public void setMerger_name(String merger_name) {
                this.merger_name = merger_name;
            }

            public String getSample_content() {
                return sample_content;
            }

            public void setSample_content(String sample_content) {
                this.sample_content = sample_content;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing images through it
             * changes this bean.
             */
            public List<ProductIntroImagesBean> getProduct_intro_images() {
                return product_intro_images;
            }

            public void setProduct_intro_images(List<ProductIntroImagesBean> product_intro_images) {
                this.product_intro_images = product_intro_images;
            }

            /**
             * Returns the stored tag list itself, so edits made through it change this bean.
             */
            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * These accessors sit after the others but file_length is still parcelled twelfth,
             * right after pub_time, because only writeToParcel and the Parcel constructor fix the
             * order.
             */
            public long getFile_length() {
                return file_length;
            }

            public void setFile_length(long file_length) {
                this.file_length = file_length;
            }

            /**
             * Three URL strings for the same picture in small, medium and big sizes; each may be
             * null, since writeString and readString carry null through unchanged.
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

                /**
                 * Returns 0 because no field holds a file descriptor; the Parcelable contract uses
                 * this value to flag special contents.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.small_file_url);
                    dest.writeString(this.medium_file_url);
                    dest.writeString(this.big_file_url);
                }

                /**
                 * No-arg constructor that leaves all three URLs null, for building an instance
                 * through the setters.
                 */
                public ImagesBean() {
                }

                /**
                 * Reads the strings back in write order; reached through CREATOR when
                 * ProductBean's constructor calls readParcelable.
                 */
                protected ImagesBean(Parcel in) {
                    this.small_file_url = in.readString();
                    this.medium_file_url = in.readString();
                    this.big_file_url = in.readString();
                }

                /**
                 * Parcel finds this static field by the exact name CREATOR; createFromParcel
                 * rebuilds one bean from the current read position and newArray only allocates an
                 * empty array of the requested size.
                 */
                public static final Parcelable.Creator<ImagesBean> CREATOR = new Parcelable.Creator<ImagesBean>() {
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
             * Describes the downloadable resource file: two strings followed by three ints, each
             * int taking four bytes in the parcel.
             */
            public static class ResourceFileBean implements Parcelable {

                private String file_name;
                private String file_url;
                private int author_id;
                private int file_size;
                /**
                 * Declared as int here while ProductBean.file_length is a long, so the two are
                 * written with different widths.
                 */
                private int file_length;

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

                public int getAuthor_id() {
                    return author_id;
                }

                public void setAuthor_id(int author_id) {
                    this.author_id = author_id;
                }

                public int getFile_size() {
                    return file_size;
                }

                public void setFile_size(int file_size) {
                    this.file_size = file_size;
                }

                public int getFile_length() {
                    return file_length;
                }

                public void setFile_length(int file_length) {
                    this.file_length = file_length;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.file_name);
                    dest.writeString(this.file_url);
                    dest.writeInt(this.author_id);
                    dest.writeInt(this.file_size);
                    dest.writeInt(this.file_length);
                }

                /**
                 * Empty constructor leaving strings null and ints at 0.
                 */
                public ResourceFileBean() {
                }

                /**
                 * Mirrors writeToParcel one field at a time; any field added to one method must be
                 * added at the same position in the other.
                 */
                protected ResourceFileBean(Parcel in) {
                    this.file_name = in.readString();
                    this.file_url = in.readString();
                    this.author_id = in.readInt();
                    this.file_size = in.readInt();
                    this.file_length = in.readInt();
                }

                /**
                 * Looked up through readParcelable with ResourceFileBean's class loader in
                 * ProductBean's Parcel constructor.
                 */
                public static final Parcelable.Creator<ResourceFileBean> CREATOR = new Parcelable.Creator<ResourceFileBean>() {
                    @Override
                    public ResourceFileBean createFromParcel(Parcel source) {
                        return new ResourceFileBean(source);
                    }

                    @Override
                    public ResourceFileBean[] newArray(int size) {
                        return new ResourceFileBean[size];
                    }
                };
            }

            /**
             * Same layout as ResourceFileBean, with sample_-prefixed names, but a separate class,
             * so a change to one layout is not reflected in the other.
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
                    dest.writeString(this.sample_file_name);
                    dest.writeString(this.sample_file_url);
                    dest.writeInt(this.sample_author_id);
                    dest.writeInt(this.sample_file_size);
                    dest.writeInt(this.sample_file_length);
                }

                public SampleResourceBean() {
                }

                /**
                 * Reads back in write order; reached through CREATOR from readParcelable in
                 * ProductBean's constructor.
                 */
                protected SampleResourceBean(Parcel in) {
                    this.sample_file_name = in.readString();
                    this.sample_file_url = in.readString();
                    this.sample_author_id = in.readInt();
                    this.sample_file_size = in.readInt();
                    this.sample_file_length = in.readInt();
                }

                /**
                 * Creator that readParcelable resolves by name for the sample resource field.
                 */
                public static final Parcelable.Creator<SampleResourceBean> CREATOR = new Parcelable.Creator<SampleResourceBean>() {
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
             * One intro image: two ints for its own id and the owning product id, then the image
             * URL.
             */
            public static class ProductIntroImagesBean implements Parcelable {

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
                    dest.writeInt(this.intro_image_id);
                    dest.writeInt(this.product_id);
                    dest.writeString(this.intro_image_url);
                }

                public ProductIntroImagesBean() {
                }

                protected ProductIntroImagesBean(Parcel in) {
                    this.intro_image_id = in.readInt();
                    this.product_id = in.readInt();
                    this.intro_image_url = in.readString();
                }

                /**
                 * Passed directly to createTypedArrayList in ProductBean's constructor, which
                 * calls createFromParcel once per list element.
                 */
                public static final Parcelable.Creator<ProductIntroImagesBean> CREATOR = new Parcelable.Creator<ProductIntroImagesBean>() {
                    @Override
                    public ProductIntroImagesBean createFromParcel(Parcel source) {
                        return new ProductIntroImagesBean(source);
                    }

                    @Override
                    public ProductIntroImagesBean[] newArray(int size) {
                        return new ProductIntroImagesBean[size];
                    }
                };
            }

            /**
             * A tag group: its type code and name plus a list of ChildTagsBean entries.
             */
            public static class TagsBean implements Parcelable {

                private int tag_type_code;
                private String tag_type_name;
                /**
                 * After unparcelling this list is never null, because the Parcel constructor
                 * always creates it before filling it.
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
                 * A single tag as a code and name pair, parcelled int first, then string.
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
                     * Reached through readList in TagsBean's constructor, which resolves
                     * ChildTagsBean by the class name stored with each element.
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

                /**
                 * Returns 0 because neither the tag fields nor the child list hold file
                 * descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tag_type_code);
                    dest.writeString(this.tag_type_name);
                    // Uses writeList rather than writeTypedList, so each child is written with a
                    // type marker and its class name, unlike the typed lists in ProductBean; the
                    // matching read is readList, not createTypedArrayList.
                    dest.writeList(this.child_tags);
                }

                public TagsBean() {
                }

                protected TagsBean(Parcel in) {
                    this.tag_type_code = in.readInt();
                    this.tag_type_name = in.readString();
                    // The list is created before reading and readList only appends into it, so
                    // child_tags ends up non-null even when the written list was null; a null list
                    // therefore comes back as an empty one.
                    this.child_tags = new ArrayList<ChildTagsBean>();
                    // The class loader lets readList resolve the ChildTagsBean class name written
                    // with each element.
                    in.readList(this.child_tags, TagsBean.ChildTagsBean.class.getClassLoader());
                }

                /**
                 * Passed to createTypedArrayList in ProductBean's constructor to rebuild each tag
                 * group.
                 */
                public static final Parcelable.Creator<TagsBean> CREATOR = new Parcelable.Creator<TagsBean>() {
                    @Override
                    public TagsBean createFromParcel(Parcel source) {
                        return new TagsBean(source);
                    }

                    @Override
                    public TagsBean[] newArray(int size) {
                        return new TagsBean[size];
                    }
                };
            }

            /**
             * Returns 0 because none of the product's fields, nested beans included, carries a
             * file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.product_id);
                dest.writeInt(this.author_id);
                dest.writeString(this.author_name);
                dest.writeString(this.title);
                dest.writeString(this.subtitle);
                dest.writeString(this.summary);
                dest.writeInt(this.file_type_code);
                dest.writeDouble(this.price);
                dest.writeString(this.region_code);
                dest.writeInt(this.file_id);
                dest.writeLong(this.pub_time);
                dest.writeLong(this.file_length);
                dest.writeString(this.audit_state_name);
                dest.writeString(this.file_type_name);
                dest.writeDouble(this.discount_price);
                dest.writeInt(this.shop_id);
                dest.writeString(this.shop_name);
                dest.writeString(this.shop_logo_image_url);
                dest.writeInt(this.sale_count);
                // writeParcelable stores the nested bean's class name before its fields, which is
                // why the matching readParcelable calls below must be given a class loader.
                dest.writeParcelable(this.images, flags);
                dest.writeParcelable(this.resource_file, flags);
                dest.writeParcelable(this.sample_resource, flags);
                dest.writeString(this.merger_name);
                dest.writeString(this.sample_content);
                // writeTypedList writes the size, then each element without its class name, so the
                // reader has to name the element type itself, which it does by passing each
                // class's CREATOR.
                dest.writeTypedList(this.product_intro_images);
                dest.writeTypedList(this.tags);
            }

            public ProductBean() {
            }

            /**
             * Reads exactly what writeToParcel wrote, in the same order; if a new int were written
             * after sale_count but not read here, readParcelable for images would start on that
             * int's bytes and every later field would be misread.
             */
            protected ProductBean(Parcel in) {
                this.product_id = in.readInt();
                this.author_id = in.readInt();
                this.author_name = in.readString();
                this.title = in.readString();
                this.subtitle = in.readString();
                this.summary = in.readString();
                this.file_type_code = in.readInt();
                this.price = in.readDouble();
                this.region_code = in.readString();
                this.file_id = in.readInt();
                this.pub_time = in.readLong();
                // Read as a long to match writeLong; reading it with readInt would consume only
                // four of its eight bytes and misalign everything after it.
                this.file_length = in.readLong();
                this.audit_state_name = in.readString();
                this.file_type_name = in.readString();
                this.discount_price = in.readDouble();
                this.shop_id = in.readInt();
                this.shop_name = in.readString();
                this.shop_logo_image_url = in.readString();
                this.sale_count = in.readInt();
                // Each class loader lets readParcelable find the class named in the stream and
                // then its CREATOR; a null written at 714 comes back as null.
                this.images = in.readParcelable(ImagesBean.class.getClassLoader());
                this.resource_file = in.readParcelable(ResourceFileBean.class.getClassLoader());
                this.sample_resource = in.readParcelable(SampleResourceBean.class.getClassLoader());
                this.merger_name = in.readString();
                this.sample_content = in.readString();
                // createTypedArrayList builds a new ArrayList by calling each CREATOR once per
                // element, so the lists read here are fresh objects, not the ones that were
                // written.
                this.product_intro_images = in.createTypedArrayList(ProductIntroImagesBean.CREATOR);
                this.tags = in.createTypedArrayList(TagsBean.CREATOR);
            }

            /**
             * Static factory Parcel uses to rebuild a ProductBean; createFromParcel delegates to
             * the protected constructor and newArray only allocates an array of the requested
             * size.
             */
            public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
                @Override
                public ProductBean createFromParcel(Parcel source) {
                    return new ProductBean(source);
                }

                @Override
                public ProductBean[] newArray(int size) {
                    return new ProductBean[size];
                }
            };
        }
    }
}

/*
 * Holds a paged product-list response: a top-level status envelope, a DataBean with paging numbers
 * and a list of ProductsBean entries, and the images, sample file, tag groups and intro images
 * nested under each product. Products and DataBean only hold values through getters and setters.
 * Each ProductsBean and its nested parts implement Parcelable so a single product can be written
 * into an Android Parcel and rebuilt from it. For every Parcelable class, writeToParcel and the
 * Parcel constructor must handle the same fields in the same order and with the same types,
 * because a Parcel has no field names.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the envelope accessors declared by BaseBean and backs them with its own private
 * fields, so a caller holding a BaseBean reference reads and writes these fields. Products itself
 * is not Parcelable; only the product entries inside it are.
 */
public class Products extends BaseBean{

    private int code;
    private String message;
    private String request;
    private String request_type;
    /**
     * Stored and returned exactly as set, with no default, so data stays null until setData is
     * called.
     */
    private DataBean data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getRequest() {
        return request;
    }

    @Override
    public void setRequest(String request) {
        this.request = request;
    }

    @Override
    public String getRequest_type() {
        return request_type;
    }

    @Override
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
     * Plain holder for one page of results; it does not implement Parcelable, so only the
     * individual ProductsBean entries in products can be passed through a Parcel.
     */
    public static class DataBean {

        private int page;
        private int size;
        /**
         * total is kept as given and is never compared with page, size or the length of products.
         */
        private int total;
        /**
         * getProducts returns this same list object, so changes a caller makes to it show up in
         * this bean.
         */
        private List<ProductsBean> products;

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

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One product entry; it writes every field, including isChecked and the nested beans, into
         * a Parcel and restores them through the protected Parcel constructor and CREATOR.
         */
        public static class ProductsBean implements Parcelable {

            private int product_id;
            private String title;
            private String subtitle;
            private String summary;
            private int file_type_code;
            private double price;
            private String region_code;
            private String sample_content;
            private long pub_time;
            private String file_type_name;
            private double discount_price;
            private int shop_id;
            private String shop_name;
            private String shop_logo_image_url;
            private int sale_count;
            /**
             * images, sample_resource and the tag and intro-image lists may each be null; the
             * Parcel write and read below carry a null through as null.
             */
            private ImagesBean images;
            private SampleResourceBean sample_resource;
            private List<TagsBean> tags;
            /**
             *          上传的作品名称
             */
            private String merger_name;
            /**
             * Boolean flag with the accessor pair isChecked/setChecked; it has no matching value
             * among the other fields and goes into the Parcel as a single byte.
             */
            private boolean isChecked;

            private int file_length;
            /**
             * ProductIntroImagesBean is declared in DataBean, beside ProductsBean rather than
             * inside it, and is found through the enclosing class's scope.
             */
            private List<ProductIntroImagesBean> product_intro_images;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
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

            public SampleResourceBean getSample_resource() {
                return sample_resource;
            }

            public void setSample_resource(SampleResourceBean sample_resource) {
                this.sample_resource = sample_resource;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            public String getMerger_name() {
                return merger_name;
            }

            public void setMerger_name(String merger_name) {
                this.merger_name = merger_name;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * The parameter is named checked while the field is isChecked, so this assignment
             * needs no this prefix.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getFile_length() {
                return file_length;
            }

            public void setFile_length(int file_length) {
                this.file_length = file_length;
            }

            public List<ProductIntroImagesBean> getProduct_intro_images() {
                return product_intro_images;
            }

            public void setProduct_intro_images(List<ProductIntroImagesBean> product_intro_images) {
                this.product_intro_images = product_intro_images;
            }

            /**
             * Three image URL strings. They are written and read in the order small, medium, big,
             * and both methods below must keep that order.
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
                 * Returns 0 because no field holds a file descriptor or another special object
                 * that Parcel must flag.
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

                public ImagesBean() {
                }

                /**
                 * Reads the strings in the same small, medium, big order that writeToParcel used.
                 * Swapping two reads would silently swap the URLs, because all three values are
                 * strings.
                 */
                protected ImagesBean(Parcel in) {
                    this.small_file_url = in.readString();
                    this.medium_file_url = in.readString();
                    this.big_file_url = in.readString();
                }

                /**
                 * Parcel needs this static field to rebuild an ImagesBean. newArray only allocates
                 * an empty array of the requested length.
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
             * Sample-file details. The Parcel order differs from the field declaration order, so
             * it is the write and read methods, not the declarations, that must stay in step.
             */
            public static class SampleResourceBean implements Parcelable {

                private String sample_file_url;
                private String sample_file_name;
                private int sample_file_size;
                private int sample_author_id;
                private int sample_file_length;

                public String getSample_file_url() {
                    return sample_file_url;
                }

                public void setSample_file_url(String sample_file_url) {
                    this.sample_file_url = sample_file_url;
                }

                public String getSample_file_name() {
                    return sample_file_name;
                }

                public void setSample_file_name(String sample_file_name) {
                    this.sample_file_name = sample_file_name;
                }

                public int getSample_file_size() {
                    return sample_file_size;
                }

                public void setSample_file_size(int sample_file_size) {
                    this.sample_file_size = sample_file_size;
                }

                public int getSample_author_id() {
                    return sample_author_id;
                }

                public void setSample_author_id(int sample_author_id) {
                    this.sample_author_id = sample_author_id;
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

                /**
                 * Order is name, url, author id, size, length. Because the two strings and the
                 * three ints each share a type, a mismatched order would exchange values without
                 * any error.
                 */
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
                 * Mirrors writeToParcel exactly: name, url, author id, size, length.
                 */
                protected SampleResourceBean(Parcel in) {
                    this.sample_file_name = in.readString();
                    this.sample_file_url = in.readString();
                    this.sample_author_id = in.readInt();
                    this.sample_file_size = in.readInt();
                    this.sample_file_length = in.readInt();
                }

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
             * A tag group: a type code, a type name and its child tags. Unlike ProductsBean, it
             * parcels its list with writeList/readList rather than the typed-list calls.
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
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tag_type_code);
                    dest.writeString(this.tag_type_name);
                    // writeList records each element with its class, so the reading side needs a
                    // class loader that can find ChildTagsBean.
                    dest.writeList(this.child_tags);
                }

                public TagsBean() {
                }

                protected TagsBean(Parcel in) {
                    this.tag_type_code = in.readInt();
                    this.tag_type_name = in.readString();
                    // A new ArrayList is created before readList fills it, so child_tags is never
                    // null after unparceling, even when it was null before writing.
                    this.child_tags = new ArrayList<ChildTagsBean>();
                    // Passing ChildTagsBean's class loader lets Parcel resolve that class's
                    // CREATOR for each element.
                    in.readList(this.child_tags, ChildTagsBean.class.getClassLoader());
                }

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

                /**
                 * A single tag inside a group, parceled as its code followed by its name.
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

                    /**
                     * Reads the int code and then the string name, matching writeToParcel.
                     * Reversing them would break the stream, because the types differ.
                     */
                    protected ChildTagsBean(Parcel in) {
                        this.tag_code = in.readInt();
                        this.tag_name = in.readString();
                    }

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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 22 fields in a fixed sequence that does not follow declaration order. For
             * example, merger_name is second and file_length is fifth. The constructor below must
             * read in exactly this sequence, and any new field must be added at the same position
             * in both places.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.product_id);
                dest.writeString(this.merger_name);
                dest.writeString(this.title);
                dest.writeString(this.subtitle);
                dest.writeInt(this.file_length);
                dest.writeString(this.summary);
                dest.writeInt(this.file_type_code);
                dest.writeDouble(this.price);
                dest.writeString(this.region_code);
                dest.writeString(this.sample_content);
                dest.writeLong(this.pub_time);
                dest.writeString(this.file_type_name);
                dest.writeDouble(this.discount_price);
                dest.writeInt(this.shop_id);
                dest.writeString(this.shop_name);
                dest.writeString(this.shop_logo_image_url);
                dest.writeInt(this.sale_count);
                // writeParcelable stores the class name ahead of the object and accepts null,
                // which is why the constructor supplies a class loader for each of these two
                // reads.
                dest.writeParcelable(this.images, flags);
                dest.writeParcelable(this.sample_resource, flags);
                // writeTypedList stores only the count and each item's content, with no class
                // names, so the reader has to be given the element CREATOR explicitly; a null list
                // is written as a marker and reads back as null.
                dest.writeTypedList(this.tags);
                // true is written as 1 and false as 0; the read side treats any nonzero byte as
                // true.
                dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
                dest.writeTypedList(this.product_intro_images);
            }

            public ProductsBean() {
            }

            /**
             * Reads the same 22 values in the same order that writeToParcel wrote them; this is
             * the only constructor besides the empty one.
             */
            protected ProductsBean(Parcel in) {
                this.product_id = in.readInt();
                this.merger_name = in.readString();
                this.title = in.readString();
                this.subtitle = in.readString();
                this.file_length = in.readInt();
                this.summary = in.readString();
                this.file_type_code = in.readInt();
                this.price = in.readDouble();
                this.region_code = in.readString();
                this.sample_content = in.readString();
                this.pub_time = in.readLong();
                this.file_type_name = in.readString();
                this.discount_price = in.readDouble();
                this.shop_id = in.readInt();
                this.shop_name = in.readString();
                this.shop_logo_image_url = in.readString();
                this.sale_count = in.readInt();
                // readParcelable uses the given class loader to find the class named in the
                // stream, then calls that class's CREATOR.
                this.images = in.readParcelable(ImagesBean.class.getClassLoader());
                this.sample_resource = in.readParcelable(SampleResourceBean.class.getClassLoader());
                // createTypedArrayList reads the count written by writeTypedList and builds each
                // element with TagsBean.CREATOR. For example, a count of 2 produces a two-element
                // ArrayList.
                this.tags = in.createTypedArrayList(TagsBean.CREATOR);
                this.isChecked = in.readByte() != 0;
                this.product_intro_images = in.createTypedArrayList(ProductIntroImagesBean.CREATOR);
            }

            /**
             * Used by Parcel when reading a ProductsBean from a stream; newArray only allocates an
             * empty array.
             */
            public static final Parcelable.Creator<ProductsBean> CREATOR = new Parcelable.Creator<ProductsBean>() {
                @Override
                public ProductsBean createFromParcel(Parcel source) {
                    return new ProductsBean(source);
                }

                @Override
                public ProductsBean[] newArray(int size) {
                    return new ProductsBean[size];
                }
            };
        }

        /**
         * An intro image for a product. Its own product_id is stored separately and is never
         * compared with the id of the ProductsBean whose list contains it.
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

            public ProductIntroImagesBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order is image id, product id, url. The two ids are both ints, so swapping them here
             * or in the constructor would exchange them without any error.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.intro_image_id);
                dest.writeInt(this.product_id);
                dest.writeString(this.intro_image_url);
            }

            /**
             * Mirrors writeToParcel: intro_image_id, product_id, then intro_image_url.
             */
            protected ProductIntroImagesBean(Parcel in) {
                this.intro_image_id = in.readInt();
                this.product_id = in.readInt();
                this.intro_image_url = in.readString();
            }

            /**
             * Supplied as ProductIntroImagesBean.CREATOR to createTypedArrayList in ProductsBean's
             * Parcel constructor.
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
    }
}

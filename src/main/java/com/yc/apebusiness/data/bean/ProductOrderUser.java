/*
 * Holds one page of the orders the current user placed. data carries the page number and the
 * orders, each with its shop, state, amounts and bought products. OrdersBean implements
 * MultiItemEntity and returns its state code as the item type, so the list adapter picks a row
 * layout from the order state. ProductsBean and its TagsBean are Parcelable so one product can be
 * handed to another screen. Compared with the product type in ProductOrderAuthor, this product
 * also carries a file URL, a per-product review state and authorization contract fields, all kept
 * in one fixed parcel order.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Orders placed by the current user, one page at a time.
 */
public class ProductOrderUser extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page: the page number the server sent and the orders on that page.
     */
    public static class DataBean {

        private int page;
        private List<OrdersBean> orders;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One order with its shop. The item type is the order state code (16 unpaid, 17 done, 18
         * cancelled, 20 to review), which picks the row layout.
         */
        public static class OrdersBean implements MultiItemEntity {

            /**
             * Numeric id of the order; order_code below is a separate string code.
             */
            private int order_id;
            private String order_code;
            private int order_state_code;
            /**
             * Display text for the state, sent alongside order_state_code; the row type uses only
             * the code.
             */
            private String order_state_name;
            private long order_time;
            private int shop_id;
            private String shop_name;
            /**
             * URL of the shop logo.
             */
            private String shop_logo_image;
            /**
             * User id of the shop owner, used as the chat peer.
             */
            private int author_user_id;
            /**
             * Read together with change_total_amount below. A value of 0 there means no change, so
             * a price changed to 0 cannot be told apart from an unchanged one.
             */
            private double total_amount;
            /**
             * 0 when the price was never changed.
             */
            private double change_total_amount;
            private List<ProductsBean> products;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public int getOrder_state_code() {
                return order_state_code;
            }

            public void setOrder_state_code(int order_state_code) {
                this.order_state_code = order_state_code;
            }

            public String getOrder_state_name() {
                return order_state_name;
            }

            public void setOrder_state_name(String order_state_name) {
                this.order_state_name = order_state_name;
            }

            public long getOrder_time() {
                return order_time;
            }

            public void setOrder_time(long order_time) {
                this.order_time = order_time;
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

            public String getShop_logo_image() {
                return shop_logo_image;
            }

            public void setShop_logo_image(String shop_logo_image) {
                this.shop_logo_image = shop_logo_image;
            }

            /**
             * The shop owner's user id, not shop_id above; the two numbers address different
             * things.
             */
            public int getAuthor_user_id() {
                return author_user_id;
            }

            public void setAuthor_user_id(int author_user_id) {
                this.author_user_id = author_user_id;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public double getChange_total_amount() {
                return change_total_amount;
            }

            public void setChange_total_amount(double change_total_amount) {
                this.change_total_amount = change_total_amount;
            }

            /**
             * Returns the stored list itself, so a caller's edits change this order.
             */
            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * The raw code becomes the view type, so each code in use (16, 17, 18, 20) needs a
             * layout registered under that same number. setOrder_state_code also changes which
             * layout the row gets.
             */
            @Override
            public int getItemType() {
                return order_state_code;
            }

            /**
             * One product of the order. Parcelable so it can be passed to the review screen. Images
             * and child tags reuse the types nested in Products.
             */
            public static class ProductsBean implements Parcelable {

                private int id;
                private String title;
                private double price;
                /**
                 * length below depends on this code: 600 is 600 words for an article, but 600 s,
                 * or 10 minutes, for audio or video.
                 */
                private int file_type_code;
                /**
                 * Word count for articles, seconds for audio and video.
                 */
                private int length;
                /**
                 * Download URL of the bought file. The JSON key is camelCase, unlike the other
                 * fields.
                 */
                private String fileUrl;
                /**
                 * 20 while this product still waits for the buyer's review.
                 */
                private int product_order_state;
                /**
                 * 83 when no authorization was asked for yet, 84 when the contract file is ready.
                 */
                private int accredit_state_code;
                private String contract_accredit_file;
                /**
                 * Image type from Products; it must be Parcelable there for writeParcelable and
                 * readParcelable below to compile.
                 */
                private Products.DataBean.ProductsBean.ImagesBean images;
                /**
                 * This file's own TagsBean, rebuilt with its CREATOR in the Parcel constructor;
                 * only child_tags inside it reuses the type from Products.
                 */
                private List<TagsBean> tags;

                /**
                 * Empty constructor for building from the reply; the Parcel constructor is reached
                 * only through CREATOR.
                 */
                public ProductsBean() {
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getFile_type_code() {
                    return file_type_code;
                }

                public void setFile_type_code(int file_type_code) {
                    this.file_type_code = file_type_code;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                /**
                 * Kept per product, separate from the order's order_state_code, so one order can
                 * hold a product at 20, still waiting for review, next to one that is not.
                 */
                public int getProduct_order_state() {
                    return product_order_state;
                }

                public void setProduct_order_state(int product_order_state) {
                    this.product_order_state = product_order_state;
                }

                public int getAccredit_state_code() {
                    return accredit_state_code;
                }

                public void setAccredit_state_code(int accredit_state_code) {
                    this.accredit_state_code = accredit_state_code;
                }

                public String getContract_accredit_file() {
                    return contract_accredit_file;
                }

                public void setContract_accredit_file(String contract_accredit_file) {
                    this.contract_accredit_file = contract_accredit_file;
                }

                public Products.DataBean.ProductsBean.ImagesBean getImages() {
                    return images;
                }

                public void setImages(Products.DataBean.ProductsBean.ImagesBean images) {
                    this.images = images;
                }

                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagsBean> tags) {
                    this.tags = tags;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The field order is int, String, double, int, int, String, int, int, String,
                    // Parcelable, typed list. The Parcel constructor reads the same sequence. A
                    // new field added in one place but not at the same place in the other shifts
                    // every later read, for example putting accredit_state_code into
                    // product_order_state.
                    dest.writeInt(this.id);
                    dest.writeString(this.title);
                    dest.writeDouble(this.price);
                    dest.writeInt(this.file_type_code);
                    dest.writeInt(this.length);
                    // fileUrl and contract_accredit_file are plain strings, so a null URL or
                    // contract is written as null and read back as null.
                    dest.writeString(this.fileUrl);
                    dest.writeInt(this.product_order_state);
                    dest.writeInt(this.accredit_state_code);
                    dest.writeString(this.contract_accredit_file);
                    // writeParcelable stores the class name with the image, or a null marker when
                    // images is null, which readParcelable returns as null.
                    dest.writeParcelable(this.images, flags);
                    // writeTypedList writes the size and then each tag without class names, or -1
                    // for a null list, which createTypedArrayList reads back as null.
                    dest.writeTypedList(this.tags);
                }

                protected ProductsBean(Parcel in) {
                    this.id = in.readInt();
                    this.title = in.readString();
                    this.price = in.readDouble();
                    this.file_type_code = in.readInt();
                    this.length = in.readInt();
                    this.fileUrl = in.readString();
                    this.product_order_state = in.readInt();
                    this.accredit_state_code = in.readInt();
                    this.contract_accredit_file = in.readString();
                    // ImagesBean's class loader lets the stored class name resolve to that type.
                    this.images = in.readParcelable(Products.DataBean.ProductsBean.ImagesBean.class.getClassLoader());
                    // Typed lists store no class names, so the reader names TagsBean.CREATOR
                    // itself; it must be this file's TagsBean, the type the writer used.
                    this.tags = in.createTypedArrayList(TagsBean.CREATOR);
                }

                /**
                 * Public static final and named CREATOR so Android can find it when unparcelling a
                 * product.
                 */
                public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
                    @Override
                    public ProductsBean createFromParcel(Parcel source) {
                        return new ProductsBean(source);
                    }

                    @Override
                    public ProductsBean[] newArray(int size) {
                        return new ProductsBean[size];
                    }
                };

                /**
                 * Tag group for an ordered product: a type code, a name and child tags. It is
                 * Parcelable so it can ride inside ProductsBean's typed list.
                 */
                public static class TagsBean implements Parcelable {

                    private int tag_type_code;
                    private String tag_type_name;
                    private List<Products.DataBean.ProductsBean.TagsBean.ChildTagsBean> child_tags;

                    public TagsBean() {
                    }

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

                    public List<Products.DataBean.ProductsBean.TagsBean.ChildTagsBean> getChild_tags() {
                        return child_tags;
                    }

                    public void setChild_tags(List<Products.DataBean.ProductsBean.TagsBean.ChildTagsBean> child_tags) {
                        this.child_tags = child_tags;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes an int, a String and then the child tag list; the Parcel
                        // constructor below mirrors this order.
                        dest.writeInt(this.tag_type_code);
                        dest.writeString(this.tag_type_name);
                        // Child tags use the type from Products and are written as a typed list,
                        // so they must be rebuilt with that type's CREATOR.
                        dest.writeTypedList(this.child_tags);
                    }

                    protected TagsBean(Parcel in) {
                        this.tag_type_code = in.readInt();
                        this.tag_type_name = in.readString();
                        // Rebuilds the child tags with ChildTagsBean.CREATOR from Products,
                        // matching the type written above.
                        this.child_tags = in.createTypedArrayList(Products.DataBean.ProductsBean.TagsBean.ChildTagsBean.CREATOR);
                    }

                    /**
                     * Used by ProductsBean's Parcel constructor to rebuild each tag in the list.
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
                }
            }
        }
    }
}

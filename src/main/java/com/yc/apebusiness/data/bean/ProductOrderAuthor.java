/*
 * Holds one page of the orders an author's shop received. data carries the page number and the
 * orders, each with its buyer, amounts, state and the products bought. OrdersBean implements
 * MultiItemEntity, whose getItemType hands the order state code to the list adapter as the view
 * type. Each ProductsBean and its TagsBean are Parcelable so a product can be sent to another
 * screen. Their writers and Parcel constructors share one fixed field order, while images and
 * child tags reuse the Parcelable types nested in Products.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Orders received by an author's shop, one page at a time.
 */
public class ProductOrderAuthor extends BaseBean {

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
         * One order with its buyer. The item type is the order state code (16 unpaid, 17 done, 18
         * cancelled, 20 to review), which picks the row layout.
         */
        public static class OrdersBean implements MultiItemEntity {

            private int order_id;
            private String order_code;
            private int order_state_code;
            private long order_time;
            private int shop_id;
            private int user_id;
            private String user_nickname;
            private String figure_image_url;
            /**
             * Read together with change_total_amount below. A value of 0 there means no change, so
             * 0 cannot also mean a price changed to zero.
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

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getFigure_image_url() {
                return figure_image_url;
            }

            public void setFigure_image_url(String figure_image_url) {
                this.figure_image_url = figure_image_url;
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
             * The raw state code becomes the view type, so each code in use (16, 17, 18, 20) needs
             * a layout registered under that same number. Changing order_state_code also changes
             * which layout the row gets.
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
                 * Decides how length below is read: 300 is 300 words for an article, but 300 s, or
                 * 5 minutes, for audio or video.
                 */
                private int file_type_code;
                /**
                 * Word count for articles, seconds for audio and video.
                 */
                private int length;
                /**
                 * Image type from Products; it must be Parcelable there for writeParcelable and
                 * readParcelable below to compile.
                 */
                private Products.DataBean.ProductsBean.ImagesBean images;
                /**
                 * This file's own TagsBean type, whose CREATOR rebuilds the list in the Parcel
                 * constructor; only child_tags inside it reuses the type from Products.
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
                    // The field order is int, String, double, int, int, Parcelable, typed list.
                    // The Parcel constructor reads the same sequence, so a new field must go in
                    // the same place in both, or every later read shifts.
                    dest.writeInt(this.id);
                    dest.writeString(this.title);
                    dest.writeDouble(this.price);
                    dest.writeInt(this.file_type_code);
                    dest.writeInt(this.length);
                    // writeParcelable stores the class name with the object, or a null marker when
                    // images is null, which readParcelable turns back into null.
                    dest.writeParcelable(this.images, flags);
                    // writeTypedList writes the size and then each tag without class names, or -1
                    // for a null list. createTypedArrayList reads -1 back as null, so a missing
                    // tag list is still null after the trip.
                    dest.writeTypedList(this.tags);
                }

                protected ProductsBean(Parcel in) {
                    this.id = in.readInt();
                    this.title = in.readString();
                    this.price = in.readDouble();
                    this.file_type_code = in.readInt();
                    this.length = in.readInt();
                    // Passes ImagesBean's class loader so the stored class name resolves to that
                    // type.
                    this.images = in.readParcelable(Products.DataBean.ProductsBean.ImagesBean.class.getClassLoader());
                    // Typed lists store no class names, so the reader must name TagsBean.CREATOR
                    // itself; any other creator would misread the entries.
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

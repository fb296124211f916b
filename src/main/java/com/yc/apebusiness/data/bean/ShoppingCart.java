/*
 * Models one cart page as ShoppingCart holding a DataBean, which holds a list of ProductsBean shop
 * groups, each with its ShoppingCartProductsBean entries. Both nested levels carry a local checked
 * flag and implement Parcelable, so a group is written with its entries nested inside.
 * ProductsBean.writeToParcel calls writeTypedList, which flattens each entry through the entry's
 * own writeToParcel. The group's Parcel constructor then rebuilds the entries with the entry
 * CREATOR. A Parcel is read back by position, so every write sequence must match its reader field
 * for field.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's shopping cart, one page at a time, with products grouped by shop.
 */
public class ShoppingCart extends BaseBean {

    /**
     * Null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Page this reply covers; products holds only that page's shop groups.
         */
        private int page;
        private List<ProductsBean> products;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One shop and its cart entries. Parcelable so selected groups can be passed to the order
         * screen.
         */
        public static class ProductsBean implements Parcelable {

            /**
             * Identifies the shop the group belongs to; name and logo travel with it.
             */
            private int author_id;
            private String author_name;
            private String shop_Logo_image_url;
            private List<ShoppingCartProductsBean> shoppingCartProducts;
            /**
             * Local selection state; the server does not send it.
             */
            private boolean checked;

            /**
             * Lets code build a group field by field; unparceling goes through the Parcel
             * constructor instead.
             */
            public ProductsBean() {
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

            public String getShop_Logo_image_url() {
                return shop_Logo_image_url;
            }

            public void setShop_Logo_image_url(String shop_Logo_image_url) {
                this.shop_Logo_image_url = shop_Logo_image_url;
            }

            public List<ShoppingCartProductsBean> getShoppingCartProducts() {
                return shoppingCartProducts;
            }

            public void setShoppingCartProducts(List<ShoppingCartProductsBean> shoppingCartProducts) {
                this.shoppingCartProducts = shoppingCartProducts;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            @Override
            public int describeContents() {
                // 0 because no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes id, name, logo, entries and checked in that order. The Parcel constructor
                // below reads them in the same order.
                dest.writeInt(this.author_id);
                dest.writeString(this.author_name);
                dest.writeString(this.shop_Logo_image_url);
                // Writes the size, then each entry through its own writeToParcel. A null list is
                // written as size -1 and comes back as null, not as an empty list.
                dest.writeTypedList(this.shoppingCartProducts);
                // Checked is written as byte 1 or 0.
                dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            }

            protected ProductsBean(Parcel in) {
                this.author_id = in.readInt();
                this.author_name = in.readString();
                this.shop_Logo_image_url = in.readString();
                // Needs the entry CREATOR to rebuild each element; a size of -1 gives back null.
                this.shoppingCartProducts = in.createTypedArrayList(ShoppingCartProductsBean.CREATOR);
                // Any nonzero byte reads as true.
                this.checked = in.readByte() != 0;
            }

            /**
             * Android finds this field by the name CREATOR when a group is read back from a Parcel
             * or an Intent extra.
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
             * One cart entry. id is the product id. Image and tags reuse the types nested in
             * Products.
             */
            public static class ShoppingCartProductsBean implements Parcelable {

                private int id;
                private String title;
                private String subtitle;
                private double price;
                private int file_type_code;
                /**
                 * Word count for articles, seconds for audio and video.
                 */
                private int length;
                private String merger_name;
                /**
                 * The type is shared with Products, so it must stay Parcelable for writeParcelable
                 * in writeToParcel.
                 */
                private Products.DataBean.ProductsBean.ImagesBean image;
                /**
                 * TagsBean must keep a public CREATOR, because createTypedArrayList in the Parcel
                 * constructor uses it.
                 */
                private List<Products.DataBean.ProductsBean.TagsBean> tags;
                /**
                 * Local selection state; the server does not send it.
                 */
                private boolean checked;

                /**
                 * Lets code build an entry field by field; unparceling goes through the Parcel
                 * constructor.
                 */
                public ShoppingCartProductsBean() {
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

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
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

                public String getMerger_name() {
                    return merger_name;
                }

                public void setMerger_name(String merger_name) {
                    this.merger_name = merger_name;
                }

                public Products.DataBean.ProductsBean.ImagesBean getImage() {
                    return image;
                }

                public void setImage(Products.DataBean.ProductsBean.ImagesBean image) {
                    this.image = image;
                }

                public List<Products.DataBean.ProductsBean.TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<Products.DataBean.ProductsBean.TagsBean> tags) {
                    this.tags = tags;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                @Override
                public int describeContents() {
                    // 0 because no field holds a file descriptor.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes id, title, subtitle, price, file_type_code, length, merger_name,
                    // image, tags and checked. The Parcel constructor reads them back in exactly
                    // this order, so adding a field means adding it at the same position in both
                    // places.
                    dest.writeInt(this.id);
                    dest.writeString(this.title);
                    dest.writeString(this.subtitle);
                    dest.writeDouble(this.price);
                    dest.writeInt(this.file_type_code);
                    dest.writeInt(this.length);
                    dest.writeString(this.merger_name);
                    // writeParcelable stores the class name before the object so readParcelable
                    // can find its creator; a null image comes back as null.
                    dest.writeParcelable(this.image, flags);
                    // A null tags list is written as size -1.
                    dest.writeTypedList(this.tags);
                    dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
                }

                protected ShoppingCartProductsBean(Parcel in) {
                    this.id = in.readInt();
                    this.title = in.readString();
                    this.subtitle = in.readString();
                    this.price = in.readDouble();
                    this.file_type_code = in.readInt();
                    this.length = in.readInt();
                    this.merger_name = in.readString();
                    // The class loader of ImagesBean lets readParcelable resolve the class name
                    // written above.
                    this.image = in.readParcelable(Products.DataBean.ProductsBean.ImagesBean.class.getClassLoader());
                    // Gives null when the size written was -1.
                    this.tags = in.createTypedArrayList(Products.DataBean.ProductsBean.TagsBean.CREATOR);
                    // Any nonzero byte reads as true.
                    this.checked = in.readByte() != 0;
                }

                /**
                 * Used by createTypedArrayList in ProductsBean to rebuild each cart entry.
                 */
                public static final Creator<ShoppingCartProductsBean> CREATOR = new Creator<ShoppingCartProductsBean>() {
                    @Override
                    public ShoppingCartProductsBean createFromParcel(Parcel source) {
                        return new ShoppingCartProductsBean(source);
                    }

                    @Override
                    public ShoppingCartProductsBean[] newArray(int size) {
                        return new ShoppingCartProductsBean[size];
                    }
                };
            }
        }
    }
}

/*
 * Holds one page of an author's product collections. data carries the page number and a list of
 * collections, each with an id, name, summary, creation time, product count and cover image.
 * CollectionsBean and its ImageBean both implement Parcelable, so a collection can be passed
 * between screens together with its cover. The outer writer nests the image with writeParcelable,
 * which relies on ImageBean's own CREATOR when the parcel is read back.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of an author's product collections (合集).
 */
public class ProductCollection extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results. A page number lower than the one asked for tells the caller that there
     * are no more pages.
     */
    public static class DataBean {

        private int page;
        private List<CollectionsBean> collections;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<CollectionsBean> getCollections() {
            return collections;
        }

        public void setCollections(List<CollectionsBean> collections) {
            this.collections = collections;
        }

        /**
         * One collection. Parcelable, as the edit screen and the picker's result carry it.
         */
        public static class CollectionsBean implements Parcelable {

            private int id;
            private String collection_name;
            private String summary;
            /**
             * Kept as a long and parcelled with writeLong and readLong, so its full range survives
             * the trip.
             */
            private long create_time;
            private int product_count;
            /**
             * The cover.
             */
            private ImageBean images;

            /**
             * Empty constructor for building from the reply; the Parcel constructor below is used
             * only through CREATOR.
             */
            public CollectionsBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCollection_name() {
                return collection_name;
            }

            public void setCollection_name(String collection_name) {
                this.collection_name = collection_name;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getProduct_count() {
                return product_count;
            }

            public void setProduct_count(int product_count) {
                this.product_count = product_count;
            }

            public ImageBean getImages() {
                return images;
            }

            public void setImages(ImageBean images) {
                this.images = images;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here is int, String, String, long, int, Parcelable. The Parcel
                // constructor reads in exactly this order, and a mismatch would read the bytes of
                // one type as another.
                dest.writeInt(this.id);
                dest.writeString(this.collection_name);
                dest.writeString(this.summary);
                dest.writeLong(this.create_time);
                dest.writeInt(this.product_count);
                // writeParcelable records the class name before the object, and writes only a null
                // marker when images is null, so a collection without a cover comes back with
                // images null.
                dest.writeParcelable(this.images, flags);
            }

            protected CollectionsBean(Parcel in) {
                this.id = in.readInt();
                this.collection_name = in.readString();
                this.summary = in.readString();
                this.create_time = in.readLong();
                this.product_count = in.readInt();
                // ImageBean's class loader is passed so the class name stored by writeParcelable
                // can be resolved to ImageBean and its CREATOR.
                this.images = in.readParcelable(ImageBean.class.getClassLoader());
            }

            /**
             * Public static final and named CREATOR so Android can find it when unparcelling a
             * CollectionsBean.
             */
            public static final Creator<CollectionsBean> CREATOR = new Creator<CollectionsBean>() {
                @Override
                public CollectionsBean createFromParcel(Parcel source) {
                    return new CollectionsBean(source);
                }

                @Override
                public CollectionsBean[] newArray(int size) {
                    return new CollectionsBean[size];
                }
            };

            /**
             * Cover image holding only the small file URL; it is Parcelable so it can be nested
             * inside a CollectionsBean's parcel.
             */
            public static class ImageBean implements Parcelable {

                private String small_file_url;

                public ImageBean() {
                }

                public String getSmall_file_url() {
                    return small_file_url;
                }

                public void setSmall_file_url(String small_file_url) {
                    this.small_file_url = small_file_url;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes its one string, which the Parcel constructor below reads back; a null
                    // URL reads back as null.
                    dest.writeString(this.small_file_url);
                }

                protected ImageBean(Parcel in) {
                    this.small_file_url = in.readString();
                }

                public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
                    @Override
                    public ImageBean createFromParcel(Parcel source) {
                        return new ImageBean(source);
                    }

                    @Override
                    public ImageBean[] newArray(int size) {
                        return new ImageBean[size];
                    }
                };
            }
        }
    }
}

/*
 * Holds a product's descriptive fields plus nested image, resource-file and sample-file records,
 * and lets the whole object travel through an Android Parcel. writeToParcel flattens the scalar
 * fields in a fixed sequence and then hands each nested Parcelable record to its own
 * writeToParcel. The protected Parcel constructor reads the values back in that same sequence.
 * Each CREATOR routes unparceling to those constructors. A Parcel stores values without names, so
 * writing and reading must stay aligned field for field and type for type, both here and in every
 * nested class. IntroImage is a plain holder and, unlike the other nested types, does not
 * implement Parcelable.
 */
package com.yc.apebusiness.data.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductBody implements Parcelable {

    private int author_id;
    private String author_name;
    private String title;
    private String subtitle;
    private long file_length;
    private String tag;
    private String summary;
    private int file_type_code;
    /**
     * Kept as text rather than a number, so it is parceled with writeString and any numeric
     * parsing is left to callers.
     */
    private String price;
    private String region_code;
    private String region_name;
    private String sample_content;
    /**
     * The three nested records default to null; writeParcelable accepts null and readParcelable
     * then returns null, so an unset record round-trips as null.
     */
    private ImageFile images;
    private ResourceFile resource_file;
    private SampleResource sample_resource;
    private List<IntroImage> product_intro_images;

    /**
     * Leaves every field at its Java default (0 for numbers, null for references); callers fill
     * the object through the setters.
     */
    public ProductBody() {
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

    public long getFile_length() {
        return file_length;
    }

    public void setFile_length(long file_length) {
        this.file_length = file_length;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getSample_content() {
        return sample_content;
    }

    public void setSample_content(String sample_content) {
        this.sample_content = sample_content;
    }

    public ImageFile getImages() {
        return images;
    }

    public void setImages(ImageFile images) {
        this.images = images;
    }

    public ResourceFile getResource_file() {
        return resource_file;
    }

    public void setResource_file(ResourceFile resource_file) {
        this.resource_file = resource_file;
    }

    public SampleResource getSample_resource() {
        return sample_resource;
    }

    public void setSample_resource(SampleResource sample_resource) {
        this.sample_resource = sample_resource;
    }

    public List<IntroImage> getProduct_intro_images() {
        return product_intro_images;
    }

    public void setProduct_intro_images(List<IntroImage> product_intro_images) {
        this.product_intro_images = product_intro_images;
    }

    /**
     * Image record holding an original URL and three sized variant URLs; its parcel layout is six
     * strings in declaration order.
     */
    public static class ImageFile implements Parcelable {
        private String image_file_name;
        private String image_file_format;
        private String original_file_url;
        private String small_file_url;
        private String medium_file_url;
        private String big_file_url;

        /**
         * Leaves all six strings null for filling through setters.
         */
        public ImageFile() {
        }

        /**
         * Builds an image whose sized URLs all reuse the original. For example, new
         * ImageFile("a.jpg", "u") gives small, medium and big all equal to "u", while
         * image_file_format stays null.
         */
        public ImageFile(String image_file_name, String original_file_url) {
            this.image_file_name = image_file_name;
            this.original_file_url = original_file_url;
            small_file_url = original_file_url;
            medium_file_url = original_file_url;
            big_file_url = original_file_url;
        }

        public String getImage_file_name() {
            return image_file_name;
        }

        public void setImage_file_name(String image_file_name) {
            this.image_file_name = image_file_name;
        }

        public String getImage_file_format() {
            return image_file_format;
        }

        public void setImage_file_format(String image_file_format) {
            this.image_file_format = image_file_format;
        }

        public String getOriginal_file_url() {
            return original_file_url;
        }

        public void setOriginal_file_url(String original_file_url) {
            this.original_file_url = original_file_url;
        }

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
         * Used by readParcelable in ProductBody's Parcel constructor to rebuild an ImageFile
         * through the protected Parcel constructor.
         */
        public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
            @Override
            public ImageFile createFromParcel(Parcel in) {
                return new ImageFile(in);
            }

            @Override
            public ImageFile[] newArray(int size) {
                return new ImageFile[size];
            }
        };

        /**
         * Nothing such as a file descriptor is written, so no special content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in field order; writeString accepts null, so unset URLs come back
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image_file_name);
            dest.writeString(image_file_format);
            dest.writeString(original_file_url);
            dest.writeString(small_file_url);
            dest.writeString(medium_file_url);
            dest.writeString(big_file_url);
        }

        /**
         * Reads the strings back in exactly the order writeToParcel wrote them; reordering either
         * side would shift each value into the wrong field.
         */
        protected ImageFile(Parcel in) {
            image_file_name = in.readString();
            image_file_format = in.readString();
            original_file_url = in.readString();
            small_file_url = in.readString();
            medium_file_url = in.readString();
            big_file_url = in.readString();
        }
    }

    /**
     * Downloadable file record whose parcel layout is three strings followed by two longs.
     */
    public static class ResourceFile implements Parcelable {
        private String file_name;
        private String file_format;
        private String file_url;
        private long file_size;
        private long file_length;

        /**
         * Apart from the Parcel constructor this is the only way to create one, so every field is
         * filled through setters.
         */
        public ResourceFile() {
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_format() {
            return file_format;
        }

        public void setFile_format(String file_format) {
            this.file_format = file_format;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public long getFile_size() {
            return file_size;
        }

        public void setFile_size(long file_size) {
            this.file_size = file_size;
        }

        public long getFile_length() {
            return file_length;
        }

        public void setFile_length(long file_length) {
            this.file_length = file_length;
        }

        /**
         * Rebuilds a ResourceFile from a Parcel for ProductBody's readParcelable call.
         */
        public static final Creator<ResourceFile> CREATOR = new Creator<ResourceFile>() {
            @Override
            public ResourceFile createFromParcel(Parcel in) {
                return new ResourceFile(in);
            }

            @Override
            public ResourceFile[] newArray(int size) {
                return new ResourceFile[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Strings first, then file_size and file_length as longs; writing a long where the reader
         * expects a string, or the reverse, would corrupt every later value in the Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(file_name);
            dest.writeString(file_format);
            dest.writeString(file_url);
            dest.writeLong(file_size);
            dest.writeLong(file_length);
        }

        /**
         * Mirrors writeToParcel exactly: three readString calls, then two readLong calls, in the
         * same field order.
         */
        protected ResourceFile(Parcel in) {
            file_name = in.readString();
            file_format = in.readString();
            file_url = in.readString();
            file_size = in.readLong();
            file_length = in.readLong();
        }
    }

    /**
     * Sample file record with the same shape and parcel layout as ResourceFile (three strings,
     * then two longs) under its own field names.
     */
    public static class SampleResource implements Parcelable {
        private String sample_file_name;
        private String sample_file_format;
        private String sample_file_url;
        private long sample_file_size;
        private long sample_file_length;

        public SampleResource() {
        }

        /**
         * Sets every field in one call; the arguments are positional, so passing the two longs as
         * length then size would swap them without any error.
         */
        public SampleResource(String sample_file_name, String sample_file_format, String sample_file_url, long sample_file_size, long sample_file_length) {
            this.sample_file_name = sample_file_name;
            this.sample_file_format = sample_file_format;
            this.sample_file_url = sample_file_url;
            this.sample_file_size = sample_file_size;
            this.sample_file_length = sample_file_length;
        }

        public String getSample_file_name() {
            return sample_file_name;
        }

        public void setSample_file_name(String sample_file_name) {
            this.sample_file_name = sample_file_name;
        }

        public String getSample_file_format() {
            return sample_file_format;
        }

        public void setSample_file_format(String sample_file_format) {
            this.sample_file_format = sample_file_format;
        }

        public String getSample_file_url() {
            return sample_file_url;
        }

        public void setSample_file_url(String sample_file_url) {
            this.sample_file_url = sample_file_url;
        }

        public long getSample_file_size() {
            return sample_file_size;
        }

        public void setSample_file_size(long sample_file_size) {
            this.sample_file_size = sample_file_size;
        }

        public long getSample_file_length() {
            return sample_file_length;
        }

        public void setSample_file_length(long sample_file_length) {
            this.sample_file_length = sample_file_length;
        }

        /**
         * Rebuilds a SampleResource from a Parcel for ProductBody's readParcelable call.
         */
        public static final Creator<SampleResource> CREATOR = new Creator<SampleResource>() {
            @Override
            public SampleResource createFromParcel(Parcel in) {
                return new SampleResource(in);
            }

            @Override
            public SampleResource[] newArray(int size) {
                return new SampleResource[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the strings, then sample_file_size and sample_file_length, in the order the
         * Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sample_file_name);
            dest.writeString(sample_file_format);
            dest.writeString(sample_file_url);
            dest.writeLong(sample_file_size);
            dest.writeLong(sample_file_length);
        }

        /**
         * Reads the values back in the same order and with the same types as writeToParcel.
         */
        protected SampleResource(Parcel in) {
            sample_file_name = in.readString();
            sample_file_format = in.readString();
            sample_file_url = in.readString();
            sample_file_size = in.readLong();
            sample_file_length = in.readLong();
        }
    }

    /**
     * Holds one intro image URL; it is not Parcelable, so it cannot be written with
     * writeParcelable like the other nested records.
     */
    public static class IntroImage {
        private String intro_image_url;

        /**
         * There is no no-argument constructor, so each instance starts with whatever URL the
         * caller supplies, which may be null.
         */
        public IntroImage(String intro_image_url) {
            this.intro_image_url = intro_image_url;
        }

        public String getIntro_image_url() {
            return intro_image_url;
        }

        public void setIntro_image_url(String intro_image_url) {
            this.intro_image_url = intro_image_url;
        }
    }

    /**
     * No file descriptors are written by this object or its nested records, so 0 is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel layout is an int, three strings, a long, two strings, an int, three strings, and
     * then the three nested records. writeParcelable records each record's class name before its
     * fields, so the reader can locate that class's CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(author_id);
        dest.writeString(author_name);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeLong(file_length);
        dest.writeString(tag);
        dest.writeString(summary);
        dest.writeInt(file_type_code);
        dest.writeString(price);
        dest.writeString(region_code);
        dest.writeString(sample_content);
        // The same flags are passed down, so the nested records are written under the same context
        // as this object.
        dest.writeParcelable(images, flags);
        dest.writeParcelable(resource_file, flags);
        dest.writeParcelable(sample_resource, flags);
    }

    /**
     * Mirrors writeToParcel step for step; adding a field means inserting the matching write and
     * read calls at the same position on both sides.
     */
    protected ProductBody(Parcel in) {
        author_id = in.readInt();
        author_name = in.readString();
        title = in.readString();
        subtitle = in.readString();
        file_length = in.readLong();
        tag = in.readString();
        summary = in.readString();
        file_type_code = in.readInt();
        price = in.readString();
        region_code = in.readString();
        sample_content = in.readString();
        // Passing the nested class's own loader lets readParcelable resolve the class name written
        // by writeParcelable to an app class.
        images = in.readParcelable(ImageFile.class.getClassLoader());
        resource_file = in.readParcelable(ResourceFile.class.getClassLoader());
        sample_resource = in.readParcelable(SampleResource.class.getClassLoader());
    }

    /**
     * The entry point Android uses to rebuild a ProductBody from a Parcel, for example through
     * readParcelable or a Parcelable extra.
     */
    public static final Creator<ProductBody> CREATOR = new Creator<ProductBody>() {
        @Override
        public ProductBody createFromParcel(Parcel in) {
            return new ProductBody(in);
        }

        @Override
        public ProductBody[] newArray(int size) {
            return new ProductBody[size];
        }
    };
}

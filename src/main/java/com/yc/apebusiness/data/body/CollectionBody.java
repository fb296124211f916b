/*
 * Holds the data for a collection owned by an author: the author_id, a name, a summary and a cover
 * image typed as the shared bean ImageFile.
 */
package com.yc.apebusiness.data.body;

import com.yc.apebusiness.data.bean.ImageFile;

public class CollectionBody {

    private int author_id;
    private String collection_name;
    private String summary;
    /**
     * No default image is supplied, so the field stays null until setCollection_image is called.
     */
    private ImageFile collection_image;

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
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

    public ImageFile getCollection_image() {
        return collection_image;
    }

    public void setCollection_image(ImageFile collection_image) {
        this.collection_image = collection_image;
    }
}

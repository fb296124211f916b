/*
 * Packs one contribution from an author: the author_id, a message, the contributed file as a
 * ContributionFile and a thumbnail as the bean ImageFile.
 */
package com.yc.apebusiness.data.body;

import com.yc.apebusiness.data.bean.ContributionFile;
import com.yc.apebusiness.data.bean.ImageFile;

public class ContributionBody {

    private int author_id;
    private String author_message;
    /**
     * Both file fields store the references they are given. Nothing is copied or checked when they
     * are set.
     */
    private ContributionFile contribution_file;
    private ImageFile thumbnail_file;

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public String getAuthor_message() {
        return author_message;
    }

    public void setAuthor_message(String author_message) {
        this.author_message = author_message;
    }

    public ContributionFile getContribution_file() {
        return contribution_file;
    }

    public void setContribution_file(ContributionFile contribution_file) {
        this.contribution_file = contribution_file;
    }

    public ImageFile getThumbnail_file() {
        return thumbnail_file;
    }

    public void setThumbnail_file(ImageFile thumbnail_file) {
        this.thumbnail_file = thumbnail_file;
    }

}

package com.yc.apebusiness.data.body;

/**
 * Wraps a single author_id, set by the constructor.
 */
public class AuthorId {

    private int author_id;

    public AuthorId(int author_id) {
        this.author_id = author_id;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }
}

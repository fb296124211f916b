package com.yc.apebusiness.data.body;

/**
 * Plain holder pairing an author id with reply text; the only constructor requires both values, so
 * an instance is never built with them unset.
 */
public class ReviewReplyBody {
    private int author_id;
    private String reply_content;

    public ReviewReplyBody(int author_id, String reply_content) {
        this.author_id = author_id;
        this.reply_content = reply_content;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }
}

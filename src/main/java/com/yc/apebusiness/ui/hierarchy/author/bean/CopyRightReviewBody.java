package com.yc.apebusiness.ui.hierarchy.author.bean;

/**
 * 回复评论
 */

public class CopyRightReviewBody {
    //回复者ID
    private int reply_author_id;
    //回复内容
    private String reply_content;

    /**
     * The empty constructor lets the body be filled through setters.
     */
    public CopyRightReviewBody() {
    }

    /**
     * Holds the replier's id and the reply text. Neither value is checked here.
     */
    public CopyRightReviewBody(int reply_author_id, String reply_content) {
        this.reply_author_id = reply_author_id;
        this.reply_content = reply_content;
    }

    public int getReply_author_id() {
        return reply_author_id;
    }

    public void setReply_author_id(int reply_author_id) {
        this.reply_author_id = reply_author_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }
}

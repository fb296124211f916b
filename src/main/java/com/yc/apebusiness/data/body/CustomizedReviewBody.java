/*
 * Request body for reviewing a customised work: a title, the text, a credit score and the
 * reviewer's user id, all set once through the constructor.
 */
package com.yc.apebusiness.data.body;

/**
 * 作品订制评论
 * <p>
 * credit is the star rating times two, sent as text.
 */
public class CustomizedReviewBody {

    private String title;
    private String content;
    /**
     * A String, so the number must be turned into text before it is passed in: a 4.5-star rating
     * gives credit 9, which may come out as "9" or "9.0" depending on how it is converted.
     */
    private String credit;
    private int user_id;

    public CustomizedReviewBody(String title, String content, String credit, int user_id) {
        this.title = title;
        this.content = content;
        this.credit = credit;
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

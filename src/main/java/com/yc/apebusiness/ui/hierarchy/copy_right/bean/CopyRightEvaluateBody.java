/*
 * Holds the three values a new review is sent with. Each field is a plain property with no checks,
 * so an unset id stays 0 and unset review text stays null.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

/**
 * Body of a new review on a copyright.
 */
public class CopyRightEvaluateBody {

    private int copyright_id;
    private int user_id;
    private String review_content;

    public int getCopyright_id() {
        return copyright_id;
    }

    public void setCopyright_id(int copyright_id) {
        this.copyright_id = copyright_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getReview_content() {
        return review_content;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }
}

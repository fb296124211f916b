/*
 * Carries one review: the reviewer's user_id, the order_id it belongs to, a title, the content
 * text and a credit value. The single constructor sets all five together, and getters and setters
 * read or replace each one.
 */
package com.yc.apebusiness.data.body;

/**
 * 商品评论
 * <p>
 * credit is the star rating times two, sent as text.
 */
public class ProductReviewBody {

    private int user_id;
    private int order_id;
    private String title;
    private String content;
    /**
     * credit is kept as a String, so whatever text the caller builds passes through here without
     * parsing or range checks.
     */
    private String credit;

    /**
     * There is no no-argument constructor, so every instance must be built with all five values.
     */
    public ProductReviewBody(int user_id, int order_id, String title, String content, String credit) {
        this.user_id = user_id;
        this.order_id = order_id;
        this.title = title;
        this.content = content;
        this.credit = credit;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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
}

/*
 * Bean for a personal card submission, holding a numeric user_id plus name, identity card and url
 * strings, filled through the default constructor and setters.
 */
package com.yc.apebusiness.data.body;

/**
 * 添加个人名片信息
 * <p>
 * url is the uploaded ID card image.
 */
public class PersonBody {

    /**
     * user_id is a primitive int, so a body whose setter was never called carries 0 rather than
     * null.
     */
    private int user_id;
    private String person_name;
    private String identity_card;
    private String url;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

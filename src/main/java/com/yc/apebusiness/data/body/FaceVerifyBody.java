/*
 * Carries a person_id and a url as two Strings, both null until their setters are called.
 */
package com.yc.apebusiness.data.body;

public class FaceVerifyBody {

    private String person_id;
    private String url;

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

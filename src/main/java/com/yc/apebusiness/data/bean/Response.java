package com.yc.apebusiness.data.bean;

/**
 * Plain reply with only the status fields. id carries the id of a newly created record (code 201),
 * e.g. the registered user or the published demand.
 */
public class Response extends BaseBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Response{code=" + getCode() + ", message='" + getMessage() + "', id=" + id + '}';
    }
}

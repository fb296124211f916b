package com.yc.apebusiness.data.bean;

/**
 * Common response envelope: status code, message and the echoed request fields. Subclasses add
 * their own data field. code reads 0 when the body carried none.
 */
public class BaseBean {

    private int code;
    private String message;
    private String request;
    private String request_type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }
}

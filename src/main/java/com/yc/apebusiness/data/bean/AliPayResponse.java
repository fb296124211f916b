package com.yc.apebusiness.data.bean;

/**
 * Response of the Alipay order request. data is a string, not an object.
 */
public class AliPayResponse extends BaseBean {

    /**
     * The signed order string handed to the Alipay SDK's payV2 as is.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

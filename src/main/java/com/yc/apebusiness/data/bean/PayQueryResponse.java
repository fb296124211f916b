package com.yc.apebusiness.data.bean;

/**
 * Payment state of an order as the server knows it.
 */
public class PayQueryResponse extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 1023 means the order is paid.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}

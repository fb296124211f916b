/*
 * Request body for paying orders: a list of OrderCode objects, each wrapping one order_code
 * string, set through the constructors and reachable by getter and setter pairs named after the
 * fields.
 */
package com.yc.apebusiness.data.body;

import java.util.List;

/**
 * 支付
 * <p>
 * The orders to pay, by order code.
 */
public class PayBody {

    private List<OrderCode> order_codes;

    /**
     * The list is stored as passed, not copied, so later changes to it show in this body.
     */
    public PayBody(List<OrderCode> order_codes) {
        this.order_codes = order_codes;
    }

    public List<OrderCode> getOrder_codes() {
        return order_codes;
    }

    public void setOrder_codes(List<OrderCode> order_codes) {
        this.order_codes = order_codes;
    }

    public static class OrderCode {

        private String order_code;

        public OrderCode(String order_code) {
            this.order_code = order_code;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }
    }
}

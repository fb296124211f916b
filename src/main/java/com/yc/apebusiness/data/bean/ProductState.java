package com.yc.apebusiness.data.bean;

import java.util.List;

/**
 * The current user's orders that contain one product. Only the state of the first order is read.
 */
public class ProductState extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public static class OrdersBean {

            /**
             * 16 unpaid, 17 done, 20 bought.
             */
            private int order_state_code;

            public int getOrder_state_code() {
                return order_state_code;
            }

            public void setOrder_state_code(int order_state_code) {
                this.order_state_code = order_state_code;
            }
        }
    }
}

/*
 * Carries the reply to placing an order, where data holds the orders created, one for each shop,
 * each with its id, code, author id and total. OrdersBean implements Parcelable so the list can
 * travel inside an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same
 * field order, and Android calls CREATOR to rebuild each entry.
 */
package com.yc.apebusiness.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of placing an order: the orders created, one per shop.
 */
public class OrderPostResponse extends BaseBean {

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

        /**
         * One order to pay. Parcelable, as the payment screen receives a list of them.
         */
        public static class OrdersBean implements Parcelable {

            private int order_id;
            private String order_code;
            private int author_id;
            private double total_amount;

            /**
             * No-arg constructor for building an order from the reply or by hand; the Parcel
             * constructor below is reached only through CREATOR.
             */
            public OrdersBean() {
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public int getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(int author_id) {
                this.author_id = author_id;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            @Override
            public int describeContents() {
                // 0, since no file descriptors are written into the parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes an int, a String, an int and a double, in that order. The Parcel
                // constructor reads back the same order, so moving or adding a field here without
                // mirroring it there shifts every later value.
                dest.writeInt(this.order_id);
                dest.writeString(this.order_code);
                dest.writeInt(this.author_id);
                dest.writeDouble(this.total_amount);
            }

            protected OrdersBean(Parcel in) {
                this.order_id = in.readInt();
                this.order_code = in.readString();
                this.author_id = in.readInt();
                this.total_amount = in.readDouble();
            }

            /**
             * Android finds this field by the name CREATOR when unparcelling, so it must stay
             * public static final.
             */
            public static final Creator<OrdersBean> CREATOR = new Creator<OrdersBean>() {
                @Override
                public OrdersBean createFromParcel(Parcel source) {
                    return new OrdersBean(source);
                }

                @Override
                public OrdersBean[] newArray(int size) {
                    return new OrdersBean[size];
                }
            };
        }
    }
}

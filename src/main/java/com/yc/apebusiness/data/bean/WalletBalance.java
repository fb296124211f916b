/*
 * Holds the reply for an author's wallet: data.id identifies the wallet and data.balance holds its
 * current amount.
 */
package com.yc.apebusiness.data.bean;

/**
 * Balance of an author's wallet. id is the wallet id used by withdrawals.
 */
public class WalletBalance extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * A double, so a value such as 0.1 is not exact; format it before showing it.
         */
        private double balance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}

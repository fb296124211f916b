/*
 * Holds one page of an author's wallet transactions: data.page gives the page number and
 * data.transactions holds its entries. Each TransactionsBean implements MultiItemEntity from the
 * list adapter library and returns tran_type_code as its item type, so a multi-type adapter can
 * choose a separate row layout for income and for withdrawal entries from the same list. Some
 * fields apply only to one of the two kinds, so a row should read only the fields for its own
 * type.
 */
package com.yc.apebusiness.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Transactions of an author's wallet, one page at a time.
 */
public class WalletDetail extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int page;
        /**
         * Only this page's entries; a screen that pages through the history has to add each page
         * to what it already shows.
         */
        private List<TransactionsBean> transactions;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<TransactionsBean> getTransactions() {
            return transactions;
        }

        public void setTransactions(List<TransactionsBean> transactions) {
            this.transactions = transactions;
        }

        /**
         * One transaction. The item type is tran_type_code: 28 income, 29 withdrawal.
         */
        public static class TransactionsBean implements MultiItemEntity {

            private int tran_type_code;
            private String title;
            private String order_code;
            /**
             * A long timestamp; convert it before showing it.
             */
            private long tran_time;
            /**
             * The amount for this entry; income entries also carry the gross amount and the fee in
             * the two fields below.
             */
            private double amount;
            /**
             * Income only: the gross amount and the deducted fee.
             */
            private double total_amount;
            private double rate_amount;
            /**
             * Withdrawal only.
             */
            private String remit_state_name;

            public int getTran_type_code() {
                return tran_type_code;
            }

            public void setTran_type_code(int tran_type_code) {
                this.tran_type_code = tran_type_code;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public long getTran_time() {
                return tran_time;
            }

            public void setTran_time(long tran_time) {
                this.tran_time = tran_time;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public double getRate_amount() {
                return rate_amount;
            }

            public void setRate_amount(double rate_amount) {
                this.rate_amount = rate_amount;
            }

            public String getRemit_state_name() {
                return remit_state_name;
            }

            public void setRemit_state_name(String remit_state_name) {
                this.remit_state_name = remit_state_name;
            }

            /**
             * Returns the raw code, so the adapter has to register a layout under each code it can
             * receive, 28 and 29 here; a layout registered under any other number is never used.
             */
            @Override
            public int getItemType() {
                return tran_type_code;
            }
        }
    }
}

package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import com.yc.apebusiness.data.bean.BaseBean;

import java.util.List;

public class CopyRightGrant extends BaseBean {

    /**
     * Null until setData is called; callers reach the list through getData().getAccredits() and
     * must check both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging values are stored exactly as set and are not compared with the size of accredits, so
     * any check for further pages is the caller's.
     */
    public static class DataBean {

        private int page;
        private int size;
        private int total;
        private List<AccreditsBean> accredits;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<AccreditsBean> getAccredits() {
            return accredits;
        }

        public void setAccredits(List<AccreditsBean> accredits) {
            this.accredits = accredits;
        }

        public static class AccreditsBean {

            private int accredit_id;
            private int copyright_id;
            private int shop_id;
            private int accredit_type_code;
            private String accredit_type_name;
            private String accredit_user_name;
            private long accredit_start_time;
            private long accredit_end_time;
            private String accredit_summry;
            /**
             * Starts false for each new instance and changes only through setChecked; because it
             * lives in the record object, it moves with the object when the list is reordered or
             * filtered.
             */
            private boolean checked;

            public int getAccredit_id() {
                return accredit_id;
            }

            public void setAccredit_id(int accredit_id) {
                this.accredit_id = accredit_id;
            }

            public int getCopyright_id() {
                return copyright_id;
            }

            public void setCopyright_id(int copyright_id) {
                this.copyright_id = copyright_id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getAccredit_type_code() {
                return accredit_type_code;
            }

            public void setAccredit_type_code(int accredit_type_code) {
                this.accredit_type_code = accredit_type_code;
            }

            public String getAccredit_type_name() {
                return accredit_type_name;
            }

            public void setAccredit_type_name(String accredit_type_name) {
                this.accredit_type_name = accredit_type_name;
            }

            public String getAccredit_user_name() {
                return accredit_user_name;
            }

            public void setAccredit_user_name(String accredit_user_name) {
                this.accredit_user_name = accredit_user_name;
            }

            public long getAccredit_start_time() {
                return accredit_start_time;
            }

            public void setAccredit_start_time(long accredit_start_time) {
                this.accredit_start_time = accredit_start_time;
            }

            public long getAccredit_end_time() {
                return accredit_end_time;
            }

            public void setAccredit_end_time(long accredit_end_time) {
                this.accredit_end_time = accredit_end_time;
            }

            public String getAccredit_summry() {
                return accredit_summry;
            }

            public void setAccredit_summry(String accredit_summry) {
                this.accredit_summry = accredit_summry;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import com.yc.apebusiness.data.bean.BaseBean;

import java.util.List;

public class CopyRightAuthorizeDetail  extends BaseBean {

    /**
     * Null until set, so reading any record field needs a null check on getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int accredit_id;
        private int copyright_id;
        private int shop_id;
        private int accredit_type_code;
        private String accredit_type_name;
        private String accredit_user_name;
        /**
         * Kept next to the start and end times as its own long; nothing here orders the three or
         * checks that start precedes end.
         */
        private long singed_time;
        private long accredit_start_time;
        private long accredit_end_time;
        private String accredit_summry;
        /**
         * Stored and returned as the same list object, with no copy; it may be null or empty and
         * is kept as given.
         */
        private List<ContractFilesBean> contract_files;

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

        public long getSinged_time() {
            return singed_time;
        }

        public void setSinged_time(long singed_time) {
            this.singed_time = singed_time;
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

        public List<ContractFilesBean> getContract_files() {
            return contract_files;
        }

        public void setContract_files(List<ContractFilesBean> contract_files) {
            this.contract_files = contract_files;
        }

        /**
         * One contract file: file_id identifies it and accredit_file_url locates it, while the
         * body classes' file types carry only the URL.
         */
        public static class ContractFilesBean {

            private int file_id;
            private String accredit_file_url;

            public int getFile_id() {
                return file_id;
            }

            public void setFile_id(int file_id) {
                this.file_id = file_id;
            }

            public String getAccredit_file_url() {
                return accredit_file_url;
            }

            public void setAccredit_file_url(String accredit_file_url) {
                this.accredit_file_url = accredit_file_url;
            }
        }
    }
}

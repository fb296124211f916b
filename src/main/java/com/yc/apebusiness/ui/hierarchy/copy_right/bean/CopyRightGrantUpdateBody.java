package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import java.util.List;

public class CopyRightGrantUpdateBody {

    /**
     * Defaults to 0 when never set, so a body built without setAccredit_id carries 0 as its id.
     */
    private int accredit_id;
    private String accredit_user_name;
    private int accredit_type_code;
    private long singed_time;
    private long accredit_start_time;
    private long accredit_end_time;
    private String accredit_summry;
    /**
     * Stored as the caller's own list; null and empty both pass through unchanged.
     */
    private List<ContractFilesBean> contract_files;

    public int getAccredit_id() {
        return accredit_id;
    }

    public void setAccredit_id(int accredit_id) {
        this.accredit_id = accredit_id;
    }

    public String getAccredit_user_name() {
        return accredit_user_name;
    }

    public void setAccredit_user_name(String accredit_user_name) {
        this.accredit_user_name = accredit_user_name;
    }

    public int getAccredit_type_code() {
        return accredit_type_code;
    }

    public void setAccredit_type_code(int accredit_type_code) {
        this.accredit_type_code = accredit_type_code;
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

    public static class ContractFilesBean {

        private String accredit_file_url;

        public String getAccredit_file_url() {
            return accredit_file_url;
        }

        public void setAccredit_file_url(String accredit_file_url) {
            this.accredit_file_url = accredit_file_url;
        }
    }
}

package com.yc.apebusiness.data.body;

/**
 * 审核通过并授权
 * <p>
 * The uploaded signed contract and the contract it belongs to.
 */
public class AccreditBody {

    private String contract_accredit_file;
    private String contract_code;

    public String getContract_accredit_file() {
        return contract_accredit_file;
    }

    public void setContract_accredit_file(String contract_accredit_file) {
        this.contract_accredit_file = contract_accredit_file;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }
}

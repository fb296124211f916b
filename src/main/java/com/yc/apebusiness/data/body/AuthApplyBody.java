/*
 * Request body for an authorisation application, naming the applicant by user id, real name and
 * identity card number, and naming the author, product and contract type the application concerns.
 */
package com.yc.apebusiness.data.body;

/**
 * 申请授权
 * <p>
 * Filled after the face check passes; the ids are ints and stay 0 when unset.
 */
public class AuthApplyBody {

    private int user_id;
    private String user_name;
    private String identity_card;
    private int author_id;
    private int product_id;
    /**
     * A 0 goes into the body like any other value, so set every id the application needs before
     * posting it.
     */
    private int contract_type_code;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getContract_type_code() {
        return contract_type_code;
    }

    public void setContract_type_code(int contract_type_code) {
        this.contract_type_code = contract_type_code;
    }
}

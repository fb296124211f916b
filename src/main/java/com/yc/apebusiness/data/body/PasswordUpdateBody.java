/*
 * Pairs psw with new_password as plain Strings. The only constructor takes both, so both are
 * always set, possibly to null.
 */
package com.yc.apebusiness.data.body;

public class PasswordUpdateBody {

    private String psw;
    private String new_password;

    public PasswordUpdateBody(String psw, String new_password) {
        this.psw = psw;
        this.new_password = new_password;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}

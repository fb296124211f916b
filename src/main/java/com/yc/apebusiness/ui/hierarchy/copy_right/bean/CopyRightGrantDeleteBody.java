/*
 * Holds a list of accredit_id values, each wrapped in its own AccreditBean object rather than kept
 * as a bare int.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

import java.util.List;

public class CopyRightGrantDeleteBody {

    /**
     * Null until set; duplicates and an empty list are kept as given.
     */
    private List<AccreditBean> accredit;

    public List<AccreditBean> getAccredit() {
        return accredit;
    }

    public void setAccredit(List<AccreditBean> accredit) {
        this.accredit = accredit;
    }

    public static class AccreditBean {

        private int accredit_id;

        public int getAccredit_id() {
            return accredit_id;
        }

        public void setAccredit_id(int accredit_id) {
            this.accredit_id = accredit_id;
        }
    }
}

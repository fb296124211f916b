package com.yc.apebusiness.data.body;

import java.util.Date;

/**
 * Plain holder for a single Date; it keeps the reference it is given, so later changes to that
 * Date object show through the getter.
 */
public class TenderExpiryDateBody {
    private Date tender_expiry_date;

    public TenderExpiryDateBody(Date tender_expiry_date) {
        this.tender_expiry_date = tender_expiry_date;
    }

    public Date getTender_expiry_date() {
        return tender_expiry_date;
    }

    public void setTender_expiry_date(Date tender_expiry_date) {
        this.tender_expiry_date = tender_expiry_date;
    }
}

/* Stand-in (stubs/) for Baidu Location's BDLocation: written from this app's calls. */
package com.baidu.location;

/**
 * One location result. Without a fix the address fields are null and the type is
 * TypeCriteriaException.
 */
public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int mLocType;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;

    BDLocation(int locType, String province, String city, String district) {
        mLocType = locType;
        mProvince = province;
        mCity = city;
        mDistrict = district;
    }

    public int getLocType() {
        return mLocType;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}

/* Stand-in (stubs/) for Baidu Location's LocationClientOption: written from this app's calls (the values are kept, nothing reads them). */
package com.baidu.location;

/**
 * How a LocationClient locates.
 */
public class LocationClientOption {
    private boolean mOpenGps;
    private String mCoorType = "gcj02";
    private boolean mNeedAddress;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public boolean isOpenGps() {
        return mOpenGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }
}

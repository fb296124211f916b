/* Stand-in (stubs/) for Baidu Location's LocationClient: no Baidu location service here; the location comes from the system property apebusiness.location ("province,city,district"). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports one result to its listeners after each start(), on the main thread: the address in the
 * system property apebusiness.location ("province,city,district"), or, when it is unset, a result
 * without an address (type TypeCriteriaException), as for a failed fix.
 */
public class LocationClient {
    public static final String LOCATION_PROPERTY = "apebusiness.location";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /** The result is posted, so a listener registered right after start() still gets it. */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(() -> {
            if (!mStarted) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    private static BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        String[] parts = TextUtils.isEmpty(value) ? new String[0] : value.split(",", -1);
        if (parts.length != 3) {
            return new BDLocation(BDLocation.TypeCriteriaException, null, null, null);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, parts[0].trim(), parts[1].trim(), parts[2].trim());
    }
}

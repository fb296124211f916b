/* Stand-in (stubs/) for the QQ SDK's Tencent: no QQ client here; a share is logged and reported done. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * QQ sharing without QQ.
 */
public class Tencent {
    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Logs the share (title, targetUrl) and reports onComplete to listener if given. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i("Tencent", "app " + mAppId + " share to QQ: " + params.getString("title")
                + " " + params.getString("targetUrl"));
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(null));
        }
    }
}

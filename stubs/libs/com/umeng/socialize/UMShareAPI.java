/* Stand-in (stubs/) for UMeng Share's UMShareAPI: no WeChat/QQ/Weibo client or UMeng service here; sign-in answers with an id that is stable for the platform on this device. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Third-party sign-in without the platforms' apps. Every platform counts as installed, and
 * getPlatformInfo answers onComplete (on the main thread) with one id derived from the device's
 * ANDROID_ID and the platform, under "uid", "unionid" and "openid", plus "name" and "iconurl".
 */
public final class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static final String TAG = "UMShareAPI";
    private static UMShareAPI sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = (androidId == null ? "" : androidId) + ":" + platform.name();
        String id = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("unionid", id);
        data.put("openid", id);
        data.put("name", "用户" + id.substring(0, 6));
        data.put("iconurl", "");
        Log.i(TAG, "sign-in " + platform + " answers id " + id);
        mHandler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

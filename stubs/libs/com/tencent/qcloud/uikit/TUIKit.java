/* Replacement (stubs/) for Tencent TUIKit's TUIKit: written from this app's calls; it logs in to the IM replacement, whose messages travel through the backend replacement. */
package com.tencent.qcloud.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

/**
 * Entry of the chat UI kit: settings, IM login and logout. A forced offline reaches the
 * settings' IMEventListener.
 */
public class TUIKit {

    private static BaseUIKitConfigs sConfigs = BaseUIKitConfigs.getDefaultConfigs();

    static {
        TIMManager.getInstance().setForceOfflineListener(() -> {
            IMEventListener listener = sConfigs.getIMEventListener();
            if (listener != null) listener.onForceOffline();
        });
    }

    /**
     * The app id belongs to the real service and is not needed here; null configs keep the current ones.
     */
    public static void init(Context context, int sdkAppID, BaseUIKitConfigs configs) {
        if (configs != null) {
            sConfigs = configs;
        }
    }

    public static BaseUIKitConfigs getBaseConfigs() {
        return sConfigs;
    }

    /**
     * Logs in to IM with the user id and the sig from sig/{user_id}. The callback may be null.
     */
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, callBack(callback));
    }

    public static void logout(IUIKitCallBack callback) {
        TIMManager.getInstance().logout(callBack(callback));
    }

    private static TIMCallBack callBack(IUIKitCallBack callback) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }
        };
    }
}

/* Replacement (stubs/) for Tencent TUIKit's BaseUIKitConfigs: written from this app's calls. */
package com.tencent.qcloud.uikit;

/**
 * TUIKit's settings: the app's IM event listener.
 */
public class BaseUIKitConfigs {

    private IMEventListener mIMEventListener;

    public static BaseUIKitConfigs getDefaultConfigs() {
        return new BaseUIKitConfigs();
    }

    public BaseUIKitConfigs setIMEventListener(IMEventListener listener) {
        mIMEventListener = listener;
        return this;
    }

    public IMEventListener getIMEventListener() {
        return mIMEventListener;
    }
}

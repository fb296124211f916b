/* Replacement (stubs/) for Tencent TUIKit's IUIKitCallBack: written from this app's calls. */
package com.tencent.qcloud.uikit.common;

/**
 * The outcome of a TUIKit call, reported on the main thread.
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}

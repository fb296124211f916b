/* Replacement (stubs/) for Tencent IM SDK's TIMCallBack: written from this app's calls. */
package com.tencent.imsdk;

/**
 * The outcome of an IM call without a value, reported on the main thread.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

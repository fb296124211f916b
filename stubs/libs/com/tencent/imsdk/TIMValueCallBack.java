/* Replacement (stubs/) for Tencent IM SDK's TIMValueCallBack: written from this app's calls. */
package com.tencent.imsdk;

/**
 * The outcome of an IM call with a value, reported on the main thread.
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}

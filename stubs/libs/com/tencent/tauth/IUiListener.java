/* Stand-in (stubs/) for the QQ SDK's IUiListener: written from this app's calls. */
package com.tencent.tauth;

/**
 * Gets the outcome of a QQ call.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onCancel();
}

/* Replacement (stubs/) for Tencent IM SDK's TIMConversationType: written from this app's calls. */
package com.tencent.imsdk;

/**
 * Only one-to-one conversations exist here.
 */
public enum TIMConversationType {
    C2C
}

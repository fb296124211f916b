/* Replacement (stubs/) for Tencent IM SDK's TIMElem: written from this app's calls. */
package com.tencent.imsdk;

/**
 * One part of a message.
 */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}

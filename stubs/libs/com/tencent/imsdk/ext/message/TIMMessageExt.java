/* Replacement (stubs/) for Tencent IM SDK's TIMMessageExt: written from this app's calls. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

/**
 * The read state of a message.
 */
public class TIMMessageExt {

    private final TIMMessage mMessage;

    public TIMMessageExt(TIMMessage message) {
        mMessage = message;
    }

    /**
     * True when the message is the user's own or its conversation was read up to it.
     */
    public boolean isRead() {
        return mMessage.isRead();
    }
}

/*
 * Holds a single IM SDK message for posting as a send event. The constructor and the setter store
 * it unchanged.
 */
package com.yc.apebusiness.chat.event;

import com.tencent.imsdk.TIMMessage;

public class SendMessageEvent {

    private TIMMessage mTIMMessage;

    public SendMessageEvent(TIMMessage timMessage) {
        mTIMMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public void setTIMMessage(TIMMessage TIMMessage) {
        mTIMMessage = TIMMessage;
    }
}

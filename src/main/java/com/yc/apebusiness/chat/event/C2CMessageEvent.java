/*
 * Holds a single IM SDK message for posting as an event. The constructor and the setter store the
 * message as given.
 */
package com.yc.apebusiness.chat.event;

import com.tencent.imsdk.TIMMessage;

public class C2CMessageEvent {

    private TIMMessage mTIMMessage;

    public C2CMessageEvent(TIMMessage timMessage) {
        mTIMMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public void setTIMMessage(TIMMessage TIMMessage) {
        mTIMMessage = TIMMessage;
    }

}

/*
 * Holds the IM SDK message that accompanies a refresh of the current conversation. The constructor
 * and the setter store it as given.
 */
package com.yc.apebusiness.chat.event;

import com.tencent.imsdk.TIMMessage;

/**
 * 刷新当前会话事件
 */
public class RefreshMessageEvent {

    private TIMMessage mTIMMessage;

    public RefreshMessageEvent(TIMMessage TIMMessage) {
        mTIMMessage = TIMMessage;
    }

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public void setTIMMessage(TIMMessage TIMMessage) {
        mTIMMessage = TIMMessage;
    }
}

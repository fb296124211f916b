/* Replacement (stubs/) for Tencent IM SDK's TIMConversationExt: written from this app's calls; messages travel through the backend replacement. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Unread counts, read marks and the held messages of a conversation.
 */
public class TIMConversationExt {

    private final TIMConversation mConversation;

    public TIMConversationExt(TIMConversation conversation) {
        mConversation = conversation;
    }

    public long getUnreadMessageNum() {
        return mConversation.getUnreadMessageNum();
    }

    /**
     * Marks read up to the message, or all when it is null.
     */
    public void setReadMessage(TIMMessage upTo, TIMCallBack callBack) {
        mConversation.setReadMessage(upTo, callBack);
    }

    /**
     * Up to count messages before lastMsg (null: the newest), newest first, on the main thread.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        mConversation.getLocalMessage(count, lastMsg, callBack);
    }

    /**
     * Up to count of the newest messages, newest first.
     */
    public List<TIMMessage> getLastMsgs(long count) {
        return mConversation.getLastMsgs(count);
    }
}

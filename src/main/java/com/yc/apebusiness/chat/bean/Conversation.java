/*
 * Wraps an IM SDK conversation together with its extension helper, a locally held unread count and
 * an optional avatar URL, for use in conversation lists.
 */
package com.yc.apebusiness.chat.bean;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMConversationExt;

public class Conversation {
    private TIMConversation mTIMConversation;
    private TIMConversationExt mTIMConversationExt;
    private long mUnReadMessageNum;
    /**
     * Not set by the constructor; it stays null until setHeadUrl is called.
     */
    private String mHeadUrl;

    public Conversation(TIMConversation TIMConversation) {
        mTIMConversation = TIMConversation;
        mTIMConversationExt = new TIMConversationExt(TIMConversation);
        // The unread count is read from the SDK only here. Later SDK changes do not show up unless
        // a new Conversation is built, and clearUnReadMessageNum zeroes only this local copy.
        mUnReadMessageNum = mTIMConversationExt.getUnreadMessageNum();
    }

    public TIMConversation getTIMConversation() {
        return mTIMConversation;
    }


    public TIMConversationExt getTIMConversationExt() {
        return mTIMConversationExt;
    }

    public String getPeer() {
        return mTIMConversation.getPeer();
    }


    public long getUnReadMessageNum() {
        return mUnReadMessageNum;
    }

    public void clearUnReadMessageNum() {
        mUnReadMessageNum = 0;
    }

    public String getHeadUrl() {
        return mHeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        mHeadUrl = headUrl;
    }

}

/*
 * Wraps an IM SDK message. The constructor captures its conversation, its sender profile and an
 * extension helper, and the getters delegate to those captured objects. It also keeps a local flag
 * recording whether this message's voice is playing, so the UI can track playback per message.
 */
package com.yc.apebusiness.chat.bean;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageExt;

public class Message {

    private TIMMessage mTIMMessage;

    private TIMConversation mTIMConversation;

    private TIMMessageExt mTIMMessageExt;

    private TIMUserProfile mTIMUserProfile;

    /**
     * UI state only; it is not written to the SDK message and starts false.
     */
    private boolean isVoicePlay;

    public Message(TIMMessage timMessage) {
        mTIMMessage = timMessage;
        mTIMConversation = mTIMMessage.getConversation();
        // Captured once. getNickName and getFaceUrl read this profile directly, so they reflect it
        // as it was when the Message was built.
        mTIMUserProfile = mTIMMessage.getSenderProfile();
        mTIMMessageExt = new TIMMessageExt(timMessage);
    }

    /**
     * 获取消息时间
     */
    public long getTimeStamp() {
        return mTIMMessage.timestamp();
    }

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public TIMMessageExt getTIMMessageExt() {
        return mTIMMessageExt;
    }

    public TIMConversation getConversation() {
        return mTIMConversation;
    }


    /**
     * Reads the type from the conversation captured at construction rather than asking the message
     * again.
     */
    public TIMConversationType getConversationType() {
        return mTIMConversation.getType();
    }

    /**
     * 获取发送者的id
     */
    public String getSender() {
        return mTIMMessage.getSender();
    }

    /**
     * 获取发送者昵称
     */
    public String getNickName() {
        return mTIMUserProfile.getNickName();
    }

    /**
     * 获取发送者头像
     */
    public String getFaceUrl() {
        return mTIMUserProfile.getFaceUrl();
    }

    public boolean isVoicePlay() {
        return isVoicePlay;
    }

    public void setVoicePlay(boolean isVoicePlay) {
        this.isVoicePlay = isVoicePlay;
    }
}

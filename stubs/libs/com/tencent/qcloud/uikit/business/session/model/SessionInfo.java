/* Replacement (stubs/) for Tencent TUIKit's SessionInfo: written from this app's calls. */
package com.tencent.qcloud.uikit.business.session.model;

/**
 * One row of the session list: the peer, its name and face, the last message and the unread count.
 */
public class SessionInfo {

    private final String mPeer;
    private final String mTitle;
    private final String mIconUrl;
    private final String mLastMessage;
    private final long mLastMessageTime;
    private final int mUnRead;

    SessionInfo(String peer, String title, String iconUrl, String lastMessage, long lastMessageTime, int unRead) {
        mPeer = peer;
        mTitle = title;
        mIconUrl = iconUrl;
        mLastMessage = lastMessage;
        mLastMessageTime = lastMessageTime;
        mUnRead = unRead;
    }

    public String getPeer() {
        return mPeer;
    }

    /**
     * The peer's nick name, or its id while the profile has none.
     */
    public String getTitle() {
        return mTitle;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    /**
     * The last message as text; a voice reads "[语音]".
     */
    public String getLastMessage() {
        return mLastMessage;
    }

    /**
     * Seconds since the epoch.
     */
    public long getLastMessageTime() {
        return mLastMessageTime;
    }

    public int getUnRead() {
        return mUnRead;
    }
}

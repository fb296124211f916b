/* Replacement (stubs/) for Tencent IM SDK's TIMConversation: written from this app's calls; messages travel through the backend replacement. */
package com.tencent.imsdk;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one conversation with a peer: the messages this client holds, oldest first, and how
 * far the user has read (by server sequence number). Use it on the main thread.
 */
public class TIMConversation {

    private final TIMConversationType mType;
    private final String mPeer;
    private final List<TIMMessage> mMessages = new ArrayList<>();
    private long mReadSeq;

    TIMConversation(TIMConversationType type, String peer) {
        mType = type;
        mPeer = peer;
    }

    public TIMConversationType getType() {
        return mType;
    }

    public String getPeer() {
        return mPeer;
    }

    /**
     * Adds the message to the conversation at once, then posts it (POST im/send) and its voice
     * files on the IM thread. On success the message carries the server's sequence number and time.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        String session = manager.session();
        if (session == null) {
            TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        msg.mSender = manager.getLoginUser();
        if (msg.mConversation == null) {
            manager.add(this, msg);
            manager.refresh();
        }
        TIMManager.io(() -> {
            try {
                for (int i = 0; i < msg.getElementCount(); i++) {
                    if (msg.getElement(i) instanceof TIMSoundElem) {
                        ((TIMSoundElem) msg.getElement(i)).upload();
                    }
                }
                JSONObject body = new JSONObject();
                body.put("session", session);
                body.put("to", mPeer);
                body.put("id", msg.mId);
                body.put("elems", msg.elemsJson());
                JSONObject r = TIMManager.request("POST", "im/send", body);
                if (r.getIntValue("code") != 0) {
                    TIMManager.fail(callBack, r.getIntValue("code"), r.getString("message"));
                    return;
                }
                JSONObject data = r.getJSONObject("data");
                TIMManager.main(() -> {
                    msg.mSeq = data.getLongValue("seq");
                    msg.mTime = data.getLongValue("time");
                    manager.refresh();
                    if (callBack != null) callBack.onSuccess(msg);
                });
            } catch (IOException e) {
                TIMManager.fail(callBack, TIMManager.ERR_IO, e.toString());
            }
        });
    }

    /**
     * The peer's messages after the read mark.
     */
    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : mMessages) {
            if (!m.isSelf() && m.mSeq > mReadSeq) {
                n++;
            }
        }
        return n;
    }

    /**
     * Marks the conversation read up to the message (null: up to the last one) here at once, then
     * on the server (POST im/read). The callback may be null.
     */
    public void setReadMessage(TIMMessage upTo, TIMCallBack callBack) {
        long seq = 0;
        for (TIMMessage m : mMessages) {
            seq = Math.max(seq, m.mSeq);
        }
        if (upTo != null) {
            seq = upTo.mSeq;
        }
        if (markRead(seq)) {
            TIMManager.getInstance().refresh();
        }
        String session = TIMManager.getInstance().session();
        if (session == null) {
            TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        JSONObject body = new JSONObject();
        body.put("session", session);
        body.put("peer", mPeer);
        body.put("seq", seq);
        TIMManager.post("im/read", body, callBack);
    }

    /**
     * Up to count messages before lastMsg (null: the newest ones), newest first.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? mMessages.size() : Math.max(mMessages.indexOf(lastMsg), 0);
        List<TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(mMessages.get(i));
        }
        TIMManager.main(() -> callBack.onSuccess(result));
    }

    /**
     * Up to count of the newest messages, newest first.
     */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> result = new ArrayList<>();
        for (int i = mMessages.size() - 1; i >= 0 && result.size() < count; i--) {
            result.add(mMessages.get(i));
        }
        return result;
    }

    void add(TIMMessage msg) {
        msg.mConversation = this;
        mMessages.add(msg);
    }

    long readSeq() {
        return mReadSeq;
    }

    boolean markRead(long seq) {
        if (seq <= mReadSeq) {
            return false;
        }
        mReadSeq = seq;
        return true;
    }

    boolean isEmpty() {
        return mMessages.isEmpty();
    }
}

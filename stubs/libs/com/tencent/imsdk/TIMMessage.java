/* Replacement (stubs/) for Tencent IM SDK's TIMMessage: written from this app's calls; messages travel through the backend replacement. */
package com.tencent.imsdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One message: its parts, the sender, the time in seconds and, once the server has it, its
 * sequence number, which orders the read marks.
 */
public class TIMMessage {

    final String mId;
    long mSeq;
    long mTime = System.currentTimeMillis() / 1000;
    String mSender;
    TIMConversation mConversation;
    private final List<TIMElem> mElems = new ArrayList<>();

    /**
     * A new message of the logged-in user, to be filled with parts and sent.
     */
    public TIMMessage() {
        this(UUID.randomUUID().toString());
        mSender = TIMManager.getInstance().getLoginUser();
    }

    private TIMMessage(String id) {
        mId = id;
    }

    /**
     * Returns 0 when the part was added.
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        mElems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return mElems.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < mElems.size() ? mElems.get(i) : null;
    }

    /**
     * True for the logged-in user's own messages, sent or not yet sent.
     */
    public boolean isSelf() {
        return mSender == null || mSender.equals(TIMManager.getInstance().getLoginUser());
    }

    public String getSender() {
        return mSender;
    }

    /**
     * The conversation the message belongs to; null for a new message until it is sent.
     */
    public TIMConversation getConversation() {
        return mConversation;
    }

    /**
     * Seconds since the epoch: the server's time once sent, the local time before.
     */
    public long timestamp() {
        return mTime;
    }

    /**
     * The sender's profile as last fetched; empty names until getUsersProfile has fetched it.
     */
    public TIMUserProfile getSenderProfile() {
        TIMUserProfile p = TIMFriendshipManager.getInstance().queryUserProfile(mSender);
        return p != null ? p : new TIMUserProfile(mSender, "", "");
    }

    /**
     * True when the message is the user's own or its conversation has been read up to it.
     */
    public boolean isRead() {
        return isSelf() || mConversation == null || mSeq <= mConversation.readSeq();
    }

    JSONArray elemsJson() {
        JSONArray elems = new JSONArray();
        for (TIMElem elem : mElems) {
            JSONObject o = new JSONObject();
            o.put("type", elem.getType().name());
            if (elem instanceof TIMTextElem) {
                o.put("text", ((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMSoundElem) {
                o.put("uuid", ((TIMSoundElem) elem).getUuid());
                o.put("duration", ((TIMSoundElem) elem).getDuration());
            }
            elems.add(o);
        }
        return elems;
    }

    /**
     * A message as im/poll answers it: id, seq, from, to, time, elems.
     */
    static TIMMessage fromJson(JSONObject o) {
        TIMMessage m = new TIMMessage(o.getString("id"));
        m.mSeq = o.getLongValue("seq");
        m.mTime = o.getLongValue("time");
        m.mSender = o.getString("from");
        JSONArray elems = o.getJSONArray("elems");
        for (int i = 0; elems != null && i < elems.size(); i++) {
            JSONObject e = elems.getJSONObject(i);
            if ("Sound".equals(e.getString("type"))) {
                TIMSoundElem sound = new TIMSoundElem();
                sound.setUuid(e.getString("uuid"));
                sound.setDuration(e.getLongValue("duration"));
                m.addElement(sound);
            } else if ("Text".equals(e.getString("type"))) {
                TIMTextElem text = new TIMTextElem();
                text.setText(e.getString("text"));
                m.addElement(text);
            }
        }
        return m;
    }
}

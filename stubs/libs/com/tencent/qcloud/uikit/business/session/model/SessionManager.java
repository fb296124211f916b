/* Replacement (stubs/) for Tencent TUIKit's SessionManager: written from this app's calls; it reads the IM replacement's conversations. */
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The sessions (one per conversation with messages) and the total of unread messages, which the
 * watchers get on the main thread each time it changes.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();
    private final List<MessageUnreadWatcher> mWatchers = new ArrayList<>();
    private int mUnread = -1;

    private SessionManager() {
        TIMManager.getInstance().addRefreshListener(this::notifyUnread);
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The watcher gets the current total at once, then every change.
     */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        mWatchers.add(watcher);
        watcher.updateUnread(total());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        mWatchers.remove(watcher);
    }

    /**
     * The sessions, the most recent first. Names and faces are the profiles last read.
     */
    public List<SessionInfo> getSessions() {
        List<SessionInfo> sessions = new ArrayList<>();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            TIMMessage last = c.getLastMsgs(1).get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < last.getElementCount(); i++) {
                TIMElem elem = last.getElement(i);
                text.append(elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "[语音]");
            }
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(c.getPeer());
            String nick = profile == null ? "" : profile.getNickName();
            sessions.add(new SessionInfo(c.getPeer(), nick.isEmpty() ? c.getPeer() : nick,
                    profile == null ? "" : profile.getFaceUrl(), text.toString(), last.timestamp(),
                    (int) c.getUnreadMessageNum()));
        }
        return sessions;
    }

    private int total() {
        int n = 0;
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            n += c.getUnreadMessageNum();
        }
        return n;
    }

    private void notifyUnread() {
        int n = total();
        if (n != mUnread) {
            mUnread = n;
            for (MessageUnreadWatcher w : new ArrayList<>(mWatchers)) {
                w.updateUnread(n);
            }
        }
    }

    /**
     * Gets the total of unread messages.
     */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}

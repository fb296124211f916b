/* Replacement (stubs/) for Tencent IM SDK's TIMManager: written from this app's calls; messages travel through the backend replacement. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM client. It logs in at &lt;server&gt;/v1/mk/im/login with a user id and the sig the app got
 * from sig/{user_id} (server: the "apebusiness.server" property), then polls im/poll every second
 * on a background thread while logged in. A newer login of the same id elsewhere ends this one
 * (the force-offline listener). Conversations, listeners and callbacks belong to the main thread;
 * requests run on one IM thread, in the order made.
 */
public class TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_IO = 6012;
    /** The codes im/poll answers for a session that a newer login replaced, or that is unknown. */
    private static final int KICKED = 409;
    private static final int NO_SESSION = 401;

    private static final TIMManager INSTANCE = new TIMManager();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-io");
        t.setDaemon(true);
        return t;
    });

    private final Map<String, TIMConversation> mConversations = new LinkedHashMap<>();
    private final Map<String, TIMMessage> mById = new HashMap<>();
    private final List<TIMMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Runnable> mRefreshListeners = new CopyOnWriteArrayList<>();
    private Runnable mForceOfflineListener;
    private volatile String mSession;
    private volatile String mLoginUser;
    private volatile long mLastSeq;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logs in and fetches the messages the server holds for the user, then starts polling. An
     * earlier login of this client ends at once. The callback may be null.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        mSession = null;
        IO.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("user_id", identifier);
                body.put("sig", userSig);
                JSONObject r = request("POST", "im/login", body);
                if (r.getIntValue("code") != 0) {
                    fail(callBack, r.getIntValue("code"), r.getString("message"));
                    return;
                }
                String session = r.getJSONObject("data").getString("session");
                JSONObject first = request("GET", "im/poll?session=" + session + "&after=0", null).getJSONObject("data");
                main(() -> {
                    clear();
                    mSession = session;
                    mLoginUser = identifier;
                    mLastSeq = lastSeq(first);
                    receive(first, false);
                    Thread poll = new Thread(() -> poll(session), "im-poll");
                    poll.setDaemon(true);
                    poll.start();
                    if (callBack != null) callBack.onSuccess();
                });
            } catch (IOException | RuntimeException e) {
                fail(callBack, ERR_IO, e.toString());
            }
        });
    }

    /**
     * Ends the login here at once and tells the server. The callback may be null.
     */
    public void logout(TIMCallBack callBack) {
        String session = mSession;
        clear();
        IO.execute(() -> {
            if (session != null) {
                JSONObject body = new JSONObject();
                body.put("session", session);
                try {
                    request("POST", "im/logout", body);
                } catch (IOException ignored) {
                    // the server drops the session when the same user logs in again
                }
            }
            main(() -> {
                if (callBack != null) callBack.onSuccess();
            });
        });
    }

    /**
     * The logged-in user id, or null.
     */
    public String getLoginUser() {
        return mSession == null ? null : mLoginUser;
    }

    /**
     * The conversation with the peer, made when first asked for.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation c = mConversations.get(peer);
        if (c == null) {
            c = new TIMConversation(type, peer);
            mConversations.put(peer, c);
        }
        return c;
    }

    /**
     * The conversations that hold messages, the most recent first.
     */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : mConversations.values()) {
            if (!c.isEmpty()) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(order(b.getLastMsgs(1).get(0)), order(a.getLastMsgs(1).get(0))));
        return list;
    }

    /** The server's order (its sequence numbers); a message not yet sent is the newest. */
    private static long order(TIMMessage m) {
        return m.mSeq == 0 ? Long.MAX_VALUE : m.mSeq;
    }

    public void addMessageListener(TIMMessageListener listener) {
        mMessageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    /**
     * Runs on the main thread whenever conversations change: messages in or out, read marks, login
     * and logout. Adding the same listener twice keeps one.
     */
    public void addRefreshListener(Runnable listener) {
        mRefreshListeners.addIfAbsent(listener);
    }

    public void removeRefreshListener(Runnable listener) {
        mRefreshListeners.remove(listener);
    }

    /**
     * Runs on the main thread when a newer login of the same user ended this one.
     */
    public void setForceOfflineListener(Runnable listener) {
        mForceOfflineListener = listener;
    }

    String session() {
        return mSession;
    }

    void add(TIMConversation conversation, TIMMessage msg) {
        conversation.add(msg);
        mById.put(msg.mId, msg);
    }

    void refresh() {
        for (Runnable r : mRefreshListeners) {
            r.run();
        }
    }

    private void clear() {
        mSession = null;
        mLoginUser = null;
        mLastSeq = 0;
        mConversations.clear();
        mById.clear();
        refresh();
    }

    private void poll(String session) {
        while (session.equals(mSession)) {
            try {
                JSONObject r = request("GET", "im/poll?session=" + session + "&after=" + mLastSeq, null);
                int code = r.getIntValue("code");
                if (code == KICKED || code == NO_SESSION) {
                    main(() -> {
                        if (session.equals(mSession)) {
                            clear();
                            if (code == KICKED && mForceOfflineListener != null) mForceOfflineListener.run();
                        }
                    });
                    return;
                }
                JSONObject data = r.getJSONObject("data");
                if (code == 0 && data != null) {
                    mLastSeq = Math.max(mLastSeq, lastSeq(data));
                    main(() -> {
                        if (session.equals(mSession)) receive(data, true);
                    });
                }
            } catch (IOException | RuntimeException e) {
                // the server is away for now; ask again
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Takes in what im/poll answered: messages not yet held go to their conversations (and, when
     * deliver, to the message listeners), read marks move forward.
     */
    private void receive(JSONObject data, boolean deliver) {
        List<TIMMessage> fresh = new ArrayList<>();
        JSONArray messages = data.getJSONArray("messages");
        for (int i = 0; messages != null && i < messages.size(); i++) {
            JSONObject o = messages.getJSONObject(i);
            TIMMessage known = mById.get(o.getString("id"));
            if (known != null) {
                known.mSeq = o.getLongValue("seq");
                known.mTime = o.getLongValue("time");
                continue;
            }
            TIMMessage m = TIMMessage.fromJson(o);
            String peer = m.isSelf() ? o.getString("to") : m.getSender();
            add(getConversation(TIMConversationType.C2C, peer), m);
            fresh.add(m);
        }
        JSONObject reads = data.getJSONObject("reads");
        if (reads != null) {
            for (String peer : reads.keySet()) {
                getConversation(TIMConversationType.C2C, peer).markRead(reads.getLongValue(peer));
            }
        }
        if (deliver && !fresh.isEmpty()) {
            for (TIMMessageListener l : mMessageListeners) {
                if (l.onNewMessages(new ArrayList<>(fresh))) break;
            }
        }
        refresh();
    }

    private static long lastSeq(JSONObject data) {
        long seq = 0;
        JSONArray messages = data.getJSONArray("messages");
        for (int i = 0; messages != null && i < messages.size(); i++) {
            seq = Math.max(seq, messages.getJSONObject(i).getLongValue("seq"));
        }
        return seq;
    }

    static String server() {
        return System.getProperty("apebusiness.server", "http://127.0.0.1:8850");
    }

    /**
     * One call of the IM paths: &lt;server&gt;/v1/mk/&lt;path&gt;, a JSON body when not null, the JSON envelope back.
     */
    static JSONObject request(String method, String path, JSONObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server() + "/v1/mk/" + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(JSON.toJSONBytes(body));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            JSONObject r = JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            if (r == null) throw new IOException("empty answer, HTTP " + c.getResponseCode());
            return r;
        } finally {
            c.disconnect();
        }
    }

    /**
     * POSTs on the IM thread and reports to the callback (may be null) on the main thread.
     */
    static void post(String path, JSONObject body, TIMCallBack callBack) {
        io(() -> {
            try {
                JSONObject r = request("POST", path, body);
                if (r.getIntValue("code") != 0) {
                    fail(callBack, r.getIntValue("code"), r.getString("message"));
                } else {
                    main(() -> {
                        if (callBack != null) callBack.onSuccess();
                    });
                }
            } catch (IOException e) {
                fail(callBack, ERR_IO, e.toString());
            }
        });
    }

    static void io(Runnable r) {
        IO.execute(r);
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void fail(Object callBack, int code, String desc) {
        main(() -> {
            if (callBack instanceof TIMCallBack) ((TIMCallBack) callBack).onError(code, desc);
            if (callBack instanceof TIMValueCallBack) ((TIMValueCallBack<?>) callBack).onError(code, desc);
        });
    }
}

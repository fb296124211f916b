/*
 * Replacement (stubs/) for the instant messaging service behind Tencent's IM SDK: the im/ paths the IM client
 * replacement (stubs/libs/com/tencent/imsdk) calls, with its sessions, messages, read marks and profiles in memory,
 * and customizeds/{id}/user-info, which the demands' chat buttons ask for the user to chat with.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * IM: a client logs in with the sig of sig/{user_id} and gets a session; a newer login of the same user
 * ends the older sessions (their next poll answers KICKED). Messages get a sequence number and the
 * server's time in seconds; read marks are kept per user and peer by sequence number.
 */
public class ImRoutes {

    /** What im/poll answers for a session a newer login replaced, and for one it does not know. */
    static final int KICKED = 409;
    static final int NO_SESSION = 401;

    /** The IM state of the server started last (the one tests talk to). */
    private static ImRoutes current;

    private final Store store;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Set<String> kicked = new HashSet<>();
    private final List<JSONObject> messages = new ArrayList<>();
    /** "user:peer" to the sequence number read up to. */
    private final Map<String, Long> reads = new HashMap<>();
    private final Map<Integer, JSONObject> profiles = new HashMap<>();
    private long seq;

    private ImRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer s) {
        ImRoutes im = new ImRoutes(s.store);
        current = im;
        // {user_id, sig} -> {session}
        s.route("POST", "im/login", c -> {
            String userId = c.body.getString("user_id");
            if (userId == null || !userId.matches("\\d+")) {
                return Store.envelope(1002, null);
            }
            int uid = Integer.parseInt(userId);
            String sig = im.store.sigs.get(uid);
            if (sig == null || !sig.equals(c.body.getString("sig"))) {
                return Store.envelope(NO_SESSION, null);
            }
            return Store.ok(Routes.wrap("session", im.newSession(uid)));
        });
        s.route("POST", "im/logout", c -> {
            im.sessions.remove(c.body.getString("session"));
            return Store.ok(null);
        });
        // {session, to, id, elems} -> {seq, time}
        s.route("POST", "im/send", c -> {
            Integer uid = im.sessions.get(c.body.getString("session"));
            if (uid == null) {
                return im.noSession(c.body.getString("session"));
            }
            JSONArray elems = c.body.getJSONArray("elems");
            if (elems == null || elems.isEmpty() || c.body.getString("to") == null) {
                return Store.envelope(1002, null);
            }
            if (!c.body.getString("to").matches("\\d+")) {
                return Store.envelope(1002, null);
            }
            JSONObject m = im.add(uid, Integer.parseInt(c.body.getString("to")), c.body.getString("id"), elems);
            JSONObject r = Routes.wrap("seq", m.get("seq"));
            r.put("time", m.get("time"));
            return Store.ok(r);
        });
        // ?session&after -> {messages: the user's messages after that sequence number, reads: {peer: seq}}
        s.route("GET", "im/poll", c -> {
            Integer uid = im.sessions.get(c.query.get("session"));
            if (uid == null) {
                return im.noSession(c.query.get("session"));
            }
            long after = Long.parseLong(c.query.getOrDefault("after", "0"));
            JSONArray list = new JSONArray();
            for (JSONObject m : im.messages) {
                if (m.getLongValue("seq") > after && (m.getIntValue("from") == uid || m.getIntValue("to") == uid)) {
                    list.add(m);
                }
            }
            JSONObject read = new JSONObject();
            for (Map.Entry<String, Long> e : im.reads.entrySet()) {
                if (e.getKey().startsWith(uid + ":")) {
                    read.put(e.getKey().substring(e.getKey().indexOf(':') + 1), e.getValue());
                }
            }
            JSONObject r = Routes.wrap("messages", list);
            r.put("reads", read);
            return Store.ok(r);
        });
        // {session, peer, seq}
        s.route("POST", "im/read", c -> {
            Integer uid = im.sessions.get(c.body.getString("session"));
            if (uid == null) {
                return im.noSession(c.body.getString("session"));
            }
            im.reads.merge(uid + ":" + c.body.getString("peer"), c.body.getLongValue("seq"), Math::max);
            return Store.ok(null);
        });
        // {session, nick_name?, face_url?}
        s.route("POST", "im/profile", c -> {
            Integer uid = im.sessions.get(c.body.getString("session"));
            if (uid == null) {
                return im.noSession(c.body.getString("session"));
            }
            JSONObject p = im.profiles.computeIfAbsent(uid, k -> new JSONObject());
            for (String key : new String[]{"nick_name", "face_url"}) {
                if (c.body.containsKey(key)) {
                    p.put(key, c.body.getString(key));
                }
            }
            return Store.ok(null);
        });
        // ?ids=1,2 -> [{identifier, nick_name, face_url}], one per id; unset fields fall back to the user's data
        s.route("GET", "im/profiles", c -> {
            JSONArray list = new JSONArray();
            for (String id : c.query.getOrDefault("ids", "").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                JSONObject set = id.matches("\\d+") ? im.profiles.get(Integer.parseInt(id)) : null;
                JSONObject user = id.matches("\\d+") ? im.store.users.get(Integer.parseInt(id)) : null;
                JSONObject p = Routes.wrap("identifier", id);
                p.put("nick_name", pick(set, "nick_name", user, "nick_name"));
                p.put("face_url", pick(set, "face_url", user, "figure_image_url"));
                list.add(p);
            }
            return Store.ok(list);
        });
        // the two users of a demand, for its chat buttons: the owner and the author working on it (0 while none)
        s.route("GET", "customizeds/{customized_id}/user-info", c -> {
            JSONObject d = im.store.find("customizations", "customization_id", c.param("customized_id"));
            if (d == null) {
                return Store.envelope(1006, null);
            }
            JSONObject author = im.store.find("authors", "author_id", d.getIntValue("author_id"));
            JSONObject r = Routes.wrap("user_id", d.getIntValue("user_id"));
            r.put("author_user_id", d.getIntValue("author_user_id") != 0 ? d.getIntValue("author_user_id")
                    : author == null ? 0 : author.getIntValue("user_id"));
            return Store.ok(Routes.wrap("customization", r));
        });
    }

    /**
     * A test's own call: the user "from" sends "to" a text, as if from another device.
     */
    public static JSONObject send(int from, int to, String text) {
        ImRoutes im = current;
        JSONObject elem = Routes.wrap("type", "Text");
        elem.put("text", text);
        JSONArray elems = new JSONArray();
        elems.add(elem);
        synchronized (im.store) {
            return im.add(from, to, null, elems);
        }
    }

    /**
     * A test's own call: the user "from" sends "to" a voice of the given seconds, whose bytes a test puts at
     * /cos/im_sound/{uuid}.
     */
    public static JSONObject sendVoice(int from, int to, String uuid, long seconds) {
        ImRoutes im = current;
        JSONObject elem = Routes.wrap("type", "Sound");
        elem.put("uuid", uuid);
        elem.put("duration", seconds);
        JSONArray elems = new JSONArray();
        elems.add(elem);
        synchronized (im.store) {
            return im.add(from, to, null, elems);
        }
    }

    /**
     * A test's own call: the user logs in to IM on another device, which ends his other sessions.
     */
    public static void loginElsewhere(int uid) {
        ImRoutes im = current;
        synchronized (im.store) {
            im.newSession(uid);
        }
    }

    /** A new session of the user; his older ones end (their next poll answers KICKED). */
    private String newSession(int uid) {
        for (Iterator<Map.Entry<String, Integer>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> e = it.next();
            if (e.getValue() == uid) {
                kicked.add(e.getKey());
                it.remove();
            }
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, uid);
        return session;
    }

    /**
     * A test's own look: the messages between two users, oldest first.
     */
    public static List<JSONObject> messages(int a, int b) {
        ImRoutes im = current;
        List<JSONObject> list = new ArrayList<>();
        synchronized (im.store) {
            for (JSONObject m : im.messages) {
                int from = m.getIntValue("from");
                int to = m.getIntValue("to");
                if (from == a && to == b || from == b && to == a) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    private JSONObject add(int from, int to, String id, JSONArray elems) {
        for (JSONObject m : messages) {
            if (id != null && id.equals(m.getString("id"))) {
                return m;
            }
        }
        JSONObject m = new JSONObject(true);
        m.put("id", id != null ? id : UUID.randomUUID().toString());
        m.put("seq", ++seq);
        m.put("from", from);
        m.put("to", to);
        m.put("time", System.currentTimeMillis() / 1000);
        m.put("elems", elems);
        messages.add(m);
        return m;
    }

    private JSONObject noSession(String session) {
        return Store.envelope(kicked.contains(session) ? KICKED : NO_SESSION, null);
    }

    private static String pick(JSONObject set, String key, JSONObject user, String userKey) {
        if (set != null && set.getString(key) != null) {
            return set.getString(key);
        }
        return user != null && user.getString(userKey) != null ? user.getString(userKey) : "";
    }
}

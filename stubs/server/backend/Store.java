/*
 * Replacement (stubs/) for the app's backend: its state, in memory, seeded from seed.json (see BackendServer).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    private static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        String[] pairs = {"0:成功", "201:创建成功", "202:修改成功", "203:删除成功", "204:删除成功", "401:未授权", "404:请求的路径资源不存在",
                "500:系统内部错误", "1000:需要权限", "1001:资源不存在", "1002:参数不全", "1006:相关的对象不存在", "1007:需要验证码，验证码有误",
                "1014:验证成功", "1015:验证失败", "1018:发送验证码成功", "1019:发送验证码失败", "1026:用户名已存在",
                "1027:账户已被冻结", "1028:用户名或密码错误", "1029:手机号已存在", "1044:账户未绑定", "1045:账户已绑定qq",
                "1046:账户已绑定微信", "1047:账户已绑定微博", "1048:绑定成功", "1049:绑定失败", "1050:账号已绑定"};
        for (String p : pairs) {
            int i = p.indexOf(':');
            MESSAGES.put(Integer.parseInt(p.substring(0, i)), p.substring(i + 1));
        }
    }

    /** The seed data: one JSON array per kind (tags, regions, agreements, banners, products ...). */
    public final JSONObject seed;
    /** The server's root, e.g. http://127.0.0.1:8850, which seeded file URLs use. */
    public final String serverUrl;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    public final Map<Integer, JSONObject> users = new HashMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Phone number to the last SMS code "sent" to it (printed to the log); a test's own call reads it here. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** User id to the IM sig handed out by sig/{user_id}; the IM replacement signs in with it. */
    public final Map<Integer, String> sigs = new HashMap<>();
    /** Users registered and not yet logged in: the app binds a third-party id for them right after registering, without a token. */
    public final Set<Integer> newUsers = ConcurrentHashMap.newKeySet();
    private int nextId = 1000;

    private Store(JSONObject seed, String serverUrl) {
        this.seed = seed;
        this.serverUrl = serverUrl;
        JSONArray seededUsers = seed.getJSONArray("users");
        for (int i = 0; seededUsers != null && i < seededUsers.size(); i++) {
            JSONObject u = seededUsers.getJSONObject(i);
            users.put(u.getIntValue("user_id"), u);
        }
    }

    /** The seed with ${server} replaced by the server's own root, so that its file URLs reach this server. */
    static Store seeded(String serverUrl) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            String text = new String(BackendServer.read(in), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text.replace("${server}", serverUrl)), serverUrl);
        }
    }

    /**
     * A named table of records, in memory: the seed's array of that name at first use (products, customizations,
     * authors, advertisements ...), else empty. Records keep the JSON shape the app's list beans read.
     */
    public List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            JSONArray seeded = seed.getJSONArray(name);
            for (int i = 0; seeded != null && i < seeded.size(); i++) {
                rows.add(seeded.getJSONObject(i));
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first record of a table whose field equals value, or null. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** The products a buyer sees: approved (state 2) and not deleted. */
    public List<JSONObject> listed(String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : table(kind)) {
            if (p.getIntValue("state") == 2 && p.getBooleanValue("enable")) {
                out.add(p);
            }
        }
        return out;
    }

    /** The shops, with their counts worked out from the products. */
    public List<JSONObject> authors() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : table("authors")) {
            int count = 0;
            int sold = 0;
            for (JSONObject p : listed("products")) {
                if (p.getIntValue("shop_id") == a.getIntValue("shop_id")) {
                    count++;
                    sold += p.getIntValue("sale_count");
                }
            }
            a.put("product_count", count);
            a.put("volume_count", sold);
            out.add(a);
        }
        return out;
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public String newToken(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        newUsers.remove(uid);
        return token;
    }

    /** The envelope every answer has: code, message, request, request_type, data. */
    public static JSONObject envelope(int code, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", MESSAGES.containsKey(code) ? MESSAGES.get(code) : String.valueOf(code));
        o.put("request", "");
        o.put("request_type", "");
        o.put("data", data);
        return o;
    }

    public static JSONObject ok(Object data) {
        return envelope(0, data);
    }
}

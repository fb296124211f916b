/*
 * Replacement (stubs/) for the app's backend: the paths of data/net/ApiService it serves (see BackendServer).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class Routes {

    private static final Random RANDOM = new Random();
    private static final String[] OPEN_IDS = {"wechat_openid", "qq_openid", "blog_openid"};

    static void register(BackendServer s) {
        Store st = s.store;

        // accounts
        s.route("POST", "public/sms_code/send", c -> {
            String phone = c.body.getString("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Store.envelope(1019, null);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, code);
            // No text message is sent, unlike the real backend's send route: the code only reaches
            // the server log, where a tester reads it.
            System.out.println("backend: SMS code for " + phone + ": " + code);
            return Store.envelope(1018, null);
        });
        s.route("POST", "public/sms_code/validate", c -> Store.envelope(
                codeValid(st, c.body.getString("phone"), c.body.getString("validate_code")) ? 1014 : 1007, null));
        s.route("POST", "public/register", c -> {
            String phone = c.body.getString("phone_number");
            if (phone == null || c.body.getString("password") == null) {
                return Store.envelope(1002, null);
            }
            for (JSONObject u : st.users.values()) {
                if (phone.equals(u.getString("phone_number"))) {
                    return Store.envelope(1029, null);
                }
                if (c.body.getString("user_name").equals(u.getString("user_name"))) {
                    return Store.envelope(1026, null);
                }
            }
            JSONObject u = new JSONObject();
            int id = st.newId();
            u.put("user_id", id);
            u.put("user_name", c.body.getString("user_name"));
            u.put("nick_name", c.body.getString("user_name"));
            u.put("phone_number", phone);
            u.put("password", c.body.getString("password"));
            u.put("status_code", 36);
            u.put("status_name", "普通用户");
            st.users.put(id, u);
            st.newUsers.add(id);
            JSONObject r = Store.envelope(201, null);
            r.put("id", id);
            return r;
        });
        s.route("PUT", "public/reset_password", c -> {
            JSONObject u = userByPhone(st, c.body.getString("phone"));
            if (u == null) {
                return Store.envelope(1006, null);
            }
            if (c.body.getString("new_psd") == null) {
                return Store.envelope(1002, null);
            }
            if (!codeValid(st, c.body.getString("phone"), c.body.getString("validate_code"))) {
                return Store.envelope(1007, null);
            }
            u.put("password", c.body.getString("new_psd"));
            return Store.envelope(202, null);
        });
        s.route("POST", "public/login/phone", c -> {
            JSONObject u = userByPhone(st, c.body.getString("phone_number"));
            if (u == null || !u.getString("password").equals(c.body.getString("password"))) {
                return Store.envelope(1028, null);
            }
            return login(st, u);
        });
        s.route("POST", "public/app/third-party-login", c -> {
            for (String key : OPEN_IDS) {
                String openId = c.body.getString(key);
                if (openId == null) {
                    continue;
                }
                for (JSONObject u : st.users.values()) {
                    if (openId.equals(u.getString(key))) {
                        return login(st, u);
                    }
                }
            }
            return Store.envelope(1044, null);
        });
        s.route("GET", "users/{user_id}", c -> {
            JSONObject u = st.users.get(c.param("user_id"));
            if (u == null) {
                return Store.envelope(1006, null);
            }
            AccountRoutes.counts(st, u);
            return Store.ok(wrap("user", publicUser(u)));
        });
        s.route("PUT", "users/{user_id}", c -> {
            JSONObject u = st.users.get(c.param("user_id"));
            if (u == null || c.uid != u.getIntValue("user_id")) {
                return Store.envelope(1006, null);
            }
            for (String key : new String[]{"nick_name", "real_name", "sex", "email", "address", "region_code", "region_name"}) {
                if (c.body.containsKey(key)) {
                    u.put(key, c.body.get(key));
                }
            }
            JSONObject images = c.body.getJSONObject("images");
            if (images != null) {
                u.put("figure_image_url", images.getString("small_file_url"));
            }
            return Store.envelope(202, null);
        });
        // home feed and categories
        s.route("GET", "public/advertisements", c -> Store.ok(wrap("advertisements", st.table("advertisements"))));
        s.route("GET", "public/products/homepage", c -> Store.ok(page(st.listed("products"), "products", 1, c.query("size", 10))));
        s.route("GET", "public/customizeds/homepage", c -> {
            List<JSONObject> open = new ArrayList<>();
            for (JSONObject d : DemandRoutes.demands(st)) {
                if (d.getIntValue("submit_state") >= 10 && d.getIntValue("submit_state") <= 13) {
                    open.add(d);
                }
            }
            return Store.ok(page(open, "customizations", 1, c.query("size", 10)));
        });
        s.route("GET", "public/authors/homepage", c -> Store.ok(page(st.authors(), "authors", 1, c.query("size", 10))));
        s.route("GET", "public/products", c -> {
            List<JSONObject> found = new ArrayList<>();
            String tag = c.query.get("tag");
            String title = c.query.get("title");
            for (JSONObject p : st.listed("products")) {
                if ((c.query("file_type", 0) == 0 || p.getIntValue("file_type_code") == c.query("file_type", 0))
                        && (tag == null || hasTag(p, tag))
                        && (title == null || p.getString("title").contains(title))
                        && (c.query.get("region") == null || p.getString("region_code").startsWith(c.query.get("region")))) {
                    found.add(p);
                }
            }
            sort(found, c.query.get("sort"));
            return found.isEmpty() ? Store.envelope(1006, null) : Store.ok(page(found, "products", c.query("page", 1), c.query("size", 15)));
        });
        s.route("GET", "public/father/tag", c -> {
            JSONArray types = new JSONArray();
            for (JSONObject t : st.seed.getJSONArray("tags").toJavaList(JSONObject.class)) {
                JSONObject type = new JSONObject();
                type.put("tag_type_code", t.get("tag_type_code"));
                type.put("tag_type_name", t.get("tag_type_name"));
                types.add(type);
            }
            return Store.ok(wrap("tags", types));
        });
        s.route("GET", "public/father/tag_type_code/{type_id}", c -> {
            for (JSONObject t : st.seed.getJSONArray("tags").toJavaList(JSONObject.class)) {
                if (t.getIntValue("tag_type_code") == c.param("type_id")) {
                    return Store.ok(wrap("tags", t.getJSONArray("child_tags")));
                }
            }
            return Store.envelope(1006, null);
        });
        s.route("GET", "sig/{user_id}", c -> {
            if (c.uid != c.param("user_id")) {
                return Store.envelope(1000, null);
            }
            if (!st.sigs.containsKey(c.uid)) {
                st.sigs.put(c.uid, UUID.randomUUID().toString());
            }
            return Store.ok(wrap("sig", st.sigs.get(c.uid)));
        });
        ImRoutes.register(s);
        CopyrightRoutes.register(s);
        AccountRoutes.register(s);
        DemandRoutes.register(s);
        AuthorRoutes.register(s);
        ProductRoutes.register(s);
    }

    /** tag is the type code and the child tag code, three digits each (utils.TagsUtil). */
    static boolean hasTag(JSONObject item, String tag) {
        int type = Integer.parseInt(tag.substring(0, 3));
        int code = Integer.parseInt(tag.substring(3));
        for (JSONObject t : item.getJSONArray("tags").toJavaList(JSONObject.class)) {
            for (JSONObject child : t.getJSONArray("child_tags").toJavaList(JSONObject.class)) {
                if (t.getIntValue("tag_type_code") == type && child.getIntValue("tag_code") == code) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's sort parameter: "pub_time,desc", "unit_price,asc|desc", "psi.saled_count,desc"; else as listed. */
    static void sort(List<JSONObject> items, String sort) {
        if (sort == null || !sort.contains(",")) {
            return;
        }
        String field = sort.startsWith("unit_price") ? "price" : sort.contains("saled_count") ? "sale_count" : sort.split(",")[0];
        items.sort((a, b) -> Double.compare(a.getDoubleValue(field), b.getDoubleValue(field)) * (sort.endsWith("desc") ? -1 : 1));
    }

    /**
     * One page (from 1) of a list, in the shape the list beans read: {page, size, total, <key>: [...]}. A page
     * past the end answers the last page, which is how the app's lists see that there is no more.
     */
    static JSONObject page(List<?> all, String key, int page, int size) {
        page = Math.min(page, Math.max(1, (all.size() + size - 1) / size));
        JSONObject o = new JSONObject();
        o.put("page", page);
        o.put("size", size);
        o.put("total", all.size());
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        o.put(key, new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
        return o;
    }

    static JSONObject wrap(String key, Object value) {
        JSONObject o = new JSONObject();
        o.put(key, value);
        return o;
    }

    private static boolean codeValid(Store st, String phone, String code) {
        return code != null && code.equals(st.smsCodes.get(phone));
    }

    private static JSONObject userByPhone(Store st, String phone) {
        for (JSONObject u : st.users.values()) {
            if (phone != null && phone.equals(u.getString("phone_number"))) {
                return u;
            }
        }
        return null;
    }

    private static JSONObject publicUser(JSONObject u) {
        JSONObject copy = u.clone();
        copy.remove("password");
        copy.remove("frozen");
        return copy;
    }

    private static JSONObject login(Store st, JSONObject u) {
        if (u.getBooleanValue("frozen")) {
            return Store.envelope(1027, null);
        }
        JSONObject user = publicUser(u);
        JSONObject oauth = new JSONObject();
        oauth.put("access_token", st.newToken(u.getIntValue("user_id")));
        oauth.put("refresh_token", st.newToken(u.getIntValue("user_id")));
        user.put("oauth", oauth);
        return Store.ok(wrap("user", user));
    }
}

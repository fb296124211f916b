/*
 * Replacement (stubs/) for the app's backend: the account paths beyond log-in (password, phone, social accounts,
 * push token), regions, agreements, the user's favourites and browsing history, and the author state of a user.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class AccountRoutes {

    /** The body keys of ThirdPartyBodyWx/QQ/Sina and the "already bound" code of each. */
    private static final String[] OPEN_IDS = {"wechat_openid", "qq_openid", "blog_openid"};
    private static final int[] BOUND_CODES = {1046, 1045, 1047};

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("PUT", "users/{user_id}/password", c -> {
            JSONObject u = own(st, c);
            if (u == null) {
                return Store.envelope(1006, null);
            }
            if (!u.getString("password").equals(c.body.getString("psw"))) {
                return message(Store.envelope(1015, null), "原密码错误");
            }
            u.put("password", c.body.getString("new_password"));
            return Store.envelope(202, null);
        });
        s.route("PUT", "users/{user_id}/new_phone", c -> {
            JSONObject u = own(st, c);
            String phone = c.body.getString("new_phone_number");
            if (u == null || phone == null) {
                return Store.envelope(1002, null);
            }
            for (JSONObject other : st.users.values()) {
                if (phone.equals(other.getString("phone_number"))) {
                    return Store.envelope(1029, null);
                }
            }
            u.put("phone_number", phone);
            return Store.envelope(202, null);
        });
        s.route("POST", "users/{user_id}/bind-third-part-information", c -> {
            JSONObject u = own(st, c);
            for (int i = 0; u != null && i < OPEN_IDS.length; i++) {
                String openId = c.body.getString(OPEN_IDS[i]);
                if (openId == null) {
                    continue;
                }
                for (JSONObject other : st.users.values()) {
                    if (other != u && openId.equals(other.getString(OPEN_IDS[i]))) {
                        return Store.envelope(1050, null);
                    }
                }
                if (u.getString(OPEN_IDS[i]) != null && !openId.equals(u.getString(OPEN_IDS[i]))) {
                    return Store.envelope(BOUND_CODES[i], null);
                }
                u.put(OPEN_IDS[i], openId);
                return Store.envelope(1048, null);
            }
            return Store.envelope(1049, null);
        });
        s.route("PUT", "users/{user_id}/unbind-third-part-information", c -> {
            JSONObject u = own(st, c);
            for (String key : OPEN_IDS) {
                if (u != null && c.body.containsKey(key)) {
                    u.remove(key);
                    return Store.envelope(202, null);
                }
            }
            return Store.envelope(1002, null);
        });
        s.route("POST", "users/token", c -> {
            st.users.get(c.uid).put("device_token", c.body.getString("device_token"));
            return Store.envelope(201, null);
        });

        // regions: a tree under 100000, levels "0" province, "1" city, "2" district (the last the picker offers)
        s.route("GET", "public/regions/{region_code}/sub", c -> {
            List<JSONObject> sub = new ArrayList<>();
            for (JSONObject r : st.table("regions")) {
                if (c.params.get("region_code").equals(r.getString("parent_code"))) {
                    sub.add(r);
                }
            }
            return sub.isEmpty() ? Store.envelope(1006, null) : Store.ok(sub);
        });
        s.route("GET", "public/region_code/{region_name}", c -> {
            List<JSONObject> codes = new ArrayList<>();
            for (JSONObject r : st.table("regions")) {
                if (c.params.get("region_name").equals(r.getString("region_name"))) {
                    codes.add(Routes.wrap("region_code", r.getString("region_code")));
                }
            }
            return Store.ok(codes);
        });
        // agreements: 1 publishing, 2 buying
        s.route("GET", "agreements/{type_code}/active", c -> {
            JSONObject a = st.find("agreements", "type_code", c.param("type_code"));
            return a == null ? Store.envelope(1006, null) : Store.ok(a);
        });

        // the author state the Mine tab asks for: an application of author_identifications, else the user's status
        s.route("GET", "authors/{user_id}", c -> {
            JSONObject u = st.users.get(c.param("user_id"));
            if (u == null) {
                return Store.envelope(1006, null);
            }
            JSONObject state = null;
            for (JSONObject a : st.table("author_identifications")) {
                if (a.getIntValue("user_id") == u.getIntValue("user_id")) {
                    state = a;
                }
            }
            if (state == null) {
                state = new JSONObject();
                int status = u.getIntValue("status_code");
                state.put("auth_state_code", status == 37 ? 2 : status == 45 ? 45 : 36);
                state.put("shop_id", u.getIntValue("author_id"));
                state.put("shop_name", u.getString("shop_name"));
            }
            return Store.ok(state);
        });

        // favourites
        s.route("GET", "products/users/{user_id}/collected", c ->
                list(joined(st, "product_stars", c.param("user_id"), "product_id", "products", null), "products", c));
        s.route("GET", "customizeds/users/{user_id}/collected", c ->
                list(joined(st, "customized_stars", c.param("user_id"), "customization_id", "customizations", null), "customizations", c));
        s.route("DELETE", "products/{product_id}/collect", c -> unstar(st, "product_stars", "product_id", c));
        s.route("DELETE", "customizeds/{customized_id}/collect", c -> unstar(st, "customized_stars", "customization_id", c));

        // browsing history
        s.route("GET", "users/{user_id}/browser/products", c ->
                list(joined(st, "product_history", c.param("user_id"), "product_id", "products", "pbr_id"), "products", c));
        s.route("GET", "users/{user_id}/browser/customizeds", c ->
                list(joined(st, "customized_history", c.param("user_id"), "customization_id", "customizations", "rbr_id"), "customizations", c));
        s.route("DELETE", "users/{user_id}/browser/products", c -> forget(st, "product_history", "pbr_id", c));
        s.route("DELETE", "users/{user_id}/browser/customizeds", c -> forget(st, "customized_history", "rbr_id", c));
    }

    /** The counts users/{user_id} shows, worked out from the tables. */
    static void counts(Store st, JSONObject user) {
        int id = user.getIntValue("user_id");
        user.put("product_collect_count", mine(st, "product_stars", id).size());
        user.put("customization_collect_count", mine(st, "customized_stars", id).size());
        user.put("browser_count", mine(st, "product_history", id).size() + mine(st, "customized_history", id).size());
    }

    /** The path's user, when it is the token's user. */
    private static JSONObject own(Store st, BackendServer.Call c) {
        return c.uid == c.param("user_id") ? st.users.get(c.uid) : null;
    }

    private static JSONObject message(JSONObject envelope, String message) {
        envelope.put("message", message);
        return envelope;
    }

    private static List<JSONObject> mine(Store st, String table, int userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : st.table(table)) {
            if (row.getIntValue("user_id") == userId) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The user's rows of a star or history table, newest first, each as the record it names (a product or a
     * demand), with the row's own id under idKey for history.
     */
    private static List<JSONObject> joined(Store st, String table, int userId, String field, String items, String idKey) {
        List<JSONObject> rows = mine(st, table, userId);
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("time")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject item = st.find(items, field, row.get(field));
            if (item != null) {
                item = item.clone();
                if (idKey != null) {
                    item.put(idKey, row.get(idKey));
                }
                out.add(item);
            }
        }
        return out;
    }

    /** One page of a list; an empty list answers 1006, which the app's lists show as empty. */
    private static JSONObject list(List<JSONObject> all, String key, BackendServer.Call c) {
        return all.isEmpty() ? Store.envelope(1006, null) : Store.ok(Routes.page(all, key, c.query("page", 1), c.query("size", 15)));
    }

    private static JSONObject unstar(Store st, String table, String field, BackendServer.Call c) {
        String id = c.params.values().iterator().next();
        st.table(table).removeIf(r -> r.getIntValue("user_id") == c.uid && id.equals(r.getString(field)));
        return Store.envelope(203, null);
    }

    /** Deletes the listed history rows (ids joined by commas) of the user, or all of them without a list. */
    private static JSONObject forget(Store st, String table, String idKey, BackendServer.Call c) {
        if (c.uid != c.param("user_id")) {
            return Store.envelope(1000, null);
        }
        String ids = c.body.getString(idKey + "s");
        List<String> listed = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
        st.table(table).removeIf(r -> r.getIntValue("user_id") == c.uid && (listed == null || listed.contains(r.getString(idKey))));
        return Store.envelope(203, null);
    }
}

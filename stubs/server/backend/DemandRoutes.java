/*
 * Replacement (stubs/) for the app's backend: demands ("customizations"), their contributions, stars, history, budget
 * orders, reviews and the demands pushed to authors (see BackendServer).
 *
 * A demand's "submit_state" is the app's state code: 1 reviewing, 2 budget unpaid, 3 failed, 10 open for contributions,
 * 11 author chosen, 12 work delivered, 13 done, 39 expired. Reviewing (1 -> 2 or 3) is an administrator's act: the
 * replacement's own call sets the field. The budget is paid through a budget order ("customized_orders", the shape of
 * OrderPostResponse's orders); once a payment of its code is known ("payments": {order_code}, as the payment services
 * tell it), the demand is open.
 * A contribution ("contributions") has "state" 40 submitted, 41 chosen, 42 delivered, 43 paid, 44 not chosen; the
 * submitted work is "contribution_file", the delivered one "formal".
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DemandRoutes {

    private static final String[] STATE_NAMES = {"1:审核中", "2:待付款", "3:发布失败", "10:投稿中", "11:定制中",
            "12:交稿中", "13:已完成", "39:已失效"};

    static void register(BackendServer s) {
        Store st = s.store;
        JSONArray seeded = st.seed.getJSONArray("demands");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            st.table("customizations").add(seeded.getJSONObject(i));
        }

        // browse, detail, recommendations
        s.route("GET", "public/customizeds", c -> {
            List<JSONObject> found = new ArrayList<>();
            String tag = c.query.get("tag");
            String title = c.query.get("title");
            int state = c.query("submit_state", 0);
            for (JSONObject d : demands(st)) {
                int ds = d.getIntValue("submit_state");
                if ((state == 0 ? ds >= 10 && ds <= 13 : ds == state)
                        && (c.query("file_type", 0) == 0 || d.getIntValue("file_type_code") == c.query("file_type", 0))
                        && (tag == null || Routes.hasTag(d, tag))
                        && (title == null || d.getString("title").contains(title))
                        && (c.query.get("region") == null || String.valueOf(d.get("region_code")).startsWith(c.query.get("region")))) {
                    found.add(view(st, d, 0));
                }
            }
            return list(found, "customizations", c);
        });
        s.route("GET", "public/customizeds/{id}", c -> {
            JSONObject d = demand(st, c.param("id"));
            if (d == null) {
                return Store.envelope(1006, null);
            }
            int uid = c.query("user_id", 0);
            if (uid > 0) {
                st.table("customized_history").removeIf(h -> h.getIntValue("user_id") == uid
                        && h.getIntValue("customization_id") == c.param("id"));
                JSONObject h = new JSONObject();
                h.put("rbr_id", st.newId());
                h.put("user_id", uid);
                h.put("customization_id", c.param("id"));
                h.put("time", System.currentTimeMillis());
                st.table("customized_history").add(h);
            }
            return Store.ok(Routes.wrap("customization", view(st, d, uid)));
        });
        // recommended: other open demands of the tag's type
        s.route("GET", "customizeds/authors/{user_id}/recommend", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject d : demands(st)) {
                if (d.getIntValue("submit_state") == 10 && d.getIntValue("customization_id") != c.query("cust_id", 0)
                        && (c.query.get("tag") == null || d.getJSONArray("tags").toJavaList(JSONObject.class).stream().anyMatch(
                        t -> t.getIntValue("tag_type_code") == Integer.parseInt(c.query.get("tag").substring(0, 3))))) {
                    found.add(view(st, d, 0));
                }
            }
            return list(found, "customizations", c);
        });
        s.route("POST", "customizeds/{id}/collect", c -> {
            st.table("customized_stars").removeIf(r -> starOf(r, c));
            JSONObject r = new JSONObject();
            r.put("user_id", c.uid);
            r.put("customization_id", c.param("id"));
            r.put("time", System.currentTimeMillis());
            st.table("customized_stars").add(r);
            return Store.envelope(201, null);
        });
        s.route("DELETE", "customizeds/{id}/collect", c -> {
            st.table("customized_stars").removeIf(r -> starOf(r, c));
            return Store.envelope(203, null);
        });
        s.route("GET", "customizeds/{id}/user-info", c -> {
            JSONObject d = demand(st, c.param("id"));
            if (d == null) {
                return Store.envelope(1006, null);
            }
            JSONObject o = new JSONObject();
            o.put("user_id", d.get("user_id"));
            JSONObject shop = st.find("authors", "author_id", d.getIntValue("author_id"));
            o.put("author_user_id", shop == null ? 0 : shop.get("user_id"));
            return Store.ok(Routes.wrap("customization", o));
        });

        // the owner's demands: publish, edit, deadline, delete, budget order, confirm payment, review
        s.route("GET", "customizeds/users/{user_id}", c -> {
            List<JSONObject> found = new ArrayList<>();
            String title = c.query.get("title");
            for (JSONObject d : demands(st)) {
                if (d.getIntValue("user_id") == c.param("user_id")
                        && (c.query("submit_state", 0) == 0 || d.getIntValue("submit_state") == c.query("submit_state", 0))
                        && (title == null || d.getString("title").contains(title))) {
                    found.add(view(st, d, c.uid));
                }
            }
            return list(found, "customizations", c);
        });
        s.route("POST", "customizeds", c -> {
            JSONObject d = new JSONObject();
            int id = st.newId();
            d.put("customization_id", id);
            d.put("user_id", c.uid);
            d.put("submit_state", 1);
            d.put("pub_time", System.currentTimeMillis());
            d.put("custom_type_code", c.body.get("custom_type_code"));
            edit(st, d, c.body);
            st.table("customizations").add(d);
            JSONObject r = Store.envelope(201, null);
            r.put("id", id);
            return r;
        });
        s.route("PUT", "customizeds/{id}", c -> {
            JSONObject d = own(st, c);
            if (d == null) {
                return Store.envelope(1006, null);
            }
            edit(st, d, c.body);
            if (d.getIntValue("submit_state") == 3 || d.getIntValue("submit_state") == 39) {
                d.put("submit_state", 1);
            }
            return Store.envelope(202, null);
        });
        s.route("PUT", "customizeds/{id}/expiration_date", c -> {
            JSONObject d = own(st, c);
            if (d == null || c.body.getLongValue("tender_expiry_date") < System.currentTimeMillis()) {
                return Store.envelope(1002, null);
            }
            d.put("tender_expiry_date", c.body.getLongValue("tender_expiry_date"));
            return Store.envelope(202, null);
        });
        s.route("DELETE", "customizeds/{id}", c -> {
            JSONObject d = own(st, c);
            if (d == null || d.getIntValue("submit_state") >= 10 && d.getIntValue("submit_state") != 39) {
                return Store.envelope(1006, null);
            }
            st.table("customizations").remove(d);
            return Store.envelope(203, null);
        });
        s.route("GET", "customized_order/{id}", c -> {
            JSONObject d = own(st, c);
            if (d == null || d.getIntValue("submit_state") != 2) {
                return Store.envelope(1006, null);
            }
            JSONObject order = budgetOrder(st, d);
            if (order == null) {
                order = new JSONObject();
                order.put("order_id", st.newId());
                order.put("order_code", "C" + System.currentTimeMillis() + order.get("order_id"));
                order.put("author_id", 0);
                order.put("total_amount", d.getDoubleValue("budget"));
                order.put("customization_id", d.get("customization_id"));
                st.table("customized_orders").add(order);
            }
            JSONArray orders = new JSONArray();
            orders.add(order);
            return Store.ok(Routes.wrap("orders", orders));
        });
        s.route("PUT", "customized/{id}/user/confirm-pay", c -> {
            JSONObject d = own(st, c);
            if (d == null || d.getIntValue("submit_state") != 12) {
                return Store.envelope(1006, null);
            }
            d.put("submit_state", 13);
            d.put("finish_date", System.currentTimeMillis());
            JSONObject row = contribution(st, d.getIntValue("customization_id"), d.getIntValue("author_id"));
            if (row != null) {
                row.put("state", 43);
            }
            return Store.envelope(202, null);
        });
        s.route("GET", "public/customizeds/reviews/{id}", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject r : st.table("customized_reviews")) {
                if (r.getIntValue("customization_id") == c.param("id")) {
                    found.add(r);
                }
            }
            return Store.ok(Routes.wrap("reviews", found));
        });
        s.route("POST", "customizeds/{id}/review", c -> {
            JSONObject d = own(st, c);
            if (d == null || d.getIntValue("submit_state") != 13 || reviewed(st, d)) {
                return Store.envelope(1006, null);
            }
            JSONObject user = st.users.get(c.uid);
            JSONObject r = new JSONObject();
            r.put("id", st.newId());
            r.put("customization_id", d.get("customization_id"));
            r.put("author_id", d.get("author_id"));
            r.put("user_id", c.uid);
            r.put("title", c.body.getString("title"));
            r.put("content", c.body.getString("content"));
            r.put("credit", Math.round(c.body.getDoubleValue("credit")));
            r.put("full_credit", 10);
            r.put("review_time", System.currentTimeMillis());
            r.put("user_nickname", user.get("nick_name"));
            r.put("head_image_url", user.get("figure_image_url"));
            st.table("customized_reviews").add(r);
            return Store.envelope(201, null);
        });

        // contributions
        s.route("GET", "public/contributions/customizeds/{id}", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject r : st.table("contributions")) {
                if (r.getIntValue("customization_id") == c.param("id") && r.get("contribution_file") != null) {
                    found.add(r);
                }
            }
            int self = c.query("author_id", 0);
            found.sort(Comparator.comparing((JSONObject r) -> self == 0 || r.getIntValue("author_id") != self)
                    .thenComparing(r -> -r.getLongValue("contribute_time")));
            return list(found, "contributions", c);
        });
        s.route("GET", "contributions/customizeds/{id}/authors/{author_id}", c -> Store.envelope(
                contribution(st, c.param("id"), c.param("author_id")) == null ? 0 : 1020, null));
        s.route("POST", "contributions/customizeds/{id}/submit", c -> {
            JSONObject d = demand(st, c.param("id"));
            int aid = c.body.getIntValue("author_id");
            if (d == null || d.getIntValue("submit_state") != 10 || aid != st.users.get(c.uid).getIntValue("author_id")) {
                return Store.envelope(1000, null);
            }
            if (contribution(st, c.param("id"), aid) != null || c.body.get("contribution_file") == null) {
                return Store.envelope(1020, null);
            }
            JSONObject row = newContribution(st, d, aid, 40);
            row.put("author_message", c.body.getString("author_message"));
            row.put("contribution_file", c.body.get("contribution_file"));
            row.put("thumbnail_file", c.body.get("thumbnail_file"));
            return Store.envelope(201, null);
        });
        s.route("DELETE", "contributions/customizeds/{id}/submit", c -> {
            JSONObject row = contribution(st, c.param("id"), c.body.getIntValue("author_id"));
            if (row == null || row.getIntValue("state") != 40 && row.getIntValue("state") != 44
                    || c.body.getIntValue("author_id") != st.users.get(c.uid).getIntValue("author_id")) {
                return Store.envelope(1006, null);
            }
            st.table("contributions").remove(row);
            return Store.envelope(203, null);
        });
        s.route("POST", "customizeds/{id}/select", c -> {
            JSONObject d = own(st, c);
            int aid = c.body.getIntValue("author_id");
            if (d == null || st.find("authors", "author_id", aid) == null || d.getIntValue("author_id") != 0
                    || d.getIntValue("submit_state") > 10 && d.getIntValue("submit_state") != 39) {
                return Store.envelope(1006, null);
            }
            d.put("author_id", aid);
            if (d.getIntValue("submit_state") == 10) {
                hire(st, d);
            }
            return Store.envelope(201, null);
        });
        s.route("PUT", "contributions/customizeds/{id}", c -> deliver(st, c, 11));
        s.route("PUT", "contributions/customizeds/{id}/formal", c -> deliver(st, c, 12));
        s.route("GET", "contributions/authors/{author_id}/customizeds/{id}/formal", c -> {
            JSONObject row = contribution(st, c.param("id"), c.param("author_id"));
            if (row == null || row.get("formal") == null) {
                return Store.envelope(1006, null);
            }
            JSONObject o = (JSONObject) row.getJSONObject("formal").clone();
            o.put("shop_id", row.get("shop_id"));
            o.put("shop_name", row.get("shop_name"));
            o.put("shop_logo_image_url", row.get("shop_logo_image_url"));
            return Store.ok(o);
        });

        // demands pushed to an author, by the tags the author is good at
        s.route("GET", "public/authors/adept/{author_id}", c -> Store.ok(Routes.wrap("adepts", adepts(st, c.param("author_id")))));
        s.route("PUT", "authors/adept/{author_id}", c -> {
            if (c.param("author_id") != st.users.get(c.uid).getIntValue("author_id")) {
                return Store.envelope(1000, null);
            }
            st.table("author_adepts").removeIf(r -> r.getIntValue("author_id") == c.param("author_id"));
            List<String> codes = new ArrayList<>();
            for (JSONObject a : c.body.getJSONArray("adepts").toJavaList(JSONObject.class)) {
                codes.add(a.getString("tag"));
            }
            JSONObject r = new JSONObject();
            r.put("author_id", c.param("author_id"));
            r.put("adepts", tags(st, codes));
            st.table("author_adepts").add(r);
            return Store.envelope(202, null);
        });
        s.route("GET", "customizeds/authors/{author_id}/push", c -> {
            JSONObject shop = st.find("authors", "author_id", c.param("author_id"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject d : demands(st)) {
                boolean match = false;
                for (JSONObject t : adepts(st, c.param("author_id")).toJavaList(JSONObject.class)) {
                    for (JSONObject child : t.getJSONArray("child_tags").toJavaList(JSONObject.class)) {
                        match |= Routes.hasTag(d, String.format("%03d%03d", t.getIntValue("tag_type_code"), child.getIntValue("tag_code")));
                    }
                }
                if (match && d.getIntValue("submit_state") == 10 && (shop == null || shop.getIntValue("user_id") != d.getIntValue("user_id"))) {
                    found.add(view(st, d, 0));
                }
            }
            return list(found, "customizations", c);
        });
    }

    /** The demands, each first brought up to date with its budget order (paid: open, or the chosen author's). */
    static List<JSONObject> demands(Store st) {
        for (JSONObject d : st.table("customizations")) {
            JSONObject order = d.getIntValue("submit_state") == 2 ? budgetOrder(st, d) : null;
            if (order != null && st.find("payments", "order_code", order.get("order_code")) != null) {
                d.put("submit_state", 10);
                if (d.getIntValue("author_id") != 0) {
                    hire(st, d);
                }
            }
        }
        return st.table("customizations");
    }

    private static JSONObject demand(Store st, int id) {
        for (JSONObject d : demands(st)) {
            if (d.getIntValue("customization_id") == id) {
                return d;
            }
        }
        return null;
    }

    /** The demand of the path's {id} when it is the caller's own, else null. */
    private static JSONObject own(Store st, BackendServer.Call c) {
        JSONObject d = demand(st, c.param("id"));
        return d != null && d.getIntValue("user_id") == c.uid ? d : null;
    }

    private static JSONObject budgetOrder(Store st, JSONObject d) {
        for (JSONObject o : st.table("customized_orders")) {
            if (o.getIntValue("customization_id") == d.getIntValue("customization_id")) {
                return o;
            }
        }
        return null;
    }

    private static JSONObject contribution(Store st, int demandId, int authorId) {
        for (JSONObject r : st.table("contributions")) {
            if (r.getIntValue("customization_id") == demandId && r.getIntValue("author_id") == authorId) {
                return r;
            }
        }
        return null;
    }

    private static JSONObject newContribution(Store st, JSONObject d, int authorId, int state) {
        JSONObject shop = st.find("authors", "author_id", authorId);
        JSONObject row = new JSONObject();
        row.put("contribution_id", st.newId());
        row.put("customization_id", d.get("customization_id"));
        row.put("author_id", authorId);
        row.put("shop_id", shop == null ? authorId : shop.get("shop_id"));
        row.put("shop_name", shop == null ? null : shop.get("shop_name"));
        row.put("shop_logo_image_url", shop == null ? null : shop.get("shop_logo_image"));
        row.put("contribute_time", System.currentTimeMillis());
        row.put("state", state);
        row.put("employer_user_id", d.get("user_id"));
        row.put("file_type_code", d.get("file_type_code"));
        st.table("contributions").add(row);
        return row;
    }

    /** The demand's author (author_id) is chosen: the demand is being made (11), the other contributions lost. */
    private static void hire(Store st, JSONObject d) {
        d.put("submit_state", 11);
        for (JSONObject r : st.table("contributions")) {
            if (r.getIntValue("customization_id") == d.getIntValue("customization_id")) {
                r.put("state", r.getIntValue("author_id") == d.getIntValue("author_id") ? 41 : 44);
            }
        }
        if (contribution(st, d.getIntValue("customization_id"), d.getIntValue("author_id")) == null) {
            newContribution(st, d, d.getIntValue("author_id"), 41);
        }
    }

    /** The chosen author delivers the work (the demand in state 11) or delivers it again (12). */
    private static Object deliver(Store st, BackendServer.Call c, int state) {
        JSONObject d = demand(st, c.param("id"));
        int aid = st.users.get(c.uid).getIntValue("author_id");
        if (d == null || d.getIntValue("submit_state") != state || d.getIntValue("author_id") != aid
                || c.body.get("contribution_file") == null) {
            return Store.envelope(1006, null);
        }
        JSONObject formal = new JSONObject();
        formal.put("author_message", c.body.getString("author_message"));
        formal.put("contribution_file", c.body.get("contribution_file"));
        formal.put("thumbnail_file", c.body.get("thumbnail_file"));
        formal.put("submit_time", System.currentTimeMillis());
        JSONObject row = contribution(st, d.getIntValue("customization_id"), aid);
        row.put("formal", formal);
        row.put("state", 42);
        d.put("submit_state", 12);
        return Store.envelope(202, null);
    }

    /** Fields of a publish or edit body (CustomizedBody) onto a demand; absent fields stay. */
    private static void edit(Store st, JSONObject d, JSONObject body) {
        for (String key : new String[]{"title", "file_type_code", "region_code", "region_name", "finish_date",
                "require_content", "tender_expiry_date"}) {
            if (body.get(key) != null) {
                d.put(key, body.get(key));
            }
        }
        if (body.get("region_name") != null) {
            d.put("merger_name", body.get("region_name"));
        }
        if (body.get("budget") != null) {
            d.put("budget", body.getDoubleValue("budget"));
        }
        if (body.get("tag") != null) {
            List<String> codes = new ArrayList<>();
            codes.add(body.getString("tag"));
            d.put("tags", tags(st, codes));
        }
        JSONObject file = body.getJSONObject("resource_file");
        if (file != null) {
            d.put("file_name", file.get("file_name"));
            d.put("file_url", file.get("file_url"));
            d.put("file_size", file.get("file_size"));
        }
    }

    /** Tag codes ("001102": type, then child tag) as the seed's tag tree, grouped by type. */
    private static JSONArray tags(Store st, List<String> codes) {
        Map<Integer, JSONObject> types = new LinkedHashMap<>();
        for (String code : codes) {
            for (JSONObject t : st.seed.getJSONArray("tags").toJavaList(JSONObject.class)) {
                for (JSONObject child : t.getJSONArray("child_tags").toJavaList(JSONObject.class)) {
                    if (code.equals(String.format("%03d%03d", t.getIntValue("tag_type_code"), child.getIntValue("tag_code")))) {
                        JSONObject type = types.computeIfAbsent(t.getIntValue("tag_type_code"), k -> {
                            JSONObject o = new JSONObject();
                            o.put("tag_type_code", t.get("tag_type_code"));
                            o.put("tag_type_name", t.get("tag_type_name"));
                            o.put("child_tags", new JSONArray());
                            return o;
                        });
                        type.getJSONArray("child_tags").add(child);
                    }
                }
            }
        }
        return new JSONArray(new ArrayList<Object>(types.values()));
    }

    private static JSONArray adepts(Store st, int authorId) {
        JSONObject r = st.find("author_adepts", "author_id", authorId);
        return r == null ? new JSONArray() : r.getJSONArray("adepts");
    }

    private static boolean reviewed(Store st, JSONObject d) {
        return st.find("customized_reviews", "customization_id", d.get("customization_id")) != null;
    }

    private static boolean starOf(JSONObject r, BackendServer.Call c) {
        return r.getIntValue("user_id") == c.uid && r.getIntValue("customization_id") == c.param("id");
    }

    /** A demand as the beans read it: state code and name, region, counts, the chosen author, and the viewer's star. */
    private static JSONObject view(Store st, JSONObject d, int uid) {
        JSONObject v = d.clone();
        int state = d.getIntValue("submit_state");
        v.put("state_code", state);
        for (String p : STATE_NAMES) {
            if (p.startsWith(state + ":")) {
                v.put("state_name", p.substring(p.indexOf(':') + 1));
            }
        }
        v.putIfAbsent("region_name", d.get("merger_name"));
        v.putIfAbsent("require_content", d.get("content"));
        int count = 0;
        for (JSONObject r : st.table("contributions")) {
            if (r.getIntValue("customization_id") == d.getIntValue("customization_id") && r.get("contribution_file") != null) {
                count++;
            }
        }
        v.put("contribution_count", count);
        JSONObject owner = st.users.get(d.getIntValue("user_id"));
        v.put("user_nick_name", owner == null ? null : owner.get("nick_name"));
        JSONObject shop = st.find("authors", "author_id", d.getIntValue("author_id"));
        if (shop != null) {
            v.put("author_name", shop.get("shop_name"));
            v.put("shop_logo_image_url", shop.getJSONObject("shop_logo_image").get("small_file_url"));
        }
        v.put("remain_time", Math.max(0, d.getLongValue("tender_expiry_date") - System.currentTimeMillis()));
        v.put("reviewed", reviewed(st, d));
        boolean collect = false;
        for (JSONObject r : st.table("customized_stars")) {
            collect |= uid != 0 && r.getIntValue("user_id") == uid && r.getIntValue("customization_id") == d.getIntValue("customization_id");
        }
        v.put("collect", collect);
        return v;
    }

    /** One page of a list (newest first), or 1006, which the app's lists show as empty. */
    private static JSONObject list(List<JSONObject> found, String key, BackendServer.Call c) {
        if (found.isEmpty()) {
            return Store.envelope(1006, null);
        }
        if (!"contributions".equals(key)) {
            found.sort(Comparator.comparing((JSONObject d) -> -d.getLongValue("pub_time")));
        }
        return Store.ok(Routes.page(found, key, c.query("page", 1), c.query("size", 15)));
    }
}

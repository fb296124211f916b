/*
 * Replacement (stubs/) for the app's backend: the copyright paths of data/net/ApiService (see BackendServer).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Copyrights ("copyrights": records in the shape of CopyRightDetail's data, plus audit_state_code 1 reviewing /
 * 2 published / 3 failed, audit_state_name, reason, create_time), their product types ("copyright_product_types"),
 * likes ("copyright_likes" {user_id, copyright_id}), reviews ("copyright_reviews"), grants ("copyright_accredits",
 * the shape of CopyRightAuthorizeDetail's data) and browse records ("copyright_history"). A published or edited
 * copyright is reviewed again (state 1); only a test's own call approves it. An approved copyright tied to a
 * product gives that product its copyright_id.
 */
class CopyrightRoutes {

    private static final String[] OWN = {"", "本人", "代理"};
    private static final String[] TYPE = {"", "私有版权", "公有版权"};
    private static final String[] STATE = {"", "审核中", "已发布", "发布失败"};
    /** What a publish or update body sets as it comes; absent (null) fields keep the record's value. */
    private static final String[] FIELDS = {"product", "product_id", "copyright_own_code", "copyright_own", "copyright_type_code",
            "cooperation", "remark", "product_name", "product_type_code", "product_tag", "product_intro", "copyright_notice", "phone",
            "logo_image_url", "product_detail", "author_intro", "nation", "job_unit", "address", "wechat", "email", "publish",
            "product_recommend", "product_key_word", "copyright_publish", "copyright_file", "author_name"};
    private static final String[] GRANT_FIELDS = {"accredit_user_name", "accredit_type_code", "singed_time", "accredit_start_time",
            "accredit_end_time", "accredit_summry"};

    static void register(BackendServer s) {
        Store st = s.store;
        link(st);
        s.route("GET", "public/copyright/product/type", c -> Store.ok(st.table("copyright_product_types")));
        // the copyright center: published ones, by copyright type, product type, tag and name
        s.route("GET", "public/hot/copyrights", c -> {
            List<JSONObject> found = new ArrayList<>();
            String tag = c.query.get("product_tag");
            String name = c.query.get("product_name");
            for (JSONObject r : newest(st.table("copyrights"), "create_time")) {
                if (r.getIntValue("audit_state_code") == 2 && matches(r, "copyright_type_code", c.query("copyright_type_code", 0))
                        && matches(r, "product_type_code", c.query("product_type_code", 0))
                        && (tag == null || tag.equals(r.getString("product_tag")))
                        && (name == null || r.getString("product_name").contains(name))) {
                    found.add(r);
                }
            }
            return list(found, "copyrights", c);
        });
        s.route("GET", "public/authors/{author_id}/copyrights", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject r : newest(st.table("copyrights"), "create_time")) {
                if (r.getIntValue("audit_state_code") == 2 && r.getIntValue("shop_id") == c.param("author_id")) {
                    found.add(r);
                }
            }
            return list(found, "copyrights", c);
        });
        // the author's own, by audit state and name
        s.route("GET", "authors/{author_id}/copyrights", c -> {
            if (authorId(st, c) != c.param("author_id")) {
                return Store.envelope(1000, null);
            }
            List<JSONObject> found = new ArrayList<>();
            String name = c.query.get("product_name");
            for (JSONObject r : newest(st.table("copyrights"), "create_time")) {
                if (r.getIntValue("shop_id") == c.param("author_id") && matches(r, "audit_state_code", c.query("audit_state_code", 0))
                        && (name == null || r.getString("product_name").contains(name))) {
                    found.add(r);
                }
            }
            return list(found, "copyrights", c);
        });
        s.route("DELETE", "authors/{author_id}/copyrights/{copyright_id}", c -> {
            JSONObject r = owned(st, c, c.param("copyright_id"));
            if (r == null) {
                return Store.envelope(1006, null);
            }
            st.table("copyrights").remove(r);
            link(st);
            return Store.envelope(203, null);
        });
        // the author's products no copyright is tied to yet
        s.route("GET", "authors/{author_id}/not/copyrights/product", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : st.listed("products")) {
                if (p.getIntValue("author_id") == c.param("author_id") && tiedTo(st, p.getIntValue("product_id")) == null) {
                    JSONObject o = new JSONObject();
                    o.put("product_id", p.get("product_id"));
                    o.put("title", p.get("title"));
                    o.put("subtitle", p.get("subtitle"));
                    o.put("summary", p.get("summary"));
                    o.put("unit_price", p.get("price"));
                    o.put("region_name", p.get("merger_name"));
                    o.put("original_file_url", p.getJSONObject("images") == null ? null : p.getJSONObject("images").get("small_file_url"));
                    o.put("copyright_product_tag", p.get("tags"));
                    found.add(o);
                }
            }
            return list(found, "copyrights", c);
        });
        s.route("POST", "copyright", c -> {
            int author = authorId(st, c);
            if (author == 0) {
                return Store.envelope(1000, null);
            }
            JSONObject r = new JSONObject();
            r.put("copyright_id", st.newId());
            r.put("shop_id", author);
            JSONObject shop = st.find("authors", "author_id", author);
            r.put("shop_name", shop == null ? null : shop.get("shop_name"));
            r.put("author_user_id", c.uid);
            JSONObject user = st.users.get(c.uid);
            r.put("auth_name", user.getString("real_name") != null ? user.get("real_name") : user.get("nick_name"));
            r.put("create_time", System.currentTimeMillis());
            JSONObject error = fill(st, r, c.body);
            if (error != null) {
                return error;
            }
            st.table("copyrights").add(r);
            link(st);
            return Store.envelope(201, null);
        });
        s.route("PUT", "copyright", c -> {
            JSONObject r = owned(st, c, c.body.getIntValue("copyright_id"));
            if (r == null) {
                return Store.envelope(1006, null);
            }
            JSONObject edited = r.clone();
            JSONObject error = fill(st, edited, c.body);
            if (error != null) {
                return error;
            }
            r.putAll(edited);
            link(st);
            return Store.envelope(202, null);
        });
        // detail, with the user's like and review flags (user 0: a guest)
        s.route("GET", "public/copyrights/{copyright_id}/user/{user_id}", c -> {
            JSONObject r = st.find("copyrights", "copyright_id", c.param("copyright_id"));
            if (r == null) {
                return Store.envelope(1006, null);
            }
            JSONObject d = r.clone();
            d.put("like_count", mine(st, "copyright_likes", r.get("copyright_id"), 0).size());
            int uid = c.param("user_id");
            d.put("like", uid != 0 && !mine(st, "copyright_likes", r.get("copyright_id"), uid).isEmpty());
            d.put("review", uid != 0 && !mine(st, "copyright_reviews", r.get("copyright_id"), uid).isEmpty());
            JSONObject product = r.getBooleanValue("product") ? st.find("products", "product_id", r.get("product_id")) : null;
            if (product != null) {
                d.put("title", product.get("title"));
            }
            return Store.ok(d);
        });
        // a like, or takes it back: 201 / 203
        s.route("POST", "like/copyrights/{copyright_id}", c -> {
            if (st.find("copyrights", "copyright_id", c.param("copyright_id")) == null) {
                return Store.envelope(1006, null);
            }
            List<JSONObject> liked = mine(st, "copyright_likes", c.param("copyright_id"), c.uid);
            if (!liked.isEmpty()) {
                st.table("copyright_likes").removeAll(liked);
                return Store.envelope(203, null);
            }
            JSONObject like = new JSONObject();
            like.put("user_id", c.uid);
            like.put("copyright_id", c.param("copyright_id"));
            like.put("time", System.currentTimeMillis());
            st.table("copyright_likes").add(like);
            return Store.envelope(201, null);
        });
        s.route("POST", "browse/copyright/record", c -> {
            st.table("copyright_history").removeAll(mine(st, "copyright_history", c.body.get("copyright_id"), c.uid));
            JSONObject record = new JSONObject();
            record.put("user_id", c.uid);
            record.put("copyright_id", c.body.get("copyright_id"));
            record.put("time", System.currentTimeMillis());
            st.table("copyright_history").add(record);
            return Store.envelope(201, null);
        });
        // reviews
        s.route("GET", "public/reviews/copyrights/{copyright_id}", c ->
                list(newest(mine(st, "copyright_reviews", c.param("copyright_id"), 0), "review_time"), "copyright_reviews", c));
        s.route("POST", "reviews/copyrights", c -> {
            String content = c.body.getString("review_content");
            if (content == null || content.trim().isEmpty()) {
                return Store.envelope(1002, null);
            }
            if (st.find("copyrights", "copyright_id", c.body.get("copyright_id")) == null) {
                return Store.envelope(1006, null);
            }
            JSONObject user = st.users.get(c.uid);
            JSONObject review = new JSONObject();
            review.put("review_id", st.newId());
            review.put("copyright_id", c.body.getIntValue("copyright_id"));
            review.put("user_id", c.uid);
            review.put("nickname", user.get("nick_name"));
            review.put("user_figure_file", user.get("figure_image_url"));
            review.put("review_content", content);
            review.put("review_time", System.currentTimeMillis());
            st.table("copyright_reviews").add(review);
            return Store.envelope(201, null);
        });
        s.route("GET", "authors/{author_id}/copyrights/reviews", c -> {
            if (authorId(st, c) != c.param("author_id")) {
                return Store.envelope(1000, null);
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject review : newest(st.table("copyright_reviews"), "review_time")) {
                JSONObject r = st.find("copyrights", "copyright_id", review.get("copyright_id"));
                if (r != null && r.getIntValue("shop_id") == c.param("author_id")) {
                    JSONObject o = review.clone();
                    o.put("product_name", r.get("product_name"));
                    found.add(o);
                }
            }
            return list(found, "copyright_reviews", c);
        });
        s.route("PUT", "reply/reviews/{review_id}/copyrights", c -> {
            JSONObject review = st.find("copyright_reviews", "review_id", c.param("review_id"));
            if (review == null || owned(st, c, review.getIntValue("copyright_id")) == null) {
                return Store.envelope(1006, null);
            }
            review.put("copyright_review_reply", Routes.wrap("reply_content", c.body.getString("reply_content")));
            return Store.envelope(202, null);
        });
        // grants
        s.route("GET", "public/copyrights/{copyright_id}/accredits", c ->
                list(newest(mine(st, "copyright_accredits", c.param("copyright_id"), 0), "accredit_id"), "accredits", c));
        s.route("GET", "public/products/{product_id}/accredit", c -> {
            JSONObject r = tiedTo(st, c.param("product_id"));
            List<JSONObject> found = r == null || r.getIntValue("audit_state_code") != 2 ? new ArrayList<>()
                    : mine(st, "copyright_accredits", r.get("copyright_id"), 0);
            return list(newest(found, "accredit_id"), "accredits", c);
        });
        s.route("GET", "accredits/{accredit_id}", c -> {
            JSONObject grant = st.find("copyright_accredits", "accredit_id", c.param("accredit_id"));
            return grant == null ? Store.envelope(1006, null) : Store.ok(grant);
        });
        s.route("POST", "accredit", c -> {
            if (owned(st, c, c.body.getIntValue("copyright_id")) == null) {
                return Store.envelope(1006, null);
            }
            JSONObject grant = new JSONObject();
            grant.put("accredit_id", st.newId());
            grant.put("copyright_id", c.body.getIntValue("copyright_id"));
            grant.put("shop_id", authorId(st, c));
            if (!setGrant(st, grant, c.body)) {
                return Store.envelope(1002, null);
            }
            st.table("copyright_accredits").add(grant);
            return Store.envelope(201, null);
        });
        s.route("PUT", "accredit", c -> {
            JSONObject grant = st.find("copyright_accredits", "accredit_id", c.body.get("accredit_id"));
            if (grant == null || owned(st, c, grant.getIntValue("copyright_id")) == null) {
                return Store.envelope(1006, null);
            }
            return setGrant(st, grant, c.body) ? Store.envelope(202, null) : Store.envelope(1002, null);
        });
        s.route("DELETE", "accredit", c -> {
            JSONArray ids = c.body.getJSONArray("accredit");
            if (ids == null || ids.isEmpty()) {
                return Store.envelope(1002, null);
            }
            for (int i = 0; i < ids.size(); i++) {
                JSONObject grant = st.find("copyright_accredits", "accredit_id", ids.getJSONObject(i).get("accredit_id"));
                if (grant == null || owned(st, c, grant.getIntValue("copyright_id")) == null) {
                    return Store.envelope(1006, null);
                }
            }
            for (int i = 0; i < ids.size(); i++) {
                st.table("copyright_accredits").remove(st.find("copyright_accredits", "accredit_id", ids.getJSONObject(i).get("accredit_id")));
            }
            return Store.envelope(203, null);
        });
    }

    /** A page of rows; no rows at all answer 1006, which the app's lists show as empty. */
    private static JSONObject list(List<JSONObject> rows, String key, BackendServer.Call c) {
        return rows.isEmpty() ? Store.envelope(1006, null) : Store.ok(Routes.page(rows, key, c.query("page", 1), c.query("size", 10)));
    }

    private static boolean matches(JSONObject r, String field, int value) {
        return value == 0 || r.getIntValue(field) == value;
    }

    private static List<JSONObject> newest(List<JSONObject> rows, String field) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Long.compare(b.getLongValue(field), a.getLongValue(field)));
        return sorted;
    }

    /** The rows of a table for one copyright, of one user (0: of all users). */
    private static List<JSONObject> mine(Store st, String table, Object copyrightId, int userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : st.table(table)) {
            if (String.valueOf(copyrightId).equals(row.getString("copyright_id")) && (userId == 0 || row.getIntValue("user_id") == userId)) {
                out.add(row);
            }
        }
        return out;
    }

    private static int authorId(Store st, BackendServer.Call c) {
        JSONObject user = st.users.get(c.uid);
        return user == null ? 0 : user.getIntValue("author_id");
    }

    /** The copyright if the caller's shop owns it, else null. */
    private static JSONObject owned(Store st, BackendServer.Call c, int copyrightId) {
        JSONObject r = st.find("copyrights", "copyright_id", copyrightId);
        return r != null && authorId(st, c) != 0 && r.getIntValue("shop_id") == authorId(st, c) ? r : null;
    }

    /** The copyright tied to a product, or null. */
    private static JSONObject tiedTo(Store st, int productId) {
        for (JSONObject r : st.table("copyrights")) {
            if (r.getBooleanValue("product") && r.getIntValue("product_id") == productId) {
                return r;
            }
        }
        return null;
    }

    /** Gives each product the id of the approved copyright tied to it (ProductDetail's copyright_id). */
    private static void link(Store st) {
        for (JSONObject p : st.table("products")) {
            JSONObject r = tiedTo(st, p.getIntValue("product_id"));
            if (r != null && r.getIntValue("audit_state_code") == 2) {
                p.put("copyright_id", r.get("copyright_id"));
            } else {
                p.remove("copyright_id");
            }
        }
    }

    /**
     * Copies a publish or update body into the record, works out the names and tags the app shows, and sends it
     * to review; answers an error envelope (1002 a required field missing, 1025 the product has a copyright already).
     */
    private static JSONObject fill(Store st, JSONObject r, JSONObject body) {
        for (String key : FIELDS) {
            if (body.get(key) != null) {
                r.put(key, body.get(key));
            }
        }
        for (String key : new String[]{"product_name", "copyright_own", "phone", "logo_image_url"}) {
            if (r.getString(key) == null || r.getString(key).isEmpty()) {
                return Store.envelope(1002, null);
            }
        }
        if (!r.getBooleanValue("product")) {
            r.put("product_id", 0);
        } else {
            JSONObject tied = tiedTo(st, r.getIntValue("product_id"));
            if (tied != null && tied.getIntValue("copyright_id") != r.getIntValue("copyright_id")) {
                return Store.envelope(1025, null);
            }
        }
        String time = body.getString("first_public_time");
        if (time != null && time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            r.put("first_public_time", LocalDate.parse(time).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        r.put("copyright_own_name", OWN[Math.min(2, Math.max(0, r.getIntValue("copyright_own_code")))]);
        r.put("copyright_type_name", TYPE[Math.min(2, Math.max(0, r.getIntValue("copyright_type_code")))]);
        JSONObject type = st.find("copyright_product_types", "type_id", r.getIntValue("product_type_code"));
        r.put("product_type_name", type == null ? null : type.get("type_name"));
        r.put("copyright_product_tag", tags(st, r.getString("product_tag")));
        r.put("audit_state_code", 1);
        r.put("audit_state_name", STATE[1]);
        r.remove("reason");
        return null;
    }

    /** product_tag (type and tag code, three digits each) in the shape of the seed's tags, for the lists to show. */
    private static JSONArray tags(Store st, String tag) {
        JSONArray out = new JSONArray();
        for (JSONObject type : st.seed.getJSONArray("tags").toJavaList(JSONObject.class)) {
            for (JSONObject child : type.getJSONArray("child_tags").toJavaList(JSONObject.class)) {
                if (tag != null && tag.equals(String.format("%03d%03d", type.getIntValue("tag_type_code"), child.getIntValue("tag_code")))) {
                    JSONObject t = type.clone();
                    t.put("child_tags", new JSONArray(new ArrayList<Object>(Collections.singletonList(child))));
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** Sets a grant's fields from an add or edit body; false when the grantee's name is missing. */
    private static boolean setGrant(Store st, JSONObject grant, JSONObject body) {
        String name = body.getString("accredit_user_name");
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        for (String key : GRANT_FIELDS) {
            grant.put(key, body.get(key));
        }
        grant.put("accredit_type_name", "版权授权");
        JSONArray files = new JSONArray();
        JSONArray sent = body.getJSONArray("contract_files");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject file = new JSONObject();
            file.put("file_id", st.newId());
            file.put("accredit_file_url", sent.getJSONObject(i).get("accredit_file_url"));
            files.add(file);
        }
        grant.put("contract_files", files);
        return true;
    }
}

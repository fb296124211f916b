/*
 * Replacement (stubs/) for the app's backend: the author's side (see BackendServer). Author applications and their
 * approval, shops, the shop home (products, collections, copyrights, reviews), author search, the workbench,
 * received orders, own products (publish, edit, review state), wallets and withdrawals, review replies, shop
 * settings, collections and authorization contracts.
 *
 * Tables this file owns: "author_identifications" (AuthorIdentifyBody plus auth_state_code 1 reviewing / 2 approved /
 * 3 failed, failure_description, shop_id), "wallets" ({id, author_id, balance}), "wallet_transactions" (WalletDetail's
 * rows plus author_id), "collections" (ProductCollection's rows plus author_id and "products", the product ids in
 * order). Tables it reads as others keep them: "products", "authors", "orders", "contributions", "customizations",
 * "product_reviews", "customized_reviews", "copyrights", "copyright_reviews", "contracts" (AuthorContract's rows
 * plus author_id); it writes only the fields its own paths change (state, enable, change_total_amount, replies,
 * accredit state).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class AuthorRoutes {

    /** The licence contract template the author downloads, signs and uploads (a seeded object). */
    private static final String CONTRACT_TEMPLATE = "/cos/seed/sample.txt";

    static void register(BackendServer s) {
        Store st = s.store;

        // author application
        s.route("POST", "authors", c -> {
            if (c.body.getString("shop_name") == null || c.body.getJSONObject("shop_logo_image") == null) {
                return Store.envelope(1002, null);
            }
            JSONObject a = c.body.clone();
            a.put("user_id", c.uid);
            a.put("auth_state_code", 1);
            st.table("author_identifications").removeIf(x -> x.getIntValue("user_id") == c.uid);
            st.table("author_identifications").add(a);
            return Store.envelope(201, null);
        });
        s.route("GET", "authors/{user_id}", c -> {
            JSONObject u = st.users.get(c.param("user_id"));
            if (u == null) {
                return Store.envelope(1006, null);
            }
            JSONObject a = st.find("author_identifications", "user_id", c.param("user_id"));
            JSONObject d = new JSONObject();
            if (u.getIntValue("status_code") == 37) {
                d.put("auth_state_code", 2);
                d.put("shop_id", u.getIntValue("author_id"));
                d.put("shop_name", u.getString("shop_name"));
            } else if (a != null) {
                d.put("auth_state_code", a.getIntValue("auth_state_code"));
                d.put("failure_description", a.getString("failure_description"));
            } else {
                d.put("auth_state_code", u.getIntValue("status_code") == 0 ? 36 : u.getIntValue("status_code"));
            }
            return Store.ok(d);
        });

        // shop home, authors
        s.route("GET", "public/shops/{author_id}", c -> {
            JSONObject shop = shop(st, c.param("author_id"));
            return shop == null ? Store.envelope(1006, null) : Store.ok(shop);
        });
        s.route("GET", "public/authors", c -> authors(st, c, c.query.get("shop_name")));
        s.route("GET", "public/authors/search/{keyword}", c -> authors(st, c, c.params.get("keyword")));
        s.route("GET", "public/products/authors/{author_id}", c ->
                list(filter(st.listed("products"), p -> ofAuthor(p, c.param("author_id"))), "products", c));
        s.route("GET", "public/authors/{author_id}/copyrights", c -> list(filter(st.table("copyrights"), r ->
                ofAuthor(r, c.param("author_id")) && !Boolean.FALSE.equals(r.getBoolean("enable"))
                        && (!r.containsKey("audit_state_code") || r.getIntValue("audit_state_code") == 2)), "copyrights", c));
        s.route("GET", "public/collections/authors/{author_id}", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject col : filter(st.table("collections"), x -> x.getIntValue("author_id") == c.param("author_id"))) {
                JSONObject copy = col.clone();
                copy.remove("products");
                copy.put("product_count", collectionProducts(st, col).size());
                out.add(copy);
            }
            return list(out, "collections", c);
        });
        s.route("GET", "products/reviews/author/{author_id}", c -> productReviews(st, c));
        s.route("GET", "public/products/reviews/shop/{author_id}", c -> productReviews(st, c));
        s.route("GET", "customizeds/reviews/authors/{author_id}", c -> customizedReviews(st, c));
        s.route("GET", "public/customizeds/reviews/shop/{author_id}", c -> customizedReviews(st, c));

        // workbench: the author's contributions by state (40 submitted, 41-43 hired, 44 lost)
        s.route("GET", "customizeds/authors/{author_id}", c -> workbench(st, c, 40, 44));
        s.route("GET", "customizeds/employment/authors/{author_id}", c -> workbench(st, c, 41, 42, 43));
        s.route("DELETE", "contributions/customizeds/{customized_id}/submit", c ->
                Store.envelope(st.table("contributions").removeIf(x -> x.getIntValue("customization_id") == c.param("customized_id")
                        && x.getIntValue("author_id") == c.body.getIntValue("author_id")) ? 203 : 1006, null));
        s.route("GET", "customizeds/{customized_id}/user-info", c -> {
            JSONObject cu = st.find("customizations", "customization_id", c.param("customized_id"));
            return cu == null ? Store.envelope(1006, null) : Store.ok(Routes.wrap("customization", cu));
        });

        // received orders (16 unpaid, 17 done, 18 cancelled, 20 to review)
        s.route("GET", "orders/authors/{author_id}", c -> {
            String kw = c.query.get("keyword");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : st.table("orders")) {
                if (ofAuthor(o, c.param("author_id")) && !o.getBooleanValue("author_deleted")
                        && (c.query("state", 0) == 0 || o.getIntValue("order_state_code") == c.query("state", 0))
                        && (kw == null || o.getString("order_code").contains(kw) || String.valueOf(o.get("products")).contains(kw))) {
                    JSONObject copy = o.clone();
                    JSONObject buyer = st.users.get(o.getIntValue("user_id"));
                    if (buyer != null) {
                        copy.put("user_nickname", buyer.getString("nick_name"));
                        copy.put("figure_image_url", buyer.getString("figure_image_url"));
                    }
                    out.add(copy);
                }
            }
            out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("order_time")).reversed());
            return list(out, "orders", c);
        });
        s.route("DELETE", "orders/{order_id}/author", c -> {
            JSONObject o = st.find("orders", "order_id", c.param("order_id"));
            if (o == null || !ofAuthor(o, c.body.getIntValue("shop_id"))) {
                return Store.envelope(1006, null);
            }
            o.put("author_deleted", true);
            return Store.envelope(203, null);
        });
        s.route("PUT", "orders/price/{order_id}/change", c -> {
            JSONObject o = st.find("orders", "order_id", c.param("order_id"));
            Double price = parse(c.body.getString("change_total_amount"));
            if (o == null || !ofAuthor(o, c.body.getIntValue("shop_id")) || o.getIntValue("order_state_code") != 16) {
                return Store.envelope(1006, null);
            }
            if (price == null || price <= 0) {
                return Store.envelope(1002, null);
            }
            o.put("change_total_amount", price);
            return Store.envelope(202, null);
        });

        // own products by review state, publish / edit
        s.route("GET", "products/authors/{author_id}/publish", c -> {
            String title = c.query.get("title");
            List<JSONObject> out = filter(st.table("products"), p -> ofAuthor(p, c.param("author_id")) && p.getBooleanValue("enable")
                    && (c.query("state", 0) == 0 || p.getIntValue("state") == c.query("state", 0))
                    && (title == null || p.getString("title").contains(title)));
            out.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("pub_time")).reversed());
            return list(out, "products", c);
        });
        s.route("POST", "products", c -> {
            JSONObject author = st.find("authors", "author_id", c.body.getIntValue("author_id"));
            if (author == null || author.getIntValue("user_id") != c.uid) {
                return Store.envelope(1000, null);
            }
            JSONObject p = new JSONObject();
            p.put("product_id", st.newId());
            p.put("shop_id", author.getIntValue("shop_id"));
            p.put("author_id", author.getIntValue("author_id"));
            p.put("sale_count", 0);
            p.put("enable", true);
            st.table("products").add(0, p);
            productFields(st, p, c.body, author);
            return Store.envelope(201, null);
        });
        s.route("PUT", "products/{product_id}", c -> {
            JSONObject p = st.find("products", "product_id", c.param("product_id"));
            JSONObject author = p == null ? null : st.find("authors", "author_id", p.getIntValue("author_id"));
            if (author == null || author.getIntValue("user_id") != c.uid) {
                return Store.envelope(1006, null);
            }
            if (c.body.containsKey("enable") && !c.body.containsKey("title")) {
                p.put("enable", c.body.getBooleanValue("enable"));
            } else {
                productFields(st, p, c.body, author);
            }
            return Store.envelope(202, null);
        });
        s.route("GET", "authors/{author_id}/products/{product_id}", c -> {
            JSONObject p = st.find("products", "product_id", c.param("product_id"));
            if (p == null || !ofAuthor(p, c.param("author_id"))) {
                return Store.envelope(1006, null);
            }
            JSONObject copy = p.clone();
            copy.putIfAbsent("resource_file", p.get("content_resource"));
            return Store.ok(Routes.wrap("product", copy));
        });

        // wallet, withdraw
        s.route("GET", "wallet/authors/{author_id}", c -> Store.ok(wallet(st, c.param("author_id"))));
        s.route("GET", "wallet/authors/{author_id}/transactions", c -> {
            List<JSONObject> out = filter(st.table("wallet_transactions"), t -> t.getIntValue("author_id") == c.param("author_id"));
            out.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("tran_time")).reversed());
            return list(out, "transactions", c);
        });
        s.route("POST", "transaction/audit-records", c -> withdraw(st, c, "微信提现"));
        s.route("POST", "alipay/transaction/audit-records", c -> withdraw(st, c, "支付宝提现"));
        s.route("POST", "bank/transaction/audit-records", c -> withdraw(st, c, "银行卡提现"));

        // replies to received reviews
        s.route("PUT", "products/review/reply/{reply_id}", c -> reply(st, "product_reviews", c));
        s.route("PUT", "customizeds/review/reply/{reply_id}", c -> reply(st, "customized_reviews", c));
        s.route("GET", "authors/{author_id}/copyrights/reviews", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : st.table("copyright_reviews")) {
                JSONObject cr = st.find("copyrights", "copyright_id", r.getIntValue("copyright_id"));
                if (cr != null && ofAuthor(cr, c.param("author_id"))) {
                    JSONObject copy = r.clone();
                    copy.putIfAbsent("product_name", cr.getString("product_name"));
                    JSONObject u = st.users.get(r.getIntValue("user_id"));
                    if (u != null) {
                        copy.putIfAbsent("nickname", u.getString("nick_name"));
                        copy.putIfAbsent("user_figure_file", u.getString("figure_image_url"));
                    }
                    out.add(copy);
                }
            }
            return list(out, "copyright_reviews", c);
        });
        s.route("PUT", "reply/reviews/{review_id}/copyrights", c -> {
            JSONObject r = st.find("copyright_reviews", "review_id", c.param("review_id"));
            if (r == null || c.body.getString("reply_content") == null) {
                return Store.envelope(1006, null);
            }
            r.put("copyright_review_reply", Routes.wrap("reply_content", c.body.getString("reply_content")));
            return Store.envelope(202, null);
        });

        // shop settings
        s.route("PUT", "shops/{author_id}", c -> {
            JSONObject a = st.find("authors", "author_id", c.param("author_id"));
            if (a == null || a.getIntValue("user_id") != c.uid) {
                return Store.envelope(1006, null);
            }
            if (c.body.getString("shop_name") != null) {
                a.put("shop_name", c.body.getString("shop_name"));
                st.users.get(c.uid).put("shop_name", c.body.getString("shop_name"));
            }
            a.put("shop_summary", c.body.getString("shop_summary"));
            if (c.body.getJSONObject("shop_logo_image") != null) {
                a.put("shop_logo_image", c.body.getJSONObject("shop_logo_image"));
            }
            for (JSONObject p : filter(st.table("products"), p -> ofAuthor(p, a.getIntValue("author_id")))) {
                p.put("shop_name", a.getString("shop_name"));
                p.put("shop_logo_image_url", a.getJSONObject("shop_logo_image") == null ? null
                        : a.getJSONObject("shop_logo_image").getString("small_file_url"));
            }
            return Store.envelope(202, null);
        });

        // collections
        s.route("POST", "collections", c -> {
            JSONObject col = new JSONObject();
            col.put("id", st.newId());
            col.put("create_time", System.currentTimeMillis());
            col.put("products", new JSONArray());
            collectionFields(col, c.body, c.uid, st);
            if (col.getIntValue("author_id") == 0) {
                return Store.envelope(1000, null);
            }
            st.table("collections").add(0, col);
            return Store.envelope(201, null);
        });
        s.route("PUT", "collections/{collection_id}", c -> {
            JSONObject col = ownCollection(st, c);
            if (col == null) {
                return Store.envelope(1006, null);
            }
            collectionFields(col, c.body, c.uid, st);
            return Store.envelope(202, null);
        });
        s.route("DELETE", "collections/{collection_id}", c -> {
            JSONObject col = ownCollection(st, c);
            return Store.envelope(col != null && st.table("collections").remove(col) ? 203 : 1006, null);
        });
        s.route("GET", "public/collections/products/{collection_id}", c -> {
            JSONObject col = st.find("collections", "id", c.param("collection_id"));
            return col == null ? Store.envelope(1006, null) : list(collectionProducts(st, col), "products", c);
        });
        s.route("GET", "public/authors/{author_id}/others/products", c -> {
            Set<Integer> inCollections = new HashSet<>();
            for (JSONObject col : filter(st.table("collections"), x -> x.getIntValue("author_id") == c.param("author_id"))) {
                inCollections.addAll(col.getJSONArray("products").toJavaList(Integer.class));
            }
            return list(filter(st.listed("products"), p -> ofAuthor(p, c.param("author_id"))
                    && !inCollections.contains(p.getIntValue("product_id"))), "products", c);
        });
        s.route("POST", "collections/{collection_id}/authors/{author_id}", c -> {
            JSONObject col = ownCollection(st, c);
            JSONArray ids = c.body.getJSONArray("product_ids");
            if (col == null || ids == null || ids.isEmpty()) {
                return Store.envelope(1006, null);
            }
            for (int i = 0; i < ids.size(); i++) {
                int id = ids.getJSONObject(i).getIntValue("product_id");
                if (!col.getJSONArray("products").contains(id)) {
                    col.getJSONArray("products").add(id);
                }
            }
            return Store.envelope(201, null);
        });
        s.route("PUT", "collections/{collection_id}/products/{product_id}/idx", c -> {
            JSONObject col = ownCollection(st, c);
            if (col == null || !col.getJSONArray("products").remove((Object) c.param("product_id"))) {
                return Store.envelope(1006, null);
            }
            JSONArray ids = col.getJSONArray("products");
            ids.add(Math.max(0, Math.min(ids.size(), c.body.getIntValue("idx"))), c.param("product_id"));
            return Store.envelope(202, null);
        });
        s.route("DELETE", "collections/{collection_id}/products/{product_id}", c -> {
            JSONObject col = ownCollection(st, c);
            return Store.envelope(col != null && col.getJSONArray("products").remove((Object) c.param("product_id")) ? 203 : 1006, null);
        });

        // authorization contracts (82 waiting, 84 granted)
        s.route("GET", "contract/order/author/{author_id}", c -> {
            List<JSONObject> out = filter(st.table("contracts"), k -> ofAuthor(k, c.param("author_id"))
                    && (c.query("accredit_state_code", 0) == 0 || k.getIntValue("accredit_state_code") == c.query("accredit_state_code", 0)));
            for (JSONObject k : out) {
                k.putIfAbsent("contract_file_url", st.serverUrl + CONTRACT_TEMPLATE);
            }
            return list(out, "contracts", c);
        });
        s.route("PUT", "contract/order", c -> {
            JSONObject k = st.find("contracts", "contract_code", c.body.getString("contract_code"));
            JSONObject author = k == null ? null : st.find("authors", "author_id", k.getIntValue("author_id"));
            if (author == null || author.getIntValue("user_id") != c.uid || c.body.getString("contract_accredit_file") == null) {
                return Store.envelope(1006, null);
            }
            k.put("contract_accredit_file", c.body.getString("contract_accredit_file"));
            k.put("accredit_state_code", 84);
            return Store.envelope(202, null);
        });
    }

    /** An administrator approves the user's application: a shop and a wallet are made, the user becomes an author (37). */
    public static int approve(Store st, int userId) {
        synchronized (st) {
            JSONObject a = st.find("author_identifications", "user_id", userId);
            JSONObject u = st.users.get(userId);
            int id = st.newId();
            JSONObject shop = new JSONObject();
            shop.put("author_id", id);
            shop.put("shop_id", id);
            shop.put("user_id", userId);
            for (String key : new String[]{"shop_name", "shop_summary", "shop_logo_image", "auth_name", "auth_phone_number"}) {
                shop.put(key, a.get(key));
            }
            st.table("authors").add(shop);
            a.put("auth_state_code", 2);
            a.put("shop_id", id);
            u.put("status_code", 37);
            u.put("status_name", "作者");
            u.put("author_id", id);
            u.put("shop_name", a.getString("shop_name"));
            return id;
        }
    }

    /** An administrator turns the user's application down with a reason. */
    public static void reject(Store st, int userId, String reason) {
        synchronized (st) {
            JSONObject a = st.find("author_identifications", "user_id", userId);
            a.put("auth_state_code", 3);
            a.put("failure_description", reason);
        }
    }

    /** An administrator's review of a product: approved (state 2, listed) or failed (state 3) with a reason. */
    public static void review(Store st, int productId, boolean approved, String reason) {
        synchronized (st) {
            JSONObject p = st.find("products", "product_id", productId);
            p.put("state", approved ? 2 : 3);
            p.put("review_result", reason);
        }
    }

    /** An order record, a shop or a product belongs to the author (author_id, else shop_id). */
    private static boolean ofAuthor(JSONObject o, int authorId) {
        return (o.containsKey("author_id") ? o.getIntValue("author_id") : o.getIntValue("shop_id")) == authorId;
    }

    private static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            if (keep.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A page of a list as the list beans read it; an empty list answers 1006 (no data), which the screens show as empty. */
    private static JSONObject list(List<JSONObject> all, String key, BackendServer.Call c) {
        return all.isEmpty() ? Store.envelope(1006, null) : Store.ok(Routes.page(all, key, c.query("page", 1), c.query("size", 15)));
    }

    private static Double parse(String number) {
        try {
            return Double.valueOf(number);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A shop with the counts its home page shows. */
    private static JSONObject shop(Store st, int authorId) {
        for (JSONObject a : st.authors()) {
            if (a.getIntValue("author_id") == authorId) {
                Set<Integer> employers = new HashSet<>();
                int completed = 0;
                for (JSONObject k : st.table("contributions")) {
                    int state = k.getIntValue("state");
                    JSONObject cu = st.find("customizations", "customization_id", k.getIntValue("customization_id"));
                    if (k.getIntValue("author_id") == authorId && state >= 41 && state <= 43 && cu != null) {
                        employers.add(cu.getIntValue("user_id"));
                        completed += state == 43 ? 1 : 0;
                    }
                }
                a.put("customized_completed_count", completed);
                a.put("serve_employer_count", employers.size());
                return a;
            }
        }
        return null;
    }

    private static JSONObject authors(Store st, BackendServer.Call c, String name) {
        String tag = c.query.get("tag");
        int type = c.query("file_type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : st.authors()) {
            List<JSONObject> products = filter(st.listed("products"), p -> ofAuthor(p, a.getIntValue("author_id"))
                    && (type == 0 || p.getIntValue("file_type_code") == type) && (tag == null || Routes.hasTag(p, tag)));
            if ((name == null || a.getString("shop_name").contains(name)) && (type == 0 && tag == null || !products.isEmpty())) {
                out.add(shop(st, a.getIntValue("author_id")));
            }
        }
        String sort = c.query.get("sort");
        if (sort != null && sort.contains(",")) {
            String field = sort.split(",")[0].replace("b.", "");
            out.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue(field)).reversed());
        }
        return list(out, "authors", c);
    }

    /** The reviews of the author's products, in AuthorProductReviews' shape. */
    private static JSONObject productReviews(Store st, BackendServer.Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : st.table("product_reviews")) {
            JSONObject p = st.find("products", "product_id", r.getIntValue("product_id"));
            if (p != null && ofAuthor(p, c.param("author_id"))) {
                JSONObject product = new JSONObject();
                product.put("id", p.get("product_id"));
                for (String key : new String[]{"title", "price", "file_type_code", "images", "tags"}) {
                    product.put(key, p.get(key));
                }
                product.put("length", p.get("file_length"));
                out.add(review(st, r, "product", product, "productReview"));
            }
        }
        return list(out, "reviews", c);
    }

    /** The reviews of the demands the author worked on (or that name the author), in AuthorCustomizedReviews' shape. */
    private static JSONObject customizedReviews(Store st, BackendServer.Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : st.table("customized_reviews")) {
            int cid = r.containsKey("customization_id") ? r.getIntValue("customization_id") : r.getIntValue("customized_id");
            JSONObject cu = st.find("customizations", "customization_id", cid);
            boolean mine = r.containsKey("author_id") ? r.getIntValue("author_id") == c.param("author_id")
                    : !filter(st.table("contributions"), k -> k.getIntValue("customization_id") == cid
                    && k.getIntValue("author_id") == c.param("author_id") && k.getIntValue("state") >= 41 && k.getIntValue("state") <= 43).isEmpty();
            if (cu != null && mine) {
                JSONObject customization = new JSONObject();
                customization.put("customized_id", cid);
                for (String key : new String[]{"title", "budget", "file_type_code", "tags"}) {
                    customization.put(key, cu.get(key));
                }
                out.add(review(st, r, "customization", customization, "customizedReview"));
            }
        }
        return list(out, "reviews", c);
    }

    private static JSONObject review(Store st, JSONObject r, String itemKey, JSONObject item, String reviewKey) {
        JSONObject review = new JSONObject();
        review.put("id", reviewId(r));
        for (String key : new String[]{"content", "credit", "head_image_url", "review_time", "user_nickname"}) {
            review.put(key, r.get(key));
        }
        JSONObject u = st.users.get(r.getIntValue("user_id"));
        if (u != null) {
            review.putIfAbsent("user_nickname", u.getString("nick_name"));
            review.putIfAbsent("head_image_url", u.getString("figure_image_url"));
        }
        JSONObject row = new JSONObject();
        row.put(itemKey, item);
        row.put(reviewKey, review);
        row.put("replyReview", r.getString("reply_content") == null ? null : Routes.wrap("reply_content", r.getString("reply_content")));
        row.put("full_credit", r.containsKey("full_credit") ? r.getIntValue("full_credit") : 5);
        return row;
    }

    /** A review record's id: "id", else "review_id". */
    private static int reviewId(JSONObject r) {
        return r.containsKey("id") ? r.getIntValue("id") : r.getIntValue("review_id");
    }

    private static JSONObject reply(Store st, String table, BackendServer.Call c) {
        String content = c.body.getString("reply_content");
        for (JSONObject r : st.table(table)) {
            if (reviewId(r) == c.param("reply_id") && content != null && !content.isEmpty()) {
                r.put("reply_content", content);
                r.put("reply_state_code", 15);
                return Store.envelope(202, null);
            }
        }
        return Store.envelope(1006, null);
    }

    /** The author's contributions in one of the states (or the asked submit_state), as the demands they answer. */
    private static JSONObject workbench(Store st, BackendServer.Call c, Integer... states) {
        int asked = c.query("submit_state", 0);
        String title = c.query.get("title");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject k : st.table("contributions")) {
            int state = k.getIntValue("state");
            JSONObject cu = st.find("customizations", "customization_id", k.getIntValue("customization_id"));
            if (k.getIntValue("author_id") == c.param("author_id") && cu != null && (asked == 0 ? Arrays.asList(states).contains(state)
                    : state == asked) && (title == null || cu.getString("title").contains(title))) {
                JSONObject row = cu.clone();
                row.put("submit_state", state);
                row.put("contribution_count", filter(st.table("contributions"), x -> x.getIntValue("customization_id")
                        == cu.getIntValue("customization_id")).size());
                out.add(row);
            }
        }
        return list(out, "customizations", c);
    }

    private static void productFields(Store st, JSONObject p, JSONObject body, JSONObject author) {
        for (String key : new String[]{"title", "subtitle", "summary", "file_type_code", "region_code", "file_length",
                "sample_content", "images", "sample_resource", "product_intro_images"}) {
            if (body.containsKey(key)) {
                p.put(key, body.get(key));
            }
        }
        p.put("price", body.getDoubleValue("price"));
        if (body.getString("region_name") != null) {
            p.put("merger_name", body.getString("region_name"));
        }
        if (body.getJSONObject("resource_file") != null) {
            p.put("resource_file", body.getJSONObject("resource_file"));
            p.put("content_resource", body.getJSONObject("resource_file"));
        }
        String tag = body.getString("tag");
        if (tag != null && tag.length() == 6) {
            for (JSONObject t : st.table("tags")) {
                for (JSONObject child : t.getJSONArray("child_tags").toJavaList(JSONObject.class)) {
                    if (t.getIntValue("tag_type_code") == Integer.parseInt(tag.substring(0, 3))
                            && child.getIntValue("tag_code") == Integer.parseInt(tag.substring(3))) {
                        JSONObject type = new JSONObject();
                        type.put("tag_type_code", t.get("tag_type_code"));
                        type.put("tag_type_name", t.get("tag_type_name"));
                        type.put("child_tags", new JSONArray(new ArrayList<Object>(Collections.singletonList(child))));
                        p.put("tags", new JSONArray(new ArrayList<Object>(Collections.singletonList(type))));
                    }
                }
            }
        }
        p.put("shop_name", author.getString("shop_name"));
        p.put("shop_logo_image_url", author.getJSONObject("shop_logo_image") == null ? null
                : author.getJSONObject("shop_logo_image").getString("small_file_url"));
        p.put("pub_time", System.currentTimeMillis());
        p.put("state", 1);
        p.remove("review_result");
    }

    private static JSONObject wallet(Store st, int authorId) {
        JSONObject w = st.find("wallets", "author_id", authorId);
        if (w == null) {
            w = new JSONObject();
            w.put("id", st.newId());
            w.put("author_id", authorId);
            w.put("balance", 0.0);
            st.table("wallets").add(w);
        }
        return w;
    }

    /** A withdrawal: the SMS code sent to the phone, 0.3 to 5000, within the balance; the balance falls at once. */
    private static JSONObject withdraw(Store st, BackendServer.Call c, String title) {
        JSONObject w = st.find("wallets", "id", c.body.getIntValue("wallet_id"));
        JSONObject author = w == null ? null : st.find("authors", "author_id", w.getIntValue("author_id"));
        double amount = c.body.getDoubleValue("remit_amount");
        String phone = c.body.getString("phone");
        if (author == null || author.getIntValue("user_id") != c.uid) {
            return Store.envelope(1006, null);
        }
        if (phone == null || !String.valueOf(c.body.getString("validate_code")).equals(st.smsCodes.get(phone))) {
            return Store.envelope(1007, null);
        }
        if (amount < 0.3 || amount > 5000) {
            return Store.envelope(1032, null);
        }
        if (amount > w.getDoubleValue("balance")) {
            return Store.envelope(1051, null);
        }
        st.smsCodes.remove(phone);
        w.put("balance", Math.round((w.getDoubleValue("balance") - amount) * 100) / 100.0);
        JSONObject t = new JSONObject();
        t.put("author_id", w.getIntValue("author_id"));
        t.put("tran_type_code", 29);
        t.put("title", title);
        t.put("order_code", "TX" + st.newId());
        t.put("tran_time", System.currentTimeMillis());
        t.put("amount", amount);
        t.put("remit_state_name", "审核中");
        st.table("wallet_transactions").add(t);
        return Store.envelope(201, null);
    }

    private static void collectionFields(JSONObject col, JSONObject body, int uid, Store st) {
        JSONObject author = st.find("authors", "author_id", body.getIntValue("author_id"));
        if (author != null && author.getIntValue("user_id") == uid) {
            col.put("author_id", author.getIntValue("author_id"));
        }
        col.put("collection_name", body.getString("collection_name"));
        col.put("summary", body.getString("summary"));
        if (body.getJSONObject("collection_image") != null) {
            col.put("images", body.getJSONObject("collection_image"));
        }
    }

    private static JSONObject ownCollection(Store st, BackendServer.Call c) {
        JSONObject col = st.find("collections", "id", c.param("collection_id"));
        JSONObject author = col == null ? null : st.find("authors", "author_id", col.getIntValue("author_id"));
        return author != null && author.getIntValue("user_id") == c.uid ? col : null;
    }

    /** A collection's products, in its order, that are still listed. */
    private static List<JSONObject> collectionProducts(Store st, JSONObject col) {
        List<JSONObject> out = new ArrayList<>();
        for (Integer id : col.getJSONArray("products").toJavaList(Integer.class)) {
            JSONObject p = st.find("products", "product_id", id);
            if (p != null && p.getIntValue("state") == 2 && p.getBooleanValue("enable")) {
                out.add(p);
            }
        }
        return out;
    }
}

/*
 * Replacement (stubs/) for the app's backend: the paths of products, the cart, orders, payment, product reviews and
 * the licence application (see BackendServer). Tables: "carts" {user_id, product_id}, "orders" (ProductOrderUser's
 * orders plus user_id, author_id, user_nickname, figure_image_url, user_deleted), "product_stars", "product_history",
 * "product_reviews" {review_id, product_id, order_id, user_id, author_id, title, content, credit, full_credit,
 * review_time, user_nickname, head_image_url, reply_state_code, reply_content}, "hot_keywords" {keyword, count},
 * "persons" (Person's data plus user_id), "contracts" (AuthorContract's contracts plus user_id, author_id, order_id;
 * accredit_state_code 82 applied, 84 granted: an order's product shows the state of its contract, 83 when none).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductRoutes {

    /** Order states: 16 unpaid, 20 paid and not yet reviewed, 17 done, 18 cancelled. */
    private static final Map<Integer, String> STATES = new LinkedHashMap<>();

    static {
        STATES.put(16, "待付款");
        STATES.put(20, "待评价");
        STATES.put(17, "已完成");
        STATES.put(18, "已取消");
    }

    /**
     * For tests only (no HTTP path reaches it): the payment of an order code arrives, as the payment services would
     * tell the real backend. A product order becomes paid (20) and its products bought; the pay queries answer paid.
     */
    public static void markPaid(BackendServer s, String orderCode) {
        synchronized (s.store) {
            Store st = s.store;
            JSONObject payment = new JSONObject();
            payment.put("order_code", orderCode);
            payment.put("time", System.currentTimeMillis());
            st.table("payments").add(payment);
            JSONObject order = st.find("orders", "order_code", orderCode);
            if (order != null && order.getIntValue("order_state_code") == 16) {
                setState(order, 20);
                for (JSONObject item : order.getJSONArray("products").toJavaList(JSONObject.class)) {
                    JSONObject p = st.find("products", "product_id", item.get("id"));
                    if (p != null) {
                        p.put("sale_count", p.getIntValue("sale_count") + 1);
                    }
                }
            }
        }
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // products ("recommend" before "{product_id}", which would take it)
        s.route("GET", "public/products/recommend", c -> {
            // the products of the tag first, then the others of its tag type
            List<JSONObject> found = new ArrayList<>();
            String tag = c.query.get("tag");
            for (JSONObject p : st.listed("products")) {
                if (p.getIntValue("product_id") != c.query("product_id", 0) && (tag == null || Routes.hasTag(p, tag))) {
                    found.add(p);
                }
            }
            for (JSONObject p : st.listed("products")) {
                if (tag != null && p.getIntValue("product_id") != c.query("product_id", 0) && !found.contains(p)
                        && p.getJSONArray("tags").toJavaList(JSONObject.class).stream()
                        .anyMatch(t -> t.getIntValue("tag_type_code") == Integer.parseInt(tag.substring(0, 3)))) {
                    found.add(p);
                }
            }
            return found.isEmpty() ? Store.envelope(1006, null) : Store.ok(Routes.page(found, "products", 1, c.query("size", 10)));
        });
        s.route("GET", "public/products/{product_id}", c -> {
            JSONObject p = st.find("products", "product_id", c.param("product_id"));
            if (p == null || !p.getBooleanValue("enable")) {
                return Store.envelope(1006, null);
            }
            JSONObject product = p.clone();
            product.put("author_name", p.getString("shop_name"));
            int uid = c.query("user_id", 0);
            product.put("collected", uid > 0 && star(st, uid, p.getIntValue("product_id")) != null);
            if (uid > 0) {
                history(st, uid, p.getIntValue("product_id"));
            }
            return Store.ok(Routes.wrap("product", product));
        });
        s.route("GET", "public/products/{product_id}/accredit", c -> {
            JSONObject p = st.find("products", "product_id", c.param("product_id"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : st.table("accredits")) {
                if (p != null && p.getIntValue("copyright_id") != 0 && a.getIntValue("copyright_id") == p.getIntValue("copyright_id")) {
                    found.add(a);
                }
            }
            return found.isEmpty() ? Store.envelope(1006, null)
                    : Store.ok(Routes.page(found, "accredits", c.query("page", 1), c.query("size", 15)));
        });
        s.route("POST", "products/{product_id}/collect", c -> {
            if (star(st, c.uid, c.param("product_id")) == null) {
                JSONObject star = new JSONObject();
                star.put("user_id", c.uid);
                star.put("product_id", c.param("product_id"));
                star.put("time", System.currentTimeMillis());
                st.table("product_stars").add(star);
            }
            return Store.envelope(201, null);
        });
        s.route("DELETE", "products/{product_id}/collect", c -> {
            st.table("product_stars").remove(star(st, c.uid, c.param("product_id")));
            return Store.envelope(203, null);
        });

        // reviews
        s.route("GET", "public/products/reviews/{product_id}", c -> {
            List<JSONObject> found = new ArrayList<>();
            double sum = 0;
            for (JSONObject r : st.table("product_reviews")) {
                if (r.getIntValue("product_id") == c.param("product_id")) {
                    found.add(0, r);
                    sum += r.getDoubleValue("credit");
                }
            }
            if (found.isEmpty()) {
                return Store.envelope(1006, null);
            }
            JSONObject page = Routes.page(found, "reviews", c.query("page", 1), c.query("size", 15));
            page.put("review_count", found.size());
            page.put("review_avg", Math.round(sum / found.size() * 10) / 10.0);
            return Store.ok(page);
        });
        s.route("POST", "products/{product_id}/review", c -> {
            JSONObject order = st.find("orders", "order_id", c.body.getIntValue("order_id"));
            JSONObject item = order == null || order.getIntValue("user_id") != c.uid ? null : item(order, c.param("product_id"));
            if (item == null || item.getIntValue("product_order_state") != 20 || c.body.getString("content") == null) {
                return Store.envelope(1002, null);
            }
            JSONObject user = st.users.get(c.uid);
            JSONObject r = new JSONObject();
            r.put("review_id", st.newId());
            r.put("product_id", c.param("product_id"));
            r.put("order_id", order.get("order_id"));
            r.put("user_id", c.uid);
            r.put("author_id", order.get("author_id"));
            r.put("title", c.body.getString("title"));
            r.put("content", c.body.getString("content"));
            r.put("credit", (int) Math.round(c.body.getDoubleValue("credit")));
            r.put("full_credit", 10);
            r.put("review_time", System.currentTimeMillis());
            r.put("user_nickname", user.getString("nick_name"));
            r.put("head_image_url", user.getString("figure_image_url"));
            r.put("reply_state_code", 0);
            st.table("product_reviews").add(r);
            item.put("product_order_state", 17);
            boolean done = true;
            for (JSONObject i : order.getJSONArray("products").toJavaList(JSONObject.class)) {
                done &= i.getIntValue("product_order_state") == 17;
            }
            if (done) {
                setState(order, 17);
            }
            return Store.envelope(201, null);
        });

        // tags and keywords
        s.route("GET", "public/tags", c -> Store.ok(Routes.wrap("tags", st.seed.getJSONArray("tags"))));
        s.route("GET", "public/popular/keyword", c -> {
            List<JSONObject> hot = new ArrayList<>(st.table("hot_keywords"));
            hot.sort((a, b) -> b.getIntValue("count") - a.getIntValue("count"));
            JSONArray out = new JSONArray();
            for (JSONObject k : hot.subList(0, Math.min(10, hot.size()))) {
                out.add(Routes.wrap("keyword", k.getString("keyword")));
            }
            return Store.ok(out);
        });
        s.route("POST", "public/popular/keyword", c -> {
            String keyword = c.body.getString("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                return Store.envelope(1002, null);
            }
            JSONObject k = st.find("hot_keywords", "keyword", keyword);
            if (k == null) {
                k = new JSONObject();
                k.put("keyword", keyword);
                st.table("hot_keywords").add(k);
            }
            k.put("count", k.getIntValue("count") + 1);
            return Store.envelope(201, null);
        });

        // cart
        s.route("POST", "shoppingcarts/users/{user_id}", c -> {
            JSONObject p = st.find("products", "product_id", c.body.getIntValue("product_id"));
            if (c.uid != c.param("user_id") || p == null) {
                return Store.envelope(1006, null);
            }
            if (cart(st, c.uid, p.getIntValue("product_id")) == null) {
                JSONObject row = new JSONObject();
                row.put("user_id", c.uid);
                row.put("product_id", p.getIntValue("product_id"));
                st.table("carts").add(row);
            }
            return Store.envelope(201, null);
        });
        s.route("GET", "shoppingcart/user/{user_id}", c ->
                Store.envelope(cart(st, c.uid, c.query("product_id", 0)) != null ? 1020 : 1006, null));
        s.route("GET", "shoppingcarts/users/{user_id}", c -> {
            Map<Integer, JSONObject> shops = new LinkedHashMap<>();
            for (JSONObject row : st.table("carts")) {
                JSONObject p = st.find("products", "product_id", row.get("product_id"));
                if (row.getIntValue("user_id") != c.uid || p == null) {
                    continue;
                }
                JSONObject shop = shops.get(p.getIntValue("author_id"));
                if (shop == null) {
                    shop = new JSONObject();
                    shop.put("author_id", p.getIntValue("author_id"));
                    shop.put("author_name", p.getString("shop_name"));
                    shop.put("shop_Logo_image_url", p.getString("shop_logo_image_url"));
                    shop.put("shoppingCartProducts", new JSONArray());
                    shops.put(p.getIntValue("author_id"), shop);
                }
                JSONObject item = new JSONObject();
                item.put("id", p.getIntValue("product_id"));
                item.put("title", p.getString("title"));
                item.put("subtitle", p.getString("subtitle"));
                item.put("price", p.getDoubleValue("price"));
                item.put("file_type_code", p.getIntValue("file_type_code"));
                item.put("length", p.getIntValue("file_length"));
                item.put("merger_name", p.getString("merger_name"));
                item.put("image", p.get("images"));
                item.put("tags", p.get("tags"));
                shop.getJSONArray("shoppingCartProducts").add(item);
            }
            return shops.isEmpty() ? Store.envelope(1006, null)
                    : Store.ok(Routes.page(new ArrayList<>(shops.values()), "products", c.query("page", 1), c.query("size", 15)));
        });
        s.route("DELETE", "shoppingcart/users/{user_id}/selected", c -> {
            JSONArray ids = c.body.getJSONArray("product_ids");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                st.table("carts").remove(cart(st, c.uid, ids.getJSONObject(i).getIntValue("product_id")));
            }
            return Store.envelope(203, null);
        });
        s.route("GET", "users/{user_id}/shopping-cart/recommend", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : st.listed("products")) {
                if (cart(st, c.uid, p.getIntValue("product_id")) == null && orderOf(st, c.uid, p.getIntValue("product_id")) == null) {
                    found.add(p);
                }
            }
            return found.isEmpty() ? Store.envelope(1006, null) : Store.ok(Routes.page(found, "products", 1, c.query("size", 10)));
        });

        // orders
        s.route("POST", "orders/{user_id}", c -> {
            Map<Integer, JSONObject> orders = new LinkedHashMap<>();
            JSONArray groups = c.body.getJSONArray("selected_products");
            for (int g = 0; groups != null && g < groups.size(); g++) {
                for (JSONObject sel : groups.getJSONObject(g).getJSONArray("products").toJavaList(JSONObject.class)) {
                    JSONObject p = st.find("products", "product_id", sel.getIntValue("id"));
                    if (p == null) {
                        return Store.envelope(1006, null);
                    }
                    JSONObject order = orders.get(p.getIntValue("author_id"));
                    if (order == null) {
                        order = newOrder(st, c.uid, p);
                        orders.put(p.getIntValue("author_id"), order);
                    }
                    order.getJSONArray("products").add(orderItem(p));
                    order.put("total_amount", Math.round((order.getDoubleValue("total_amount") + p.getDoubleValue("price")) * 100) / 100.0);
                    st.table("carts").remove(cart(st, c.uid, p.getIntValue("product_id")));
                }
            }
            if (orders.isEmpty() || c.uid != c.param("user_id")) {
                return Store.envelope(1002, null);
            }
            JSONArray answer = new JSONArray();
            for (JSONObject order : orders.values()) {
                st.table("orders").add(order);
                JSONObject o = new JSONObject();
                for (String key : new String[]{"order_id", "order_code", "author_id", "total_amount"}) {
                    o.put(key, order.get(key));
                }
                answer.add(o);
            }
            return Store.ok(Routes.wrap("orders", answer));
        });
        BackendServer.Handler userOrders = c -> {
            int productId = c.query("product_id", 0);
            String keyword = c.params.containsKey("keyword") ? c.params.get("keyword") : c.query.get("keyword");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject o : st.table("orders")) {
                if (o.getIntValue("user_id") != c.uid || o.getBooleanValue("user_deleted")
                        || c.query("state", 0) != 0 && o.getIntValue("order_state_code") != c.query("state", 0)
                        || productId != 0 && (o.getIntValue("order_state_code") == 18 || item(o, productId) == null)
                        || keyword != null && !matches(o, keyword)) {
                    continue;
                }
                found.add(0, withContracts(st, o));
            }
            return found.isEmpty() ? Store.envelope(1006, null)
                    : Store.ok(Routes.page(found, "orders", c.query("page", 1), c.query("size", 15)));
        };
        s.route("GET", "orders/users/{user_id}", userOrders);
        s.route("GET", "orders/users/{user_id}/search/{keyword}", userOrders);
        s.route("PUT", "orders/{order_id}/cancel", c -> {
            JSONObject o = st.find("orders", "order_id", c.param("order_id"));
            if (o == null || o.getIntValue("user_id") != c.uid || o.getIntValue("order_state_code") != 16) {
                return Store.envelope(1006, null);
            }
            setState(o, 18);
            return Store.envelope(202, null);
        });
        s.route("DELETE", "orders/{order_id}/user", c -> {
            JSONObject o = st.find("orders", "order_id", c.param("order_id"));
            if (o == null || o.getIntValue("user_id") != c.uid || o.getIntValue("order_state_code") != 18) {
                return Store.envelope(1006, null);
            }
            o.put("user_deleted", true);
            return Store.envelope(203, null);
        });
        s.route("PUT", "orders/price/{order_id}/change", c -> {
            JSONObject o = st.find("orders", "order_id", c.param("order_id"));
            JSONObject shop = st.find("authors", "user_id", c.uid);
            if (o == null || shop == null || o.getIntValue("author_id") != shop.getIntValue("author_id")
                    || o.getIntValue("order_state_code") != 16 || c.body.getString("change_total_amount") == null) {
                return Store.envelope(1006, null);
            }
            o.put("change_total_amount", Double.parseDouble(c.body.getString("change_total_amount")));
            return Store.envelope(202, null);
        });

        // payment: the order strings go to the payment stand-ins, which answer unpaid; the queries answer the state here
        s.route("POST", "alipay/appPay", c -> Store.ok("app_id=0&method=alipay.trade.app.pay&biz_content="
                + c.body.getJSONArray("order_codes").toJSONString() + "&sign=stand-in"));
        // WeChat Pay's app payment expects prepayid to be issued by WeChat Pay, noncestr to be a
        // random string and sign to be a signature computed over the other fields with the
        // merchant key. This handler makes prepayid from a local id and returns fixed appid,
        // partnerid, noncestr and sign strings, so a real WeChat SDK would not accept these
        // values.
        s.route("POST", "wxPay/wxAppPay", c -> {
            JSONObject req = new JSONObject();
            req.put("appid", "wx0000000000000000");
            req.put("partnerid", "0");
            req.put("prepayid", "prepay" + st.newId());
            req.put("noncestr", "stand-in");
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("package", "Sign=WXPay");
            req.put("sign", "stand-in");
            return Store.ok(req);
        });
        BackendServer.Handler payQuery = c -> Store.ok(Routes.wrap("code",
                st.find("payments", "order_code", c.query.get("order_code")) != null ? 1023 : 1024));
        s.route("GET", "alipay/query", payQuery);
        s.route("GET", "wxPay/orderQuery", payQuery);

        // licence application: the person (real name, ID card image), the face check stand-in, the contract
        s.route("GET", "group/person/users/{user_id}", c -> {
            JSONObject p = st.find("persons", "user_id", c.param("user_id"));
            return p == null ? Store.envelope(1006, null) : Store.ok(p);
        });
        s.route("POST", "person", c -> {
            if (c.body.getString("url") == null) {
                return Store.envelope(1042, null);
            }
            if (c.body.getString("person_name") == null || c.body.getString("identity_card") == null) {
                return Store.envelope(1043, null);
            }
            st.table("persons").remove(st.find("persons", "user_id", c.uid));
            JSONObject p = new JSONObject();
            p.put("person_id", "P" + st.newId());
            p.put("user_id", c.uid);
            p.put("person_name", c.body.getString("person_name"));
            p.put("identity_card", c.body.getString("identity_card"));
            p.put("person_image_url", c.body.getString("url"));
            st.table("persons").add(p);
            JSONObject r = Store.envelope(201, null);
            r.put("message", p.getString("person_id"));
            return r;
        });
        s.route("POST", "face/person", c -> {
            JSONObject p = st.find("persons", "person_id", c.body.getString("person_id"));
            if (p == null || p.getIntValue("user_id") != c.uid || c.body.getString("url") == null) {
                return Store.envelope(1015, null);
            }
            p.put("face_image_url", c.body.getString("url"));
            return Store.envelope(201, null);
        });
        s.route("DELETE", "backstage/person", c -> {
            JSONObject p = st.find("persons", "person_id", c.body.getString("person_id"));
            if (p == null || p.getIntValue("user_id") != c.uid) {
                return Store.envelope(1006, null);
            }
            st.table("persons").remove(p);
            return Store.envelope(203, null);
        });
        s.route("POST", "contract/order", c -> {
            JSONObject product = st.find("products", "product_id", c.body.getIntValue("product_id"));
            JSONObject order = product == null ? null : orderOf(st, c.uid, product.getIntValue("product_id"));
            JSONObject person = st.find("persons", "user_id", c.uid);
            if (order == null || order.getIntValue("order_state_code") == 16 || person == null || person.get("face_image_url") == null) {
                return Store.envelope(1006, null);
            }
            JSONObject contract = new JSONObject();
            contract.put("contract_code", "HT" + st.newId());
            contract.put("create_time", System.currentTimeMillis());
            contract.put("product_id", product.getIntValue("product_id"));
            contract.put("user_id", c.uid);
            contract.put("author_id", product.getIntValue("author_id"));
            contract.put("order_id", order.getIntValue("order_id"));
            contract.put("contract_type_code", c.body.getIntValue("contract_type_code"));
            contract.put("accredit_state_code", 82);
            JSONObject about = new JSONObject();
            about.put("product_image_url", product.getJSONObject("images").getString("small_file_url"));
            about.put("title", product.getString("title"));
            about.put("user_name", c.body.getString("user_name"));
            about.put("identity_card", c.body.getString("identity_card"));
            contract.put("contract_order", about);
            st.table("contracts").add(contract);
            return Store.envelope(201, null);
        });
    }

    private static JSONObject star(Store st, int uid, int productId) {
        for (JSONObject row : st.table("product_stars")) {
            if (row.getIntValue("user_id") == uid && row.getIntValue("product_id") == productId) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject cart(Store st, int uid, int productId) {
        for (JSONObject row : st.table("carts")) {
            if (row.getIntValue("user_id") == uid && row.getIntValue("product_id") == productId) {
                return row;
            }
        }
        return null;
    }

    /** A logged-in view of a product's detail: the newest history record of that product, the older one dropped. */
    private static void history(Store st, int uid, int productId) {
        for (Iterator<JSONObject> it = st.table("product_history").iterator(); it.hasNext(); ) {
            JSONObject row = it.next();
            if (row.getIntValue("user_id") == uid && row.getIntValue("product_id") == productId) {
                it.remove();
            }
        }
        JSONObject row = new JSONObject();
        row.put("pbr_id", st.newId());
        row.put("user_id", uid);
        row.put("product_id", productId);
        row.put("time", System.currentTimeMillis());
        st.table("product_history").add(row);
    }

    /** The user's newest order of the product that is not cancelled, or null. */
    private static JSONObject orderOf(Store st, int uid, int productId) {
        JSONObject found = null;
        for (JSONObject o : st.table("orders")) {
            if (o.getIntValue("user_id") == uid && o.getIntValue("order_state_code") != 18 && item(o, productId) != null) {
                found = o;
            }
        }
        return found;
    }

    private static JSONObject item(JSONObject order, int productId) {
        for (JSONObject i : order.getJSONArray("products").toJavaList(JSONObject.class)) {
            if (i.getIntValue("id") == productId) {
                return i;
            }
        }
        return null;
    }

    private static boolean matches(JSONObject order, String keyword) {
        if (order.getString("order_code").contains(keyword)) {
            return true;
        }
        for (JSONObject i : order.getJSONArray("products").toJavaList(JSONObject.class)) {
            if (i.getString("title").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject newOrder(Store st, int uid, JSONObject p) {
        JSONObject user = st.users.get(uid);
        JSONObject shop = st.find("authors", "author_id", p.getIntValue("author_id"));
        JSONObject o = new JSONObject();
        int id = st.newId();
        o.put("order_id", id);
        o.put("order_code", String.format("%tY%<tm%<td%d", System.currentTimeMillis(), id));
        o.put("order_time", System.currentTimeMillis());
        o.put("user_id", uid);
        o.put("user_nickname", user.getString("nick_name"));
        o.put("figure_image_url", user.getString("figure_image_url"));
        o.put("author_id", p.getIntValue("author_id"));
        o.put("shop_id", p.getIntValue("shop_id"));
        o.put("shop_name", p.getString("shop_name"));
        o.put("shop_logo_image", p.getString("shop_logo_image_url"));
        o.put("author_user_id", shop == null ? 0 : shop.getIntValue("user_id"));
        o.put("total_amount", 0.0);
        o.put("change_total_amount", 0.0);
        o.put("products", new JSONArray());
        setState(o, 16);
        return o;
    }

    private static JSONObject orderItem(JSONObject p) {
        JSONObject i = new JSONObject();
        i.put("id", p.getIntValue("product_id"));
        i.put("title", p.getString("title"));
        i.put("price", p.getDoubleValue("price"));
        i.put("file_type_code", p.getIntValue("file_type_code"));
        i.put("length", p.getIntValue("file_length"));
        i.put("images", p.get("images"));
        i.put("tags", p.get("tags"));
        JSONObject content = p.getJSONObject("content_resource");
        i.put("content_url", content == null ? null : content.getString("file_url"));
        i.put("product_order_state", 16);
        return i;
    }

    /** Sets an order's state; a paid order's products become bought (20) and their files reachable. */
    private static void setState(JSONObject o, int state) {
        o.put("order_state_code", state);
        o.put("order_state_name", STATES.get(state));
        if (state == 20) {
            for (Object i : o.getJSONArray("products")) {
                ((JSONObject) i).put("product_order_state", 20);
                ((JSONObject) i).put("fileUrl", ((JSONObject) i).getString("content_url"));
            }
        }
    }

    /** A copy of the order whose products show the state of their licence contracts (83: none yet). */
    private static JSONObject withContracts(Store st, JSONObject order) {
        JSONObject o = order.clone();
        JSONArray items = new JSONArray();
        for (JSONObject i : order.getJSONArray("products").toJavaList(JSONObject.class)) {
            JSONObject copy = i.clone();
            copy.put("accredit_state_code", 83);
            for (JSONObject contract : st.table("contracts")) {
                if (contract.getIntValue("order_id") == o.getIntValue("order_id") && contract.getIntValue("product_id") == copy.getIntValue("id")) {
                    copy.put("accredit_state_code", contract.getIntValue("accredit_state_code"));
                    copy.put("contract_accredit_file", contract.getString("contract_accredit_file"));
                }
            }
            items.add(copy);
        }
        o.put("products", items);
        return o;
    }
}

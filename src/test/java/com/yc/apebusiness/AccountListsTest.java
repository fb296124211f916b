/*
 * Drives the favourite and history screens reached from the Mine tab. Each test seeds a new user
 * with mine, adds rows to a named Store table with add, and opens the list screen. It taps a row
 * to check which detail screen and id it starts. It then deletes entries and checks both the Store
 * count (rows) and the visible list. The uid field ties these steps together, because add and rows
 * filter by the user that mine created.
 */
package com.yc.apebusiness;

import static com.yc.apebusiness.AccountLoginTest.awaitStarted;
import static com.yc.apebusiness.AccountLoginTest.next;
import static com.yc.apebusiness.AccountLoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserCustomizedStarActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserHistoryActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserProductStarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product favourites, demand favourites, browsing history, from the counters of the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {

    /**
     * Set by mine and read by add and rows. Calling add before mine in a test would write rows
     * under user id 0.
     */
    private int uid;

    @Before
    public void setUp() throws Exception {
        AccountLoginTest.freshEventBus();
    }

    @Test
    public void productFavouritesOpenAndRemove() throws Exception {
        Activity main = mine("product_stars", "product_id", 701, 703);
        // The two seeded rows (701 and 703) give the counter "2" on the Mine tab before any list
        // opens.
        assertEquals("2", text(main, R.id.knowledge_like_tv));
        Activity stars = next(main, R.id.knowledge_like_layout, UserProductStarActivity.class);
        Backend.await(() -> Backend.texts(stars.findViewById(R.id.recyclerview)).contains("每日英语听力"));
        Backend.tapRow(stars, R.id.recyclerview, "考研数学复习笔记");
        // Tapping a row must start the product detail with that record's id, 701 for this title.
        assertEquals(701, awaitStarted(ProductDetailActivity.class).getIntExtra("product_id", 0));

        row(stars, "每日英语听力").findViewById(R.id.unlike_btn).performClick();
        // Removing an entry asks for confirmation first, so the dialog's sure button has to be
        // pressed.
        AccountLoginTest.tapSure();
        Backend.await(() -> "已取消收藏".equals(toast()));
        assertFalse(Backend.texts(stars.findViewById(R.id.recyclerview)).contains("每日英语听力"));
        // One row is left for this user in the Store, and the Mine counter is expected to follow
        // to "1".
        assertEquals(1, rows("product_stars"));
        Backend.await(() -> "1".equals(text(main, R.id.knowledge_like_tv)));
    }

    @Test
    public void demandFavouritesOpenAndRemove() throws Exception {
        Activity main = mine("customized_stars", "customization_id", 801, 802);
        Activity stars = next(main, R.id.demand_like_layout, UserCustomizedStarActivity.class);
        Backend.await(() -> Backend.texts(stars.findViewById(R.id.recyclerview)).contains("定制一段产品介绍配音"));
        Backend.tapRow(stars, R.id.recyclerview, "求一份考研英语作文模板");
        assertEquals(801, awaitStarted(CustomizedDetailsActivity.class).getIntExtra("customized_id", 0));

        row(stars, "定制一段产品介绍配音").findViewById(R.id.unlike_btn).performClick();
        AccountLoginTest.tapSure();
        // Here the Store count is awaited instead of a toast, and the list is checked after it.
        Backend.await(() -> rows("customized_stars") == 1);
        Backend.await(() -> !Backend.texts(stars.findViewById(R.id.recyclerview)).contains("定制一段产品介绍配音"));
    }

    @Test
    public void historyDeleteOneThenAll() throws Exception {
        Activity main = mine("product_history", "product_id", 701, 702);
        // The demand history row is added after mine, so it carries the uid set there.
        add("customized_history", "customization_id", 801);
        Activity history = next(main, R.id.my_history_layout, UserHistoryActivity.class);
        Backend.await(() -> Backend.texts(history.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("考研数学复习笔记", "Java 入门讲义", "求一份考研英语作文模板")));
        // Deleting one product history row leaves the other (701) in the Store.
        row(history, "Java 入门讲义").findViewById(R.id.delete_btn).performClick();
        AccountLoginTest.tapSure();
        Backend.await(() -> "删除成功".equals(toast()));
        assertEquals(1, rows("product_history"));
        assertFalse(Backend.texts(history.findViewById(R.id.recyclerview)).contains("Java 入门讲义"));

        // clear_tv empties only the page the pager shows. Page 0 holds product history, so the
        // pager is moved to page 1 before demand history can be cleared.
        history.findViewById(R.id.clear_tv).performClick();
        AccountLoginTest.tapSure();
        Backend.await(() -> rows("product_history") == 0);
        ((ViewPager) history.findViewById(R.id.viewpager)).setCurrentItem(1);
        history.findViewById(R.id.clear_tv).performClick();
        AccountLoginTest.tapSure();
        Backend.await(() -> rows("customized_history") == 0);
        Backend.await(() -> !Backend.texts(history.getWindow().getDecorView()).contains("求一份考研英语作文模板"));
    }

    /** A new user with rows naming the given records in a star or history table, on the Mine tab. */
    private Activity mine(String table, String field, int... ids) throws Exception {
        String phone = AccountLoginTest.newUser();
        uid = AccountLoginTest.user(phone).getIntValue("user_id");
        for (int id : ids) {
            add(table, field, id);
        }
        return AccountLoginTest.mine(phone);
    }

    private void add(String table, String field, int id) throws Exception {
        // Access to the Store is synchronized on the Store object itself, as in rows and
        // AccountLoginTest.newUser.
        Store st = Backend.start().store;
        synchronized (st) {
            JSONObject row = new JSONObject();
            row.put("user_id", uid);
            row.put(field, id);
            row.put("time", System.currentTimeMillis());
            // History rows also need their own id from st.newId(): pbr_id for product_history,
            // rbr_id for customized_history. Star tables get none.
            if (table.endsWith("history")) {
                row.put(table.startsWith("product") ? "pbr_id" : "rbr_id", st.newId());
            }
            st.table(table).add(row);
        }
    }

    /**
     * Checked exceptions from Backend.start are wrapped here, so the count can be used inside
     * await lambdas.
     */
    private int rows(String table) {
        try {
            Store st = Backend.start().store;
            synchronized (st) {
                return (int) st.table(table).stream().filter(r -> r.getIntValue("user_id") == uid).count();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the list (id recyclerview, the one showing) that shows the text. */
    private static View row(Activity activity, String text) {
        // Only the children the list currently holds are searched. If no row shows the text, the
        // AssertionError names it.
        ViewGroup list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}

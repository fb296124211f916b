/*
 * Walks the app's product side with Robolectric against the in-process backend. It covers home
 * loading, retry after an error, pull-to-refresh, banner and shortcut navigation, and search with
 * hot and recent keywords. It also covers the product list's filters, sort, tag picker and paging,
 * product detail with its order and cart states, starring and sharing, and the long text editor.
 * Tests change rows of the shared backend store directly and undo each change in a finally block.
 * Screen helpers come statically from ProductBuyTest; the private helpers here check started
 * screens and drive the banner's pager, drop-down popups and the refresh listener.
 */
package com.yc.apebusiness;

import static com.yc.apebusiness.ProductBuyTest.api;
import static com.yc.apebusiness.ProductBuyTest.await;
import static com.yc.apebusiness.ProductBuyTest.next;
import static com.yc.apebusiness.ProductBuyTest.shows;
import static com.yc.apebusiness.ProductBuyTest.tap;
import static com.yc.apebusiness.ProductBuyTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.CustomizedPushActivity;
import com.yc.apebusiness.ui.activity.ProductAllReviewsActivity;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.SearchActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.activity.CopyRightCenterActivity;
import com.yc.apebusiness.ui.hierarchy.customized.activity.CustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductPublishActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductsActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.ProductRoutes;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Home, search, products with the tag picker, detail, star, share, all reviews, long text input. */
@RunWith(RobolectricTestRunner.class)
public class ProductBrowseTest {

    @Test
    public void homeRetriesAfterAnErrorAndRefreshes() throws Exception {
        List<JSONObject> ads = Backend.start().store.table("advertisements");
        // An advertisement whose only field is an ad_type_code makes the home load fail; it is
        // removed in finally once the error shows, so the retry tap then loads.
        JSONObject unreadable = JSON.parseObject("{ad_type_code:'x'}");
        ads.add(unreadable);
        Activity main;
        try {
            main = Backend.launch(null);
            await(main, "加载失败，点击重试");
        } finally {
            ads.remove(unreadable);
        }
        tap(main, "加载失败，点击重试");
        // 知识小铺 shows only after a successful load.
        await(main, "知识小铺");

        // Product 705's stored title is changed, so a refresh must show the new title; the old
        // title is put back in finally.
        JSONObject product = Backend.start().store.find("products", "product_id", 705);
        product.put("title", "家常菜做法（新版）");
        try {
            pullDown(main.findViewById(R.id.refresh_layout));
            await(main, "家常菜做法（新版）");
        } finally {
            product.put("title", "家常菜做法");
        }
    }

    @Test
    public void bannerAndShortcutsOpenTheirScreens() throws Exception {
        Activity main = Backend.launch(null);
        await(main, "知识小铺");
        Banner banner = main.findViewById(R.id.banner);
        // Banner pages 0, 1 and 2 open product 701, demand 801 and a web link, in that order.
        tapBanner(banner, 0);
        assertEquals(701, started(ProductDetailActivity.class).getIntExtra("product_id", 0));
        tapBanner(banner, 1);
        assertEquals(801, started(CustomizedDetailsActivity.class).getIntExtra("customized_id", 0));
        Intent browser = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://example.com/"));
        // A resolver is registered for the link's ACTION_VIEW; the app starts an ACTION_CHOOSER
        // wrapping the view intent, checked through EXTRA_INTENT.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(browser, ProductBuyTest.app("org.example.browser"));
        tapBanner(banner, 2);
        Intent chooser = Backend.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://example.com/", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // shortcuts and screens are parallel arrays: each click must start the screen at the same
        // index, and while logged out the push shortcut leads to LoginActivity.
        int[] shortcuts = {R.id.product_tv, R.id.customized_tv, R.id.copy_right_tv, R.id.author_tv, R.id.customized_push_layout};
        Class<?>[] screens = {ProductsActivity.class, CustomizedActivity.class, CopyRightCenterActivity.class, AuthorActivity.class, LoginActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            started(screens[i]);
        }
        // After logging in as 13900000003, the push shortcut shows a dialog with 加入作者; as
        // 13900000001 it opens CustomizedPushActivity instead.
        ProductBuyTest.logIn("13900000003");
        main.findViewById(R.id.customized_push_layout).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加入作者"));
        ProductBuyTest.logIn("13900000001");
        main.findViewById(R.id.customized_push_layout).performClick();
        started(CustomizedPushActivity.class);
    }

    @Test
    public void searchShowsHotAndRecentKeywordsAndResults() throws Exception {
        Activity main = Backend.launch(null);
        main.findViewById(R.id.search_view).performClick();
        Activity search = next(SearchActivity.class);
        await(search, "英语听力");
        // Searching with an empty keyword only shows a toast.
        search.findViewById(R.id.search_iv).performClick();
        assertEquals("请输入搜索关键字", toast());

        // The stored count of hot keyword 面试 is read before the tap, which must raise it by
        // exactly one.
        int count = Backend.start().store.find("hot_keywords", "keyword", "面试").getIntValue("count");
        tap(search, "面试");
        await(search, "面试技巧视频课");
        assertTrue(shows(search, "知识产品") && shows(search, "定制需求") && shows(search, "作者"));
        // Results include matching products and the three result headings, and leave out a product
        // that does not match.
        assertFalse(shows(search, "考研数学复习笔记"));
        assertEquals(count + 1, Backend.start().store.find("hot_keywords", "keyword", "面试").getIntValue("count"));
        // The same search intent is relaunched; with the input focused, the recent list must bring
        // the count of 面试 texts on screen to two.
        Activity again = Backend.launch(new Intent(search.getIntent()));
        again.findViewById(R.id.search_et).requestFocus();
        await(again, "最近搜索");
        assertEquals(2, count(again, "面试"));
    }

    @Test
    public void productsFilterByTypeAndTagSortAndPage() throws Exception {
        List<JSONObject> products = Backend.start().store.table("products");
        List<JSONObject> more = new ArrayList<>();
        // Fifteen clones of product 705, ids 901 to 915, make the list longer than one page; they
        // are taken out of the table in finally.
        for (int i = 1; i <= 15; i++) {
            JSONObject p = (JSONObject) Backend.start().store.find("products", "product_id", 705).clone();
            p.put("product_id", 900 + i);
            p.put("title", "旅行攻略 " + i);
            more.add(p);
        }
        products.addAll(more);
        try {
            Activity main = Backend.launch(null);
            main.findViewById(R.id.product_tv).performClick();
            Activity list = next(ProductsActivity.class);
            await(list, "考研数学复习笔记");
            RecyclerView recycler = list.findViewById(R.id.recyclerview);
            // The first page holds 15 products plus one more adapter item, 16 in all.
            assertEquals(15 + 1, recycler.getAdapter().getItemCount());
            recycler.scrollToPosition(15);
            // Scrolling to position 15 loads the next page, waited for over up to 1000 idle rounds
            // until the adapter grows past 16.
            Backend.idleUntil(() -> recycler.getAdapter().getItemCount() > 16, 1000);
            // Position 19 brings the last clone, 旅行攻略 15, into view.
            recycler.scrollToPosition(19);
            await(list, "旅行攻略 15");
        } finally {
            products.removeAll(more);
        }
        Activity list = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), ProductsActivity.class));
        await(list, "考研数学复习笔记");
        list.findViewById(R.id.type_layout).performClick();
        // The 音频 type filter must show 每日英语听力 and hide 考研数学复习笔记; 全部类型 brings the rest back.
        tapOption("音频");
        awaitOnly(list, "每日英语听力", "考研数学复习笔记");
        list.findViewById(R.id.type_layout).performClick();
        tapOption("全部类型");
        await(list, "考研数学复习笔记");
        list.findViewById(R.id.composite_layout).performClick();
        // Sorted by price from high to low, 面试技巧视频课 must be in the first row.
        tapOption("价格从高到低");
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        Backend.idleUntil(() -> shows(recycler.getChildAt(0), "面试技巧视频课"), 1000);
        assertTrue(shows(recycler.getChildAt(0), "面试技巧视频课"));

        list.findViewById(R.id.category_layout).performClick();
        // The category button starts TagsSelectActivity for a result; the test launches it, picks
        // 编程 and passes the result back with receiveResult.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(TagsSelectActivity.class.getName(), pick.getComponent().getClassName());
        Activity tags = Backend.launch(pick);
        await(tags, "编程");
        tap(tags, "编程");
        tags.findViewById(R.id.ok_btn).performClick();
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        // Under tag 编程, Java 入门讲义 shows and 面试技巧视频课 does not.
        awaitOnly(list, "Java 入门讲义", "面试技巧视频课");
        ((TextView) list.findViewById(R.id.search_et)).setText("量子力学");
        list.findViewById(R.id.search_iv).performClick();
        // A keyword nothing matches shows 暂无数据.
        await(list, "暂无数据");
    }

    @Test
    public void detailShowsStateReviewsAuthorizationsAndRecommendations() throws Exception {
        // A new user gets a paid order with a review of credit '8.0' on 703, an unpaid order on
        // 702 and 704 in the cart, which give the three detail states checked below.
        ProductBuyTest.signUp();
        String bought = ProductBuyTest.order(703);
        ProductRoutes.markPaid(Backend.start(), bought);
        int orderId = Backend.start().store.find("orders", "order_code", bought).getIntValue("order_id");
        api("POST", "products/703/review", JSON.parseObject("{order_id:" + orderId + ",title:'t',content:'很有用',credit:'8.0'}"));
        ProductBuyTest.order(702);
        api("POST", "shoppingcarts/users/" + Constants.UID, JSON.parseObject("{product_id:704}"));

        Activity main = Backend.launch(null);
        await(main, "每日英语听力");
        Backend.tapRow(main, R.id.product_recyclerview, "每日英语听力");
        Activity detail = next(ProductDetailActivity.class);
        await(detail, "已购买");
        // The '8.0' credit shows as 8分, next to the review text and an empty authorization record.
        assertTrue(shows(detail, "8分") && shows(detail, "很有用") && shows(detail, "暂无授权记录"));
        await(detail, "考研数学复习笔记");
        // Opening a detail stores a history row for this user and product.
        assertTrue(Backend.start().store.table("product_history").stream()
                .anyMatch(h -> h.getIntValue("user_id") == Constants.UID && h.getIntValue("product_id") == 703));

        detail.findViewById(R.id.all_reviews_layout).performClick();
        Activity reviews = next(ProductAllReviewsActivity.class);
        await(reviews, "很有用");
        // The all-reviews heading counts the one review.
        assertTrue(shows(reviews, "全部评价(1)"));

        // a recommended product opens in the same screen: its reviews and order state replace these
        Backend.tapRow(detail, R.id.push_recyclerview, "考研数学复习笔记");
        // The recommended product's intent goes to the open detail through newIntent, so that
        // activity must replace its content: the review leaves and 701's cart button shows its
        // price.
        Backend.newIntent(detail, Backend.nextStarted());
        Backend.await(() -> !shows(detail, "很有用") && shows(detail, "￥19.9加入购物车"));
        detail.findViewById(R.id.add_shop_cart_btn).performClick();
        Store store = Backend.start().store;
        // The cart button adds a stored cart row for 701 and this user.
        Backend.await(() -> store.table("carts").stream()
                .anyMatch(c -> c.getIntValue("user_id") == Constants.UID && c.getIntValue("product_id") == 701));

        await(Backend.launch(detailOf(702)), "待付款￥9.9");
        await(Backend.launch(detailOf(704)), "已加入购物车");
    }

    @Test
    public void starAndUnstarThenShare() throws Exception {
        Activity detail = Backend.launch(detailOf(704));
        await(detail, "面试技巧视频课");
        // Starring while logged out starts the login screen.
        detail.findViewById(R.id.collect_iv).performClick();
        started(LoginActivity.class);

        ProductBuyTest.signUp();
        detail = Backend.launch(detailOf(704));
        await(detail, "面试技巧视频课");
        Store store = Backend.start().store;
        detail.findViewById(R.id.collect_iv).performClick();
        // The first click must store a star row and toast 收藏成功; the second deletes it and toasts
        // 已取消收藏.
        Backend.idleUntil(() -> store.find("product_stars", "user_id", Constants.UID) != null, 1000);
        ProductBuyTest.awaitToast("收藏成功");
        detail.findViewById(R.id.collect_iv).performClick();
        Backend.idleUntil(() -> store.find("product_stars", "user_id", Constants.UID) == null, 1000);
        ProductBuyTest.awaitToast("已取消收藏");

        detail.findViewById(R.id.share_iv).performClick();
        // Ten idle rounds let the share dialog appear before its 微信好友 option is tapped.
        Backend.idleUntil(() -> false, 10);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        // The first ShareAction log line must end with the detail page path for product 704.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.endsWith("share.example/videoProductDetailsPage.html?product_id=704"));
    }

    @Test
    public void longTextInputReturnsTheText() throws Exception {
        ProductBuyTest.logIn("13900000001");
        Activity publish = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), ProductPublishActivity.class));
        publish.findViewById(R.id.product_intro_layout).performClick();
        Intent request = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(ContentInputActivity.class.getName(), request.getComponent().getClassName());
        Activity input = Backend.launch(request);
        assertTrue(shows(input, "产品简介"));
        // OK stays disabled while the editor is empty.
        assertFalse(input.findViewById(R.id.ok_btn).isEnabled());
        ((TextView) input.findViewById(R.id.content_et)).setText("一份考研数学笔记");
        input.findViewById(R.id.ok_btn).performClick();
        // The editor's result is handed back to the publish screen with receiveResult, which must
        // then show the text.
        shadowOf(publish).receiveResult(request, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        await(publish, "一份考研数学笔记");

        // reopened with its text, the editor can be confirmed at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of main-looper time, tapping the intro again must reopen the editor
        // holding the saved text with OK enabled.
        publish.findViewById(R.id.product_intro_layout).performClick();
        Activity again = Backend.launch(shadowOf(publish).getNextStartedActivityForResult().intent);
        assertTrue(shows(again, "一份考研数学笔记") && again.findViewById(R.id.ok_btn).isEnabled());
    }

    private static Intent detailOf(int productId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", productId);
    }

    /** The screen the app started last, which must be of the given class. */
    private static Intent started(Class<?> expected) {
        // A missing start gives a null class name, so the assertion fails with a message rather
        // than a NullPointerException.
        Intent next = Backend.nextStarted();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Waits until the screen shows one text and not the other. */
    private static void awaitOnly(Activity activity, String shown, String gone) throws InterruptedException {
        // Polls for up to 1500 idle rounds; the assertion repeats the check so that a timeout
        // fails the test.
        Backend.idleUntil(() -> shows(activity, shown) && !shows(activity, gone), 1500);
        assertTrue(shows(activity, shown) && !shows(activity, gone));
    }

    private static int count(Activity activity, String text) {
        int n = 0;
        // Counts exact matches over the whole window, not only within one list.
        for (String t : Backend.texts(activity.getWindow().getDecorView())) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }

    /** Shows the banner's page and taps it. */
    private static void tapBanner(Banner banner, int page) throws InterruptedException {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The jump is made without animation; after five idle rounds the shown page is the child
        // whose left edge equals the pager's scrollX, and if none lines up nothing is tapped.
        pager.setCurrentItem(page, false);
        Backend.idleUntil(() -> false, 5);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** Taps an option of the drop-down list showing. */
    private static void tapOption(String option) throws InterruptedException {
        // The idle rounds before and after let the popup open and then let its selection take
        // effect.
        Backend.idleUntil(() -> false, 5);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), option);
        Backend.idleUntil(() -> false, 5);
    }

    /** The user pulls the list down: the refresh layout tells its listener. */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // The refresh layout keeps its listener in the private mListener, and setRefreshing(true)
        // does not call it, so the test shows the spinner and calls onRefresh itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}

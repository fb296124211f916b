package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.activity.AgreementActivity;
import com.yc.apebusiness.ui.activity.OrderPayActivity;
import com.yc.apebusiness.ui.activity.OrderPostActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserOrderActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import backend.ProductRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P3, P7 to P11, U4, U5: cart, checkout, payment, my orders, review, licence; and the product tests' helpers. */
@RunWith(RobolectricTestRunner.class)
public class ProductBuyTest {
    @Test
    public void addToCartRefreshesTheCartTab() throws Exception {
        signUp();
        Activity main = Backend.launch(null);
        main.findViewById(R.id.shop_cart_layout).performClick();
        await(main, "购物车还是空的");
        main.findViewById(R.id.index_layout).performClick();
        await(main, "考研数学复习笔记");
        Backend.tapRow(main, R.id.product_recyclerview, "考研数学复习笔记");
        Activity detail = next(ProductDetailActivity.class);
        await(detail, "￥19.9加入购物车");
        detail.findViewById(R.id.add_shop_cart_btn).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 100);
        confirm();
        Intent toCart = Backend.nextStarted();
        assertEquals(3, toCart.getIntExtra("position", 0));
        main.findViewById(R.id.shop_cart_layout).performClick();
        await(main, "合计");
        assertTrue(Backend.texts(main.findViewById(R.id.shop_recyclerview)).contains("考研数学复习笔记"));
        assertTrue(shows(Backend.launch(new Intent(detail.getIntent())), "已加入购物车"));
    }

    @Test
    public void cartSelectsTotalsDeletesAndGuesses() throws Exception {
        signUp();
        for (int id : new int[]{701, 703}) {
            api("POST", "shoppingcarts/users/" + Constants.UID, JSON.parseObject("{product_id:" + id + "}"));
        }
        Activity main = Backend.launch(null);
        main.findViewById(R.id.shop_cart_layout).performClick();
        await(main, "每日英语听力");
        List<String> guess = Backend.texts(main.findViewById(R.id.guess_recyclerview));
        assertTrue(guess.contains("Java 入门讲义") && !guess.contains("考研数学复习笔记"));
        main.findViewById(R.id.operation_tv).performClick();
        assertEquals("您还没有选择商品哦", toast());

        row(main, R.id.shop_recyclerview, "每日英语听力").findViewById(R.id.check_iv).performClick();
        TextView total = main.findViewById(R.id.total_price_tv);
        assertEquals("29", total.getText().toString());
        main.findViewById(R.id.shop_bottom_layout).findViewById(R.id.check_all_iv).performClick();
        assertEquals("48.9", total.getText().toString());
        main.findViewById(R.id.manager_tv).performClick();
        main.findViewById(R.id.delete_btn).performClick();
        confirm();
        await(main, "购物车还是空的");
        assertEquals("删除成功", toast());
    }

    @Test
    public void checkoutShowsTheAgreementAndPostsTheOrder() throws Exception {
        signUp();
        api("POST", "shoppingcarts/users/" + Constants.UID, JSON.parseObject("{product_id:701}"));
        Activity main = Backend.launch(null);
        main.findViewById(R.id.shop_cart_layout).performClick();
        await(main, "考研数学复习笔记");
        main.findViewById(R.id.shop_bottom_layout).findViewById(R.id.check_all_iv).performClick();
        main.findViewById(R.id.operation_tv).performClick();
        Activity post = next(OrderPostActivity.class);
        TextView head = post.findViewById(R.id.head_tv);
        ((Spanned) head.getText()).getSpans(0, head.length(), ClickableSpan.class)[0].onClick(head);
        assertEquals(2, next(AgreementActivity.class).getIntent().getIntExtra("agreement_code", 0));

        post.findViewById(R.id.operation_tv).performClick();
        Backend.idleUntil(post::isFinishing, 200);
        Activity pay = next(OrderPayActivity.class);
        JSONObject order = Backend.start().store.find("orders", "user_id", Constants.UID);
        assertTrue(shows(pay, order.getString("order_code")));
        assertEquals("19.9", ((TextView) pay.findViewById(R.id.total_price_tv)).getText().toString());
        assertEquals(16, order.getIntValue("order_state_code"));
        assertEquals(null, Backend.start().store.find("carts", "user_id", Constants.UID));
    }

    @Test
    public void payAnswersTheBackendsStateAndMyOrdersListItBought() throws Exception {
        signUp();
        String code = order(701);
        Activity pay = payFromMyOrders(code);
        pay.findViewById(R.id.wx_pay_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        Backend.idleUntil(() -> false, 20);
        assertEquals(null, ShadowToast.getLatestToast());
        pay.findViewById(R.id.alipay_layout).performClick();
        tapPay(pay);
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null, 100);
        assertEquals("您已取消支付", toast());

        ProductRoutes.markPaid(Backend.start(), code);
        PayTask.answerNextPaid();
        tapPay(pay);
        Backend.idleUntil(pay::isFinishing, 300);
        assertEquals("支付成功", toast());
        Activity orders = next(UserOrderActivity.class);
        assertEquals(2, orders.getIntent().getIntExtra("position", 0));
        await(orders, "待评价");
        assertTrue(shows(orders, getString(R.string.order_number, code)));
    }

    @Test
    public void aPaymentTheBackendDidNotGetShowsFailed() throws Exception {
        signUp();
        Activity pay = payFromMyOrders(order(703));
        pay.findViewById(R.id.alipay_layout).performClick();
        PayTask.answerNextPaid();
        tapPay(pay);
        Backend.idleUntil(pay::isFinishing, 300);
        assertEquals("支付失败", toast());
        assertEquals(1, next(UserOrderActivity.class).getIntent().getIntExtra("position", 0));
    }

    /** Mine, 待付款, the order's 付款. */
    private static Activity payFromMyOrders(String code) throws Exception {
        Activity orders = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class).putExtra("position", 1));
        await(orders, getString(R.string.order_number, code));
        tapIn(orders, R.id.recyclerview, getString(R.string.order_number, code), "付款");
        return next(OrderPayActivity.class);
    }

    /** Taps 立即支付 a second after the last tap (the screen drops faster taps). */
    private static void tapPay(Activity pay) throws InterruptedException {
        ShadowToast.reset();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        pay.findViewById(R.id.pay_btn).performClick();
    }

    static String getString(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** A new buyer, registered and logged in through the backend, so that each test has its own cart and orders. */
    static void signUp() throws Exception {
        String phone;
        JSONObject body = new JSONObject();
        for (int i = 1; ; i++) {
            phone = String.format("137%08d", i);
            body.put("user_name", "u" + phone);
            body.put("phone_number", phone);
            body.put("password", CommonUtil.getSha1("123456"));
            if (api("POST", "public/register", body).getIntValue("code") == 201) {
                break;
            }
        }
        logIn(phone);
    }

    /** Logs a user in through the backend and keeps the state the login screen keeps. */
    static void logIn(String phone) throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone_number", phone);
        body.put("password", CommonUtil.getSha1("123456"));
        JSONObject user = api("POST", "public/login/phone", body).getJSONObject("data").getJSONObject("user");
        Context app = RuntimeEnvironment.getApplication();
        Constants.login = true;
        Constants.UID = user.getIntValue("user_id");
        Constants.AUTHOR_ID = user.getIntValue("author_id");
        Constants.USER_TYPE = user.getIntValue("status_code");
        Constants.ACCESS_TOKEN = user.getJSONObject("oauth").getString("access_token");
        Constants.REFRESH_TOKEN = user.getJSONObject("oauth").getString("refresh_token");
        SPUtils.saveInt(app, "sp_key_uid", Constants.UID);
        SPUtils.saveInt(app, "sp_key_author_id", Constants.AUTHOR_ID);
        SPUtils.saveInt(app, "sp_key_user_type", Constants.USER_TYPE);
        SPUtils.saveString(app, "sp_key_access_token", Constants.ACCESS_TOKEN);
        SPUtils.saveString(app, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
    }

    /** A call to the backend as the logged-in user. */
    static JSONObject api(String method, String path, JSONObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Backend.start().url() + "/v1/mk/" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "bearer" + Constants.ACCESS_TOKEN);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return JSON.parseObject(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Puts products in the user's cart and orders them, as checkout does; answers the order code. */
    static String order(int... productIds) throws Exception {
        JSONArray products = new JSONArray();
        for (int id : productIds) {
            api("POST", "shoppingcarts/users/" + Constants.UID, JSON.parseObject("{product_id:" + id + "}"));
            products.add(JSON.parseObject("{id:" + id + "}"));
        }
        JSONObject body = JSON.parseObject("{selected_products:[{}]}");
        body.getJSONArray("selected_products").getJSONObject(0).put("products", products);
        return api("POST", "orders/" + Constants.UID, body).getJSONObject("data").getJSONArray("orders").getJSONObject(0).getString("order_code");
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Taps 确定 on the dialog showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.sure_tv).performClick();
    }

    static boolean shows(Activity activity, String text) {
        return Backend.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Waits until the activity shows text. */
    static void await(Activity activity, String text) throws InterruptedException {
        Backend.idleUntil(() -> shows(activity, text), 500);
        assertTrue(text + " not in " + Backend.texts(activity.getWindow().getDecorView()), shows(activity, text));
    }

    /** Launches the screen the app started last, which must be of the given class. */
    static Activity next(Class<?> expected) throws Exception {
        Intent next = Backend.nextStarted();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return Backend.launch(next);
    }

    /** The row (a direct child of the list with listId) that shows text. */
    static View row(Activity activity, int listId, String text) {
        android.view.ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Backend.texts(list));
    }

    /** Taps the visible text view under view that shows label. */
    static void tap(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            view.performClick();
            throw new Tapped();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            tap(((android.view.ViewGroup) view).getChildAt(i), label);
        }
    }

    /** Taps label in the row of the list that shows text. */
    static void tapIn(Activity activity, int listId, String text, String label) {
        try {
            tap(row(activity, listId, text), label);
        } catch (Tapped done) {
            return;
        }
        throw new AssertionError("no " + label + " in " + Backend.texts(row(activity, listId, text)));
    }

    private static class Tapped extends RuntimeException {
    }
}

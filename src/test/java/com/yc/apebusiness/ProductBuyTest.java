/*
 * Robolectric tests that drive the app's buying flows end to end against a local backend: cart,
 * checkout, payment, my orders, review, download and licence. Each test first signs up a fresh
 * buyer through the backend's HTTP API, then often seeds a cart or an order with api() or order()
 * before launching a screen. Interaction goes through real view clicks. The test then waits on the
 * main looper with Backend.idleUntil and checks shown texts, toasts, started intents or the
 * backend's store. next() turns the intent the app started last into a launched activity. row(),
 * page() and tapIn() find views inside the page of the order list that is showing.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.activity.AgreementActivity;
import com.yc.apebusiness.ui.activity.CommonSearchActivity;
import com.yc.apebusiness.ui.activity.OrderPayActivity;
import com.yc.apebusiness.ui.activity.OrderPostActivity;
import com.yc.apebusiness.ui.activity.OrderProductReviewActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductAuthInfoActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductAuthVerifyActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserOrderActivity;
import com.yc.apebusiness.utils.CommonUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.ProductRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart, checkout, payment, my orders, review, licence; and the product tests' helpers. */
@RunWith(RobolectricTestRunner.class)
public class ProductBuyTest {

    /** FileProvider keeps the storage roots of the first test that used it; each test has its own storage. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is reached by reflection and read with a null
        // instance; clearing it makes getUriForFile rebuild its roots from the current test's
        // storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void addToCartRefreshesTheCartTab() throws Exception {
        // A fresh buyer means the cart tab first shows its empty text, which proves the later
        // refresh came from this test's add.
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
        // Adding to the cart opens a dialog; its 确定 starts the main screen with position 3, the
        // cart tab.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 100);
        confirm();
        Intent toCart = Backend.nextStarted();
        assertEquals(3, toCart.getIntExtra("position", 0));
        main.findViewById(R.id.shop_cart_layout).performClick();
        await(main, "合计");
        assertTrue(Backend.texts(main.findViewById(R.id.shop_recyclerview)).contains("考研数学复习笔记"));
        // A new launch of the detail screen, from a copy of its intent, reads the cart state again
        // and shows the product as already added.
        assertTrue(shows(Backend.launch(new Intent(detail.getIntent())), "已加入购物车"));
    }

    @Test
    public void cartSelectsTotalsDeletesAndGuesses() throws Exception {
        signUp();
        // Products 701 and 703 go into the cart through the API before the main screen exists, so
        // the cart loads them on its first show.
        for (int id : new int[]{701, 703}) {
            api("POST", "shoppingcarts/users/" + Constants.UID, JSON.parseObject("{product_id:" + id + "}"));
        }
        Activity main = Backend.launch(null);
        main.findViewById(R.id.shop_cart_layout).performClick();
        // the home tab shows this title too: wait for the cart's own list
        Backend.await(() -> shows(main.findViewById(R.id.shop_recyclerview), "每日英语听力"));
        View guess = main.findViewById(R.id.guess_recyclerview);
        Backend.idleUntil(() -> shows(guess, "Java 入门讲义"), 1000);
        // The guess list offers other products but not one that is already in the cart.
        assertTrue(shows(guess, "Java 入门讲义") && !shows(guess, "考研数学复习笔记"));
        // Checking out with nothing selected must only toast, not start the order screen.
        main.findViewById(R.id.operation_tv).performClick();
        assertEquals("您还没有选择商品哦", toast());

        row(main, R.id.shop_recyclerview, "每日英语听力").findViewById(R.id.check_iv).performClick();
        TextView total = main.findViewById(R.id.total_price_tv);
        // Selecting only 每日英语听力 totals 29; select-all adds 考研数学复习笔记 at 19.9 (its detail price), so
        // 29 + 19.9 gives 48.9.
        assertEquals("29", total.getText().toString());
        main.findViewById(R.id.shop_bottom_layout).findViewById(R.id.check_all_iv).performClick();
        assertEquals("48.9", total.getText().toString());
        // manager_tv switches the bottom bar to delete mode; with both rows still selected, one
        // confirmed delete empties the cart.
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
        Backend.await(() -> shows(main.findViewById(R.id.shop_recyclerview), "考研数学复习笔记"));
        main.findViewById(R.id.shop_bottom_layout).findViewById(R.id.check_all_iv).performClick();
        main.findViewById(R.id.operation_tv).performClick();
        Activity post = next(OrderPostActivity.class);
        TextView head = post.findViewById(R.id.head_tv);
        ((Spanned) head.getText()).getSpans(0, head.length(), ClickableSpan.class)[0].onClick(head);
        assertEquals(2, next(AgreementActivity.class).getIntent().getIntExtra("agreement_code", 0));

        post.findViewById(R.id.operation_tv).performClick();
        // Posting the order finishes the post screen and starts the pay screen for the new order.
        Backend.idleUntil(post::isFinishing, 200);
        Activity pay = next(OrderPayActivity.class);
        // The order is read straight from the backend's store to compare its code and state code
        // with what the pay screen shows; the cart entry is expected gone, so find returns null.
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
        // Choosing WeChat and tapping pay must give no toast within the wait, unlike Alipay below.
        pay.findViewById(R.id.wx_pay_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        Backend.idleUntil(() -> false, 20);
        assertEquals(null, ShadowToast.getLatestToast());
        pay.findViewById(R.id.alipay_layout).performClick();
        // Without a paid answer queued on PayTask, the Alipay call ends as cancelled.
        tapPay(pay);
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null, 100);
        assertEquals("您已取消支付", toast());

        // The backend is marked paid first and PayTask answers paid, so both sides agree and the
        // app reports success, then opens my orders at tab 2.
        ProductRoutes.markPaid(Backend.start(), code);
        PayTask.answerNextPaid();
        tapPay(pay);
        Backend.idleUntil(pay::isFinishing, 1000);
        assertEquals("支付成功", toast());
        Activity orders = next(UserOrderActivity.class);
        assertEquals(2, orders.getIntent().getIntExtra("position", 0));
        awaitPage(orders, getString(R.string.order_number, code));
    }

    @Test
    public void aPaymentTheBackendDidNotGetShowsFailed() throws Exception {
        signUp();
        Activity pay = payFromMyOrders(order(703));
        pay.findViewById(R.id.alipay_layout).performClick();
        // The pay call answers paid but the backend order is never marked, so the app reports
        // failure and opens my orders at tab 1.
        PayTask.answerNextPaid();
        tapPay(pay);
        Backend.idleUntil(pay::isFinishing, 1000);
        assertEquals("支付失败", toast());
        assertEquals(1, next(UserOrderActivity.class).getIntent().getIntExtra("position", 0));
    }

    @Test
    public void myOrdersChatCopyCancelAndDelete() throws Exception {
        signUp();
        String number = getString(R.string.order_number, order(701));
        Activity main = Backend.launch(null);
        main.findViewById(R.id.my_layout).performClick();
        await(main, "待付款");
        // Mine's 待付款 entry opens my orders; the row is found by its label text.
        Backend.tapRow(main, R.id.user_tabs_recyclerview, "待付款");
        Activity orders = next(UserOrderActivity.class);
        awaitPage(orders, number);
        tapIn(orders, number, "聊聊");
        // 聊聊 on the order row starts a chat with peer 501.
        assertEquals("501", Backend.nextStarted().getStringExtra("peer_id"));
        row(page(orders), number).findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds only the order code, which is the tail of the formatted order number
        // line.
        assertTrue(number.endsWith(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));

        tapIn(orders, number, "取消");
        confirm();
        // A cancelled order leaves the pending page; page 4 then lists it with a 删除 button.
        Backend.idleUntil(() -> !shows(page(orders), number), 1000);
        assertEquals("订单已取消", toast());
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(4);
        awaitPage(orders, number);
        tapIn(orders, number, "删除");
        confirm();
        Backend.idleUntil(() -> !shows(page(orders), number), 1000);
        assertEquals("删除成功", toast());
    }

    @Test
    public void aBoughtFileDownloadsAndOpens() throws Exception {
        signUp();
        String code = order(703);
        // Only a paid order shows on tab 2 with 下载文件.
        ProductRoutes.markPaid(Backend.start(), code);
        Activity orders = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class).putExtra("position", 2));
        awaitPage(orders, "每日英语听力");
        // Removing any earlier copy makes the row start undownloaded, so the tap really downloads
        // and the label turns to 打开.
        new File(Constants.LOCAL_FILE_PATH + "content.txt").delete();
        tapIn(orders, "每日英语听力", "下载文件");
        awaitPage(orders, "打开");
        assertEquals("下载完成", toast());
        // a viewer app on the device for the downloaded file
        Context app = RuntimeEnvironment.getApplication();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        Uri file = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", new File(Constants.LOCAL_FILE_PATH + "content.txt"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(file, type == null ? "*/*" : type), app("org.example.viewer"));
        tapIn(orders, "每日英语听力", "打开");
        Intent view = Backend.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("content.txt"));
    }

    @Test
    public void searchMyOrders() throws Exception {
        signUp();
        String code = order(701);
        order(703);
        Activity orders = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class));
        orders.findViewById(R.id.search_iv).performClick();
        Activity search = next(CommonSearchActivity.class);
        // Each row holds a keyword, a title that must show and a title that must not; searching by
        // the first order's code finds only 考研数学复习笔记, the product ordered under it.
        String[][] searches = {{"英语", "每日英语听力", "考研数学复习笔记"}, {code, "考研数学复习笔记", "每日英语听力"}};
        for (String[] keywordFoundLeft : searches) {
            ((TextView) search.findViewById(R.id.search_et)).setText(keywordFoundLeft[0]);
            search.findViewById(R.id.search_iv).performClick();
            await(search, keywordFoundLeft[1]);
            assertFalse(shows(search, keywordFoundLeft[2]));
        }
    }

    @Test
    public void reviewABoughtProduct() throws Exception {
        signUp();
        String code = order(701);
        ProductRoutes.markPaid(Backend.start(), code);
        Activity orders = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class).putExtra("position", 2));
        awaitPage(orders, "考研数学复习笔记");
        tapIn(orders, "考研数学复习笔记", "评价");
        Activity review = next(OrderProductReviewActivity.class);
        assertTrue(shows(review, "考研数学复习笔记"));
        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) review.findViewById(R.id.evaluation_et)).setText("讲得清楚");
        // The review posts a rating of 4 and the text; the screen finishes on success.
        review.findViewById(R.id.commit_btn).performClick();
        Backend.idleUntil(review::isFinishing, 1000);
        assertEquals("评价成功", toast());
        // A reviewed order leaves tab 2 and appears on tab 3, and the backend state code becomes
        // 17.
        Backend.idleUntil(() -> !shows(page(orders), "考研数学复习笔记"), 1000);
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(3);
        awaitPage(orders, "考研数学复习笔记");
        assertEquals(17, Backend.start().store.find("orders", "order_code", code).getIntValue("order_state_code"));
    }

    @Test
    public void applyForALicenceThenViewTheContract() throws Exception {
        signUp();
        ProductRoutes.markPaid(Backend.start(), order(701));
        Activity orders = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class).putExtra("position", 2));
        awaitPage(orders, "申请授权");
        tapIn(orders, "考研数学复习笔记", "申请授权");
        // The licence screen may start only after a backend answer, so wait for a started intent
        // before reading it.
        awaitStarted();
        Activity info = next(ProductAuthInfoActivity.class);
        ((TextView) info.findViewById(R.id.name_et)).setText("王小明");
        ((TextView) info.findViewById(R.id.card_et)).setText("110101199001011234");
        // A name and an 18-character ID number must enable the confirm button.
        assertTrue(info.findViewById(R.id.sure_btn).isEnabled());
        info.findViewById(R.id.sure_btn).performClick();
        Activity verify = next(ProductAuthVerifyActivity.class);

        File card = image("card.png");
        verify.findViewById(R.id.card_layout).performClick();
        // Answer the picker the card tap started with the card image's file uri; the app verifies
        // it and enables its confirm button.
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        Backend.idleUntil(() -> verify.findViewById(R.id.sure_btn).isEnabled(), 1000);
        assertEquals("信息验证成功", toast());
        // A camera must resolve ACTION_IMAGE_CAPTURE for the confirm tap to start the capture.
        shadowOf(verify.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app("org.example.camera"));
        verify.findViewById(R.id.sure_btn).performClick();
        Intent capture = shadowOf(verify).getNextStartedActivity();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, capture.getIntExtra("android.intent.extras.CAMERA_FACING", -1));
        // The captured photo is written to storage before the camera result is delivered with no
        // data.
        image("temp.jpg");
        shadowOf(verify).receiveResult(capture, Activity.RESULT_OK, null);
        Backend.idleUntil(verify::isFinishing, 1000);
        assertEquals("申请授权成功", toast());
        // The order row now shows 授权中, and the backend keeps the ID number given.
        awaitPage(orders, "授权中");
        JSONObject person = Backend.start().store.find("persons", "user_id", Constants.UID);
        assertEquals("110101199001011234", person.getString("identity_card"));

        // the author grants it: the contract is there to read
        JSONObject contract = Backend.start().store.find("contracts", "user_id", Constants.UID);
        // The stored contract is edited in place to state code 84 with a file url; a new launch of
        // my orders then offers 查看授权.
        contract.put("accredit_state_code", 84);
        contract.put("contract_accredit_file", Backend.start().url() + "/cos/seed/sample.txt");
        Activity again = Backend.launch(new Intent(orders.getIntent()));
        awaitPage(again, "查看授权");
        tapIn(again, "考研数学复习笔记", "查看授权");
        awaitStarted();
        Intent word = Backend.nextStarted();
        // 查看授权 opens WordViewActivity with the contract file's path.
        assertEquals(WordViewActivity.class.getName(), word.getComponent().getClassName());
        assertTrue(word.getStringExtra("path").endsWith("sample.txt"));
    }

    /** My orders at 待付款 (as Mine's 待付款 opens them), the order's 付款. */
    private static Activity payFromMyOrders(String code) throws Exception {
        // Tab 1 is the pending list.
        Activity orders = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class).putExtra("position", 1));
        awaitPage(orders, getString(R.string.order_number, code));
        tapIn(orders, getString(R.string.order_number, code), "付款");
        return next(OrderPayActivity.class);
    }

    /** Taps 立即支付 a second after the last tap (the screen drops faster taps). */
    private static void tapPay(Activity pay) throws InterruptedException {
        // Resetting toasts makes a later wait see only this tap's toast.
        ShadowToast.reset();
        // Sleeping moves real time and idleFor moves the main looper's clock, so the one-second
        // gap holds by either clock.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        pay.findViewById(R.id.pay_btn).performClick();
    }

    static String getString(int id, Object... args) {
        // Formats a string resource with args, as getString(R.string.order_number, code) does for
        // order rows.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** A new buyer, registered and logged in through the backend, so that each test has its own cart and orders. */
    static void signUp() throws Exception {
        String phone;
        JSONObject body = new JSONObject();
        // Tries phone numbers 13700000001, 13700000002 and so on until registration answers code
        // 201; any other code moves on to the next number, and the loop has no upper bound.
        for (int i = 1; ; i++) {
            phone = String.format("137%08d", i);
            body.put("user_name", "u" + phone);
            body.put("phone_number", phone);
            // The password is sent as the SHA-1 of "123456"; logIn is given the plain text.
            body.put("password", CommonUtil.getSha1("123456"));
            if (api("POST", "public/register", body).getIntValue("code") == 201) {
                break;
            }
        }
        logIn(phone);
    }

    /** Logs a user in through the backend and keeps the state the login screen keeps. */
    static void logIn(String phone) throws Exception {
        Backend.logIn(phone, "123456");
    }

    /** A call to the backend as the logged-in user. */
    static JSONObject api(String method, String path, JSONObject body) throws Exception {
        // The path is appended to the backend's url under /v1/mk/.
        HttpURLConnection http = (HttpURLConnection) new URL(Backend.start().url() + "/v1/mk/" + path).openConnection();
        http.setRequestMethod(method);
        // The token is the one the last logIn stored in Constants.
        http.setRequestProperty("Authorization", "bearer" + Constants.ACCESS_TOKEN);
        // A null body sends no content and no Content-Type.
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \A delimiter makes the whole response one token; an error status makes
        // getInputStream throw rather than return a body.
        return JSON.parseObject(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Puts products in the user's cart and orders them, as checkout does; answers the order code. */
    static String order(int... productIds) throws Exception {
        JSONArray products = new JSONArray();
        for (int id : productIds) {
            // Each product is first put in the cart, as the order is placed from cart items.
            api("POST", "shoppingcarts/users/" + Constants.UID, JSON.parseObject("{product_id:" + id + "}"));
            products.add(JSON.parseObject("{id:" + id + "}"));
        }
        // Builds {selected_products:[{products:[{id:701},{id:703}]}]} for order(701, 703): all the
        // ids go in one group, and the code of the first order answered is returned.
        JSONObject body = JSON.parseObject("{selected_products:[{}]}");
        body.getJSONArray("selected_products").getJSONObject(0).put("products", products);
        return api("POST", "orders/" + Constants.UID, body).getJSONObject("data").getJSONArray("orders").getJSONObject(0).getString("order_code");
    }

    /** A picture on the device's storage (the card the user picks, the photo the camera takes). */
    static File image(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // The bytes come from placeholder.png next to BackendServer, and any file of that name is
        // overwritten.
        try (InputStream in = BackendServer.class.getResourceAsStream("placeholder.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** An app on the device that takes intents (a browser, a viewer, a camera). */
    static ResolveInfo app(String packageName) {
        // Only the package and an activity name of package + ".Main" are filled, which is enough
        // for a registered intent to resolve.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    static void awaitToast(String text) throws InterruptedException {
        // Waits for a toast with exactly this text, then asserts, so the failure message shows the
        // last toast.
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null && toast().equals(text), 1000);
        assertEquals(text, toast());
    }

    static String toast() {
        // Reads the app's own toast layout; with no toast yet this throws NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Taps 确定 on the dialog showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was already dismissed, so a stale dialog is never tapped.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.sure_tv).performClick();
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        return Backend.texts(view).contains(text);
    }

    /** Waits until the activity shows text. */
    static void await(Activity activity, String text) throws InterruptedException {
        Backend.idleUntil(() -> shows(activity, text), 1500);
        // On failure the message lists every text the screen shows.
        assertTrue(text + " not in " + Backend.texts(activity.getWindow().getDecorView()), shows(activity, text));
    }

    /** Waits until the order list's page showing shows text. */
    static void awaitPage(Activity orders, String text) throws InterruptedException {
        Backend.idleUntil(() -> shows(page(orders), text), 1500);
        assertTrue(text + " not in " + Backend.texts(page(orders)), shows(page(orders), text));
    }

    static void awaitStarted() throws InterruptedException {
        // Peeks rather than takes, so next() can still read the intent.
        Backend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 1000);
    }

    /** Launches the screen the app started last, which must be of the given class. */
    static Activity next(Class<?> expected) throws Exception {
        Intent next = Backend.nextStarted();
        // A null intent fails the comparison instead of throwing.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return Backend.launch(next);
    }

    /** The row (a direct child of the list with listId) that shows text. */
    static View row(Activity activity, int listId, String text) {
        return row(activity.findViewById(listId), text);
    }

    static View row(View list, String text) {
        // An order page is a fragment view, so its list is looked up by id inside it.
        if (!(list instanceof RecyclerView)) {
            list = list.findViewById(R.id.recyclerview);
        }
        // Only the list's current children are searched, so a row must be laid out to be found;
        // the first match wins.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (Backend.texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Backend.texts(list));
    }

    /** The page of the order list showing. */
    static View page(Activity orders) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // Pages are matched by the position argument of their fragment against the pager's
            // current item.
            if (f.getArguments().getInt("position") == pager.getCurrentItem()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page");
    }

    /** Taps the visible text view under view that shows label (or the nearest of its parents that takes taps). */
    private static void tapFirst(View view, String label) {
        // Hidden subtrees are skipped, so a gone button with the same label is never tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            // Climbs to the nearest ancestor with a click listener, as rows often listen on a
            // layout around the text.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            // Throwing unwinds the depth-first walk at the first tap, so at most one view is
            // tapped.
            throw new Tapped();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapFirst(((ViewGroup) view).getChildAt(i), label);
        }
    }

    /** Taps label on the screen. */
    static void tap(Activity activity, String label) {
        tap(activity.getWindow().getDecorView(), label);
    }

    static void tap(View view, String label) {
        try {
            // Returning normally means no matching visible text was found.
            tapFirst(view, label);
        } catch (Tapped done) {
            return;
        }
        throw new AssertionError("no " + label + " in " + Backend.texts(view));
    }

    /** Taps label in the row that shows text, on the order list's page showing. */
    static void tapIn(Activity orders, String text, String label) {
        // The row is found on the current page first, so a label shared by several rows is tapped
        // only in that row.
        tap(row(page(orders), text), label);
    }

    /**
     * Unchecked, so it passes through the recursion without throws clauses; only tap() catches it.
     */
    private static class Tapped extends RuntimeException {
    }
}

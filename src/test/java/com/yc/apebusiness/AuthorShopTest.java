/*
 * Robolectric tests that drive an author's wallet, withdrawal, received reviews, shop settings,
 * collections and contracts screens against an in-process backend, each reached from a tile of the
 * Mine tab. Each test seeds backend tables with the static helpers of AuthorTest, opens a tile,
 * then moves screen to screen by tapping and launching the next started intent by hand. Checks
 * cover both what the views show and the seeded JSONObject rows. The tests rely on the backend
 * changing those same objects in place, so a row returned by record can be read after the UI acts.
 * The three local helpers add a throttled submit, a long press on a list row and a choice from a
 * list dialog.
 */
package com.yc.apebusiness;

import static com.yc.apebusiness.AuthorTest.awaitDialog;
import static com.yc.apebusiness.AuthorTest.awaitToast;
import static com.yc.apebusiness.AuthorTest.document;
import static com.yc.apebusiness.AuthorTest.newAuthor;
import static com.yc.apebusiness.AuthorTest.next;
import static com.yc.apebusiness.AuthorTest.pickImage;
import static com.yc.apebusiness.AuthorTest.product;
import static com.yc.apebusiness.AuthorTest.record;
import static com.yc.apebusiness.AuthorTest.see;
import static com.yc.apebusiness.AuthorTest.shows;
import static com.yc.apebusiness.AuthorTest.tap;
import static com.yc.apebusiness.AuthorTest.tapIn;
import static com.yc.apebusiness.AuthorTest.tapInDialog;
import static com.yc.apebusiness.AuthorTest.tile;
import static com.yc.apebusiness.AuthorTest.toast;
import static com.yc.apebusiness.AuthorTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import backend.BackendServer;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.yc.apebusiness.event.AuthorWalletRefreshEvent;
import com.yc.apebusiness.ui.activity.AuthorWalletWithdrawActivityResult;
import com.yc.apebusiness.ui.activity.CollectionAddChildActivity;
import com.yc.apebusiness.ui.activity.ReviewsReplyActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorCollectionActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorCollectionAddActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletDetailActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletWithdrawAlipayActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletWithdrawMethodActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorWalletWithdrawSecurityActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.CollectionViewActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.CopyRightReviewActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.ShopSettingIntroActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.WordViewActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An author's wallet, received reviews, shop settings, collections and contracts, from the Mine tab (helpers in AuthorTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AuthorShopTest {

    /**
     * The wallet row is kept so the test can change the balance behind the screen's back and then
     * ask the screen to reload.
     */
    @Test
    public void walletShowsTheBalanceItsDetailAndEnablesWithdrawOnceTheBalanceAllows() throws Exception {
        int author = newAuthor("钱包店");
        // The wallet id comes from the store's id counter, so it cannot collide with other seeded
        // rows.
        JSONObject wallet = record("wallets", "{'id':" + Backend.start().store.newId() + ",'author_id':" + author + ",'balance':0.5}");
        // Only amount 0.5 is checked later, shown with a plus sign on the detail list; the other
        // amounts only fill the row.
        record("wallet_transactions", "{'author_id':" + author + ",'tran_type_code':28,'title':'讲义收入','order_code':'OD1',"
                + "'tran_time':1765000000000,'amount':0.5,'total_amount':0.6,'rate_amount':0.1}");
        Activity walletScreen = tile("我的钱包");
        // The balance is shown with two decimals, so 0.5 reads as "￥0.50"; at this balance the
        // withdraw button stays disabled.
        see(walletScreen.findViewById(R.id.my_wallet_tv), "￥0.50");
        assertFalse(walletScreen.findViewById(R.id.withdraw_btn).isEnabled());
        // 12.349 is shown as "￥12.34", not "￥12.35", so the screen cuts off the third decimal
        // rather than rounding it.
        wallet.put("balance", 12.349);
        // Posting the refresh event on the default bus is what makes the open wallet screen fetch
        // the changed balance.
        EventBus.getDefault().post(new AuthorWalletRefreshEvent());
        see(walletScreen.findViewById(R.id.my_wallet_tv), "￥12.34");
        assertTrue(walletScreen.findViewById(R.id.withdraw_btn).isEnabled());

        // The balance info link opens the transaction detail, which lists the seeded transaction.
        tap(walletScreen.findViewById(R.id.balance_info_tv));
        Activity detail = next(walletScreen, AuthorWalletDetailActivity.class);
        see(detail.findViewById(R.id.recyclerview), "讲义收入", "+0.5");
    }

    /**
     * Walks the withdraw flow (method, security step, Alipay form) and checks the local amount
     * check, then the server's code check, then the success path.
     */
    @Test
    public void withdrawToAlipayChecksTheCodeAndAmountThenTheBalanceFalls() throws Exception {
        BackendServer server = Backend.start();
        int author = newAuthor("提现店");
        JSONObject wallet = record("wallets", "{'id':" + server.store.newId() + ",'author_id':" + author + ",'balance':100}");
        Activity walletScreen = tile("我的钱包");
        see(walletScreen.findViewById(R.id.my_wallet_tv), "￥100.00");
        tap(walletScreen.findViewById(R.id.withdraw_btn));
        Activity method = next(walletScreen, AuthorWalletWithdrawMethodActivity.class);
        tap(method.findViewById(R.id.alipay_layout));
        tap(method.findViewById(R.id.next_btn));
        Activity security = next(method, AuthorWalletWithdrawSecurityActivity.class);
        tap(security.findViewById(R.id.next_btn));
        Activity alipay = next(security, AuthorWalletWithdrawAlipayActivity.class);
        // The SMS code the backend issued is stored under the logged-in user's phone number, so
        // the phone is read here to look it up later.
        String phone = Backend.start().store.users.get(com.yc.apebusiness.data.Constants.UID).getString("phone_number");

        type(alipay, R.id.account_et, "pay@example.com");
        type(alipay, R.id.real_name_tv, "张三");
        // A code that cannot match the one the backend sent, so the server rejects the first
        // valid-amount submit.
        type(alipay, R.id.security_tv, "000000x");
        // 120 against a balance of 100 is refused on the device, before any request, so toast()
        // can read the message right away.
        type(alipay, R.id.price_et, "120");
        submit(alipay.findViewById(R.id.withdraw_btn));
        assertEquals("提现金额已超过余额", toast());
        // 30 passes the local check (30 ≤ 100), so the request reaches the server, which rejects
        // the code.
        type(alipay, R.id.price_et, "30");
        submit(alipay.findViewById(R.id.withdraw_btn));
        awaitToast("安全验证码错误");
        type(alipay, R.id.security_tv, server.store.smsCodes.get(phone));
        submit(alipay.findViewById(R.id.withdraw_btn));
        Activity result = next(alipay, AuthorWalletWithdrawActivityResult.class);
        // The backend subtracted the amount from the seeded row: 100 − 30 = 70, and the wallet
        // screen below shows "￥70.00".
        assertEquals(70.0, wallet.getDoubleValue("balance"), 0);
        see(walletScreen.findViewById(R.id.my_wallet_tv), "￥70.00");
        assertTrue(result.findViewById(R.id.ok_btn).isShown());
    }

    @Test
    public void receivedProductDemandAndCopyrightReviewsGetReplies() throws Exception {
        BackendServer server = Backend.start();
        int author = newAuthor("评价店");
        JSONObject p = product(author, "评价店的讲义", 2);
        JSONObject review = record("product_reviews", "{'review_id':" + server.store.newId() + ",'product_id':" + p.get("product_id")
                + ",'user_id':503,'content':'讲得清楚','credit':9,'full_credit':10,'review_time':1765000000000}");
        record("customized_reviews", "{'id':" + server.store.newId() + ",'customization_id':801,'author_id':" + author
                + ",'user_id':503,'content':'交付及时','credit':8,'review_time':1765000000000}");
        int copyright = server.store.newId();
        record("copyrights", "{'copyright_id':" + copyright + ",'shop_id':" + author + ",'product_name':'评价店版权','audit_state_code':2}");
        JSONObject copyrightReview = record("copyright_reviews", "{'review_id':" + server.store.newId() + ",'copyright_id':" + copyright
                + ",'user_id':503,'nickname':'小明','review_content':'版权不错','review_time':1765000000000}");
        Activity reviews = tile("收到的评价");
        ViewPager pager = reviews.findViewById(R.id.viewpager);
        // Product and demand reviews both show on the pager before any page is chosen.
        see(pager, "讲得清楚", "交付及时");

        tapIn(pager, "讲得清楚", R.id.reply_tv);
        Activity reply = next(reviews, ReviewsReplyActivity.class);
        // The confirm button stays disabled until reply text is entered.
        assertFalse(reply.findViewById(R.id.sure_btn).isEnabled());
        type(reply, R.id.reply_et, "谢谢支持");
        tap(reply.findViewById(R.id.sure_btn));
        awaitToast("回复成功");
        // The backend writes the reply onto the same review row that was seeded.
        assertEquals("谢谢支持", review.getString("reply_content"));
        see(pager, "谢谢支持");

        pager.setCurrentItem(2);
        see(pager, "版权不错");
        tapIn(pager, "版权不错", R.id.reply_tv);
        Intent asked = Backend.nextStarted();
        Activity copyrightReply = Backend.launch(asked);
        assertEquals(CopyRightReviewActivity.class, copyrightReply.getClass());
        type(copyrightReply, R.id.reply_et, "欢迎授权");
        tap(copyrightReply.findViewById(R.id.sure_btn));
        // The reply screen finishes itself once the reply is saved; its result intent is only
        // final after that.
        Backend.await(copyrightReply::isFinishing);
        // Hands the reply screen's result to the reviews screen under the same intent it started,
        // which lets the list show the new reply.
        shadowOf(reviews).receiveResult(asked, Activity.RESULT_OK, shadowOf(copyrightReply).getResultIntent());
        see(pager, "欢迎授权");
        assertEquals("欢迎授权", copyrightReview.getJSONObject("copyright_review_reply").getString("reply_content"));
    }

    /**
     * Renames the shop, sets its intro through the intro screen's result and uploads a new logo,
     * then checks the saved author row.
     */
    @Test
    public void shopSettingsChangeNameIntroAndLogo() throws Exception {
        BackendServer server = Backend.start();
        int author = newAuthor("设置店");
        Activity settings = tile("店铺设置");
        see(settings.findViewById(R.id.shop_name_et), "设置店");
        type(settings, R.id.shop_name_et, "改名店");
        tap(settings.findViewById(R.id.intro_layout));
        // The intro editor is not launched; only its result, carrying the new text under
        // "content", is handed back.
        Intent intro = Backend.nextStarted();
        assertEquals(ShopSettingIntroActivity.class.getName(), intro.getComponent().getClassName());
        shadowOf(settings).receiveResult(intro, Activity.RESULT_OK, new Intent().putExtra("content", "新的简介"));
        pickImage(settings, settings.findViewById(R.id.shop_cover_iv));
        // Saving before the upload overlay hides would send the old logo, so the test waits for
        // the overlay to go away.
        Backend.await(() -> settings.findViewById(R.id.uploading_layout).getVisibility() == View.GONE);
        tap(settings.findViewById(R.id.save_btn));
        awaitToast("修改成功");
        JSONObject shop = server.store.find("authors", "author_id", author);
        assertEquals("改名店", shop.getString("shop_name"));
        assertEquals("新的简介", shop.getString("shop_summary"));
        // Uploaded files get URLs under "/cos/sample/", which sets them apart from the seeded
        // "/cos/seed/" logo.
        assertTrue(shop.getJSONObject("shop_logo_image").getString("small_file_url").contains("/cos/sample/"));
    }

    /**
     * Creates a collection, fills it with two products, reorders them by drag, removes one,
     * renames the collection and finally deletes it, checking the backend row after each step.
     */
    @Test
    public void collectionsCreateViewAddSortRemoveEditAndDelete() throws Exception {
        BackendServer server = Backend.start();
        int author = newAuthor("合集店");
        int first = product(author, "合集讲义一", 2).getIntValue("product_id");
        int second = product(author, "合集讲义二", 2).getIntValue("product_id");
        Activity collections = tile("我的合集");
        tap(collections.findViewById(R.id.add_iv));
        Activity add = next(collections, AuthorCollectionAddActivity.class);
        type(add, R.id.collection_name_et, "新合集");
        type(add, R.id.collection_intro_et, "两份讲义");
        tap(add.findViewById(R.id.submit_btn));
        // Submitting without a cover is refused on the device with a toast, before any request.
        assertEquals("请上传合集封面", toast());
        pickImage(add, add.findViewById(R.id.cover_layout));
        Backend.await(() -> add.findViewById(R.id.uploading_layout).getVisibility() == View.GONE);
        tap(add.findViewById(R.id.submit_btn));
        awaitToast("新增成功");
        // After a successful add the app opens the collection list.
        Activity list = next(add, AuthorCollectionActivity.class);
        see(list.findViewById(R.id.recyclerview), "新合集");

        Backend.tapRow(list, R.id.recyclerview, "新合集");
        Activity view = next(list, CollectionViewActivity.class);
        tap(view.findViewById(R.id.add_iv));
        Activity choose = next(view, CollectionAddChildActivity.class);
        see(choose.findViewById(R.id.recyclerview), "合集讲义一", "合集讲义二");
        // Products are checked in this order, and the backend stores them in the same order, as
        // the list check below shows.
        tapIn(choose.findViewById(R.id.recyclerview), "合集讲义一", R.id.check_iv);
        tapIn(choose.findViewById(R.id.recyclerview), "合集讲义二", R.id.check_iv);
        tap(choose.findViewById(R.id.ok_btn));
        awaitToast("添加成功");
        Activity filled = next(choose, CollectionViewActivity.class);
        RecyclerView rows = filled.findViewById(R.id.recyclerview);
        see(rows, "合集讲义一", "合集讲义二");
        JSONObject collection = server.store.find("collections", "collection_name", "新合集");
        assertEquals(Arrays.asList(first, second), collection.getJSONArray("products").toJavaList(Integer.class));

        // The drag is driven through the adapter's drag callbacks directly: drag starts on row 0,
        // moves over row 1 and ends there, which swaps the two.
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) rows.getAdapter();
        adapter.onItemDragStart(rows.findViewHolderForAdapterPosition(0));
        adapter.onItemDragMoving(rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(rows.findViewHolderForAdapterPosition(1));
        // After the swap the backend order becomes [second, first].
        Backend.await(() -> collection.getJSONArray("products").getIntValue(0) == second);

        longTapRow(rows, "合集讲义二");
        // In the row's long-press dialog the first item removes the product, after a confirm
        // dialog.
        chooseItem(0);
        tapInDialog("确定");
        awaitToast("删除成功");
        Backend.await(() -> !shows(rows, "合集讲义二"));
        assertEquals(Arrays.asList(first), collection.getJSONArray("products").toJavaList(Integer.class));

        longTapRow(list.findViewById(R.id.recyclerview), "新合集");
        // In the collection's long-press dialog the second item opens the add screen in edit mode.
        chooseItem(1);
        Activity edit = next(list, AuthorCollectionAddActivity.class);
        type(edit, R.id.collection_name_et, "改名合集");
        tap(edit.findViewById(R.id.submit_btn));
        awaitToast("编辑成功");
        assertEquals("改名合集", collection.getString("collection_name"));
        longTapRow(list.findViewById(R.id.recyclerview), "新合集");
        chooseItem(0);
        tapInDialog("确定");
        awaitToast("删除成功");
        // After the delete no collection with that id is left in the store.
        assertEquals(null, server.store.find("collections", "id", collection.get("id")));
    }

    /**
     * Seeds a contract waiting for the author's grant, opens its template, uploads a signed file
     * and grants it.
     */
    @Test
    public void contractsDownloadTheTemplateUploadTheSignedOneAndGrant() throws Exception {
        BackendServer server = Backend.start();
        int author = newAuthor("授权店");
        // State code 82 is shown with the pending label "待授权"; after the grant it becomes 84 and
        // the row shows "已授权".
        JSONObject contract = record("contracts", "{'contract_code':'HT" + server.store.newId() + "','create_time':1765000000000,"
                + "'product_id':701,'user_id':503,'accredit_state_code':82,'contract_order':{'title':'授权店的讲义','user_name':'小明',"
                + "'identity_card':'110101199001011234'}}");
        // author_id is set on the row after it is added, which works because the store holds this
        // very object.
        contract.put("author_id", author);
        Activity contracts = tile("授权管理");
        ViewPager pager = contracts.findViewById(R.id.viewpager);
        see(pager, "授权店的讲义", "待授权");
        tapIn(pager, "授权店的讲义", R.id.download_tv);
        // The download runs before the viewer starts, so the test waits until an activity is
        // queued.
        Backend.await(() -> AuthorTest.peekStarted() != null);
        assertEquals(WordViewActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());

        tapIn(pager, "授权店的讲义", R.id.upload_tv);
        // The upload tap starts a file picker; its result carries a Document under "document",
        // which triggers the grant confirmation.
        shadowOf(contracts).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("document", document("签好的合同.txt")));
        awaitDialog("是否确认授权");
        tapInDialog("确定");
        awaitToast("授权成功");
        assertEquals(84, contract.getIntValue("accredit_state_code"));
        assertTrue(contract.getString("contract_accredit_file").contains("/cos/sample/"));
        see(pager, "已授权");
    }

    /** The withdraw pages drop a second tap within a second of the clock (System.currentTimeMillis). */
    private static void submit(View button) throws Exception {
        // Sleeps a real second on top of tap's looper idling, so the wall clock the withdraw pages
        // compare against has moved a full second since the previous submit.
        Thread.sleep(1000);
        tap(button);
    }

    /**
     * Only rows currently laid out as children of the RecyclerView are searched, so a row scrolled
     * out of view is not found.
     */
    private static void longTapRow(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                assertTrue(rows.getChildAt(i).performLongClick());
                return;
            }
        }
        // Fails the test naming the missing text when no attached row shows it.
        throw new AssertionError("no row " + text);
    }

    /** Chooses an item of the latest list dialog (AlertDialog.setItems). */
    private static void chooseItem(int index) throws Exception {
        // The list dialog may appear after pending main-thread work, so this waits for it to be
        // showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The item view comes from the dialog's own adapter so the click carries a real view, with
        // position and id both set to the index.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        // The predicate never holds, so the looper runs for the whole bound and the click's
        // effects can settle.
        Backend.idleUntil(() -> false, 3);
    }
}

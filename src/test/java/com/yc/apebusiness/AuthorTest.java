/*
 * Robolectric tests of becoming an author and using an author's shop home, the author list,
 * workbench, received orders and products, plus static helpers that AuthorShopTest also imports.
 * Seeding helpers register and log in users and add rows to the in-process backend's tables; they
 * return the live JSONObject so later puts change what the backend serves. Navigation helpers tap
 * views and launch each started intent by hand, because started activities stay in the
 * application's queue until consumed. Waiting helpers poll the main looper through Backend until
 * the view, toast or dialog shows the expected text and otherwise fail with what was shown. A test
 * has to consume each started intent before the next tap, or the next lookup reads a stale intent.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.AuthorRoutes;
import backend.BackendServer;
import backend.Store;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.ui.activity.AgreementActivity;
import com.yc.apebusiness.ui.activity.CustomizedDeliveryActivity;
import com.yc.apebusiness.ui.activity.CustomizedPublishActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorProductActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyResultActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.AudioSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductPublishActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An author's application, shop, authors, workbench, orders and products, from the Mine tab; the helpers here serve AuthorShopTest too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AuthorTest {

    /**
     * A plain user applies, the application is approved on the backend, and the Mine tab then
     * shows the author tiles and the client keeps the author's data.
     */
    @Test
    public void applyToBecomeAnAuthorThenTheMineTabShowsTheAuthorTiles() throws Exception {
        BackendServer server = Backend.start();
        // register returns the phone number and logIn turns it into the user id used to find the
        // application later.
        int uid = logIn(register());
        Activity main = mine();
        assertTrue(Backend.texts(main.findViewById(R.id.author_home_tv)).contains("申请认证知识小店"));
        tap(main.findViewById(R.id.author_home_tv));
        Activity identify = next(main, AuthorIdentifyActivity.class);

        type(identify, R.id.name_et, "张三");
        type(identify, R.id.phone_et, "13700000000");
        type(identify, R.id.shop_name_et, "新店");
        type(identify, R.id.shop_intro_et, "新店简介");
        pickImage(identify, identify.findViewById(R.id.cover_front_layout));
        // performClick without tap's idling, so the check runs with only the front ID image picked
        // and the missing back image is reported first.
        identify.findViewById(R.id.submit_btn).performClick();
        assertEquals("请上传身份证反面", toast());
        pickImage(identify, identify.findViewById(R.id.cover_behind_layout));
        pickImage(identify, identify.findViewById(R.id.cover_layout));
        // The category picker is answered with one tag under "tags_list_key", the extra the screen
        // reads its picked tags from.
        tap(identify.findViewById(R.id.category_choose_layout));
        Intent tags = new Intent().putParcelableArrayListExtra("tags_list_key",
                new ArrayList<>(Collections.singletonList(new TagSelected(1, "教育", 101, "考研"))));
        shadowOf(identify).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, tags);
        identify.findViewById(R.id.submit_btn).performClick();
        Activity result = next(identify, AuthorIdentifyResultActivity.class);
        assertTrue(Backend.texts(result.getWindow().getDecorView()).contains("认证中"));
        JSONObject application = server.store.find("author_identifications", "user_id", uid);
        assertTrue(application.getJSONObject("auth_behind_image").getString("small_file_url").contains("/cos/sample/"));

        // Approval happens straight on the store and returns the new author id, compared below
        // with what the client stored.
        int authorId = AuthorRoutes.approve(server.store, uid);
        // Tapping the same entry again now opens the result screen in its approved state.
        tap(main.findViewById(R.id.author_home_tv));
        Activity approved = next(main, AuthorIdentifyResultActivity.class);
        assertTrue(Backend.texts(approved.getWindow().getDecorView()).contains("认证成功"));
        Context app = RuntimeEnvironment.getApplication();
        // The stored user type becomes 37 once the approved state has been read.
        assertEquals(37, SPUtils.getInt(app, "sp_key_user_type"));
        assertEquals(authorId, SPUtils.getInt(app, "sp_key_author_id"));
        assertEquals("新店", SPUtils.getString(app, "sp_key_shop_name"));
        // The author tiles appear only after the approved state reaches the Mine tab, so the test
        // waits for them.
        Backend.await(() -> Backend.texts(main.findViewById(R.id.author_tabs_recyclerview)).contains("我的钱包"));
    }


    @Test
    public void ownAndAnotherShopHomeShowProductsCollectionsCopyrightsReviewsChatAndEmploy() throws Exception {
        BackendServer server = Backend.start();
        int shop = newAuthor("二号店");
        int product = product(shop, "二号店的笔记", 2).getIntValue("product_id");
        // The collection lists the seeded product's id, so that product appears inside it.
        JSONObject collection = record("collections", "{'collection_name':'二号店合集','summary':'合集','products':[" + product + "]}");
        collection.put("id", server.store.newId());
        collection.put("author_id", shop);
        JSONObject copyright = (JSONObject) server.store.find("copyrights", "copyright_id", 901).clone();
        copyright.putAll(JSON.parseObject("{'copyright_id':" + server.store.newId() + ",'shop_id':" + shop + ",'product_name':'二号店版权'}"));
        record("copyrights", copyright.toJSONString());
        record("product_reviews", "{'id':" + server.store.newId() + ",'product_id':" + product + ",'user_id':503,'content':'讲得清楚','credit':5}");
        record("customized_reviews", "{'id':" + server.store.newId() + ",'customization_id':801,'author_id':" + shop + ",'user_id':503,'content':'交付及时','credit':4}");

        Activity main = mine();
        Backend.await(() -> Backend.texts(main.findViewById(R.id.author_home_tv)).contains("查看我的主页"));
        tap(main.findViewById(R.id.author_home_tv));
        Activity own = next(main, AuthorHomeActivity.class);
        // The owner's own home hides the bottom bar that holds chat and employ.
        assertEquals(View.GONE, own.findViewById(R.id.bottom_layout).getVisibility());
        String[] shown = {"二号店的笔记", "二号店合集", "二号店版权", "讲得清楚", "交付及时"};
        ViewPager pager = own.findViewById(R.id.viewpager);
        // Page i of the pager is expected to show shown[i], so the array order follows the page
        // order.
        for (int i = 0; i < shown.length; i++) {
            pager.setCurrentItem(i);
            see(pager, shown[i]);
        }
        assertTrue(Backend.texts(own.findViewById(R.id.name_tv)).contains("二号店"));

        // Logging in as a freshly registered user makes the shop someone else's, so the bottom bar
        // with chat and employ applies.
        logIn(register());
        Activity other = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), AuthorHomeActivity.class).putExtra("shop_id", shop));
        Backend.await(() -> Backend.texts(other.findViewById(R.id.viewpager)).contains("二号店的笔记"));
        tap(other.findViewById(R.id.chat_layout));
        Intent chat = Backend.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat is addressed to the shop owner's user id as a string, not to the author id.
        assertEquals(String.valueOf(server.store.find("authors", "author_id", shop).getIntValue("user_id")), chat.getStringExtra("peer_id"));
        tap(other.findViewById(R.id.employ_layout));
        Intent employ = Backend.nextStarted();
        assertEquals(CustomizedPublishActivity.class.getName(), employ.getComponent().getClassName());
    }

    /**
     * Runs without logging in: lists the seeded shops, searches for a missing name, then for a
     * part of one, and opens the match.
     */
    @Test
    public void browseAndSearchAuthorsOpensTheShop() throws Exception {
        // Launching with no intent starts the app's first screen.
        Activity main = Backend.launch(null);
        Backend.await(() -> Backend.texts(main.getWindow().getDecorView()).contains("知识小铺"));
        tap(main.findViewById(R.id.author_tv));
        Activity authors = next(main, AuthorActivity.class);
        see(authors.findViewById(R.id.recyclerview), "知识小铺", "英语角");
        type(authors, R.id.search_et, "不存在的小店");
        tap(authors.findViewById(R.id.search_iv));
        // A search with no match replaces the list with the empty-state text.
        see(authors.getWindow().getDecorView(), "暂无数据");
        type(authors, R.id.search_et, "英语");
        // This second search goes through the window's touch dispatch rather than performClick.
        touch(authors, authors.findViewById(R.id.search_iv));
        // The search must both keep the matching shop and drop the other one, so a list that was
        // merely not refreshed fails.
        Backend.await(() -> Backend.texts(authors.findViewById(R.id.recyclerview)).contains("英语角")
                && !Backend.texts(authors.findViewById(R.id.recyclerview)).contains("知识小铺"));
        Backend.tapRow(authors, R.id.recyclerview, "英语角");
        Activity home = next(authors, AuthorHomeActivity.class);
        see(home.findViewById(R.id.viewpager), "每日英语听力");
        assertTrue(Backend.texts(home.findViewById(R.id.name_tv)).contains("英语角"));
        // A new intent with another shop id sent to the open home page makes it load that shop.
        Backend.newIntent(home, new Intent(RuntimeEnvironment.getApplication(), AuthorHomeActivity.class).putExtra("shop_id", 601));
        Backend.await(() -> Backend.texts(home.findViewById(R.id.name_tv)).contains("知识小铺"));
    }


    /**
     * Seeds three contributions in different states, checks the tab each lands on, opens chat and
     * delivery from them and deletes the one on the sixth tab.
     */
    @Test
    public void workbenchListsContributionsByStateDeletesALostOneAndOpensChatAndDelivery() throws Exception {
        BackendServer server = Backend.start();
        int author = newAuthor("工作台店");
        // Each pair is {customization id, state}; the titles checked below are not in these rows
        // but come with the customization ids.
        int[][] contributions = {{801, 40}, {802, 44}, {803, 41}};
        for (int[] k : contributions) {
            record("contributions", "{'customization_id':" + k[0] + ",'author_id':" + author + ",'state':" + k[1]
                    + ",'shop_name':'工作台店','author_message':'稿件','contribute_time':1765000000000,'file_type_code':4}");
        }
        Activity bench = tile("我的工作台");
        ViewPager pager = bench.findViewById(R.id.viewpager);
        see(pager, "求一份考研英语作文模板", "定制一段产品介绍配音", "旅行短视频剪辑");

        pager.setCurrentItem(1);
        see(pager, "求一份考研英语作文模板");
        // The chat tap runs work before starting the chat screen, so the test waits until an
        // activity is queued.
        tapIn(pager, "求一份考研英语作文模板", R.id.chat_tv);
        Backend.await(() -> peekStarted() != null);
        // The chat peer is "503", the user id the seeded reviews also use.
        assertEquals("503", Backend.nextStarted().getStringExtra("peer_id"));

        pager.setCurrentItem(2);
        see(pager, "旅行短视频剪辑");
        tapIn(pager, "旅行短视频剪辑", R.id.post_tv);
        Intent delivery = Backend.nextStarted();
        assertEquals(CustomizedDeliveryActivity.class.getName(), delivery.getComponent().getClassName());

        // The sixth tab lists contribution 802; deleting it after the confirm removes its row from
        // the store.
        pager.setCurrentItem(5);
        see(pager, "定制一段产品介绍配音");
        tapIn(pager, "定制一段产品介绍配音", R.id.delete_tv);
        tapInDialog("确定");
        awaitToast("删除成功");
        assertEquals(null, server.store.find("contributions", "customization_id", 802));
    }


    /**
     * Seeds an unpaid and a cancelled order for the author's product from a second user, changes
     * the unpaid one's price, opens chat with the buyer and deletes the cancelled one.
     */
    @Test
    public void receivedOrdersChangeAnUnpaidPriceAndDeleteACancelledOne() throws Exception {
        BackendServer server = Backend.start();
        int buyer = logIn(register());
        int author = newAuthor("订单店");
        JSONObject product = product(author, "订单店的讲义", 2);
        JSONObject unpaid = order(author, buyer, product, 16);
        JSONObject cancelled = order(author, buyer, product, 18);
        Activity orders = tile("我的订单");
        ViewPager pager = orders.findViewById(R.id.viewpager);
        see(pager, unpaid.getString("order_code"));

        tapIn(pager, unpaid.getString("order_code"), R.id.modify_price_tv);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("25.5");
        tapInDialog("确定");
        awaitToast("修改成功");
        see(pager, "25.5");
        // The new price is stored as change_total_amount, leaving total_amount as seeded.
        assertEquals(25.5, server.store.find("orders", "order_id", unpaid.get("order_id")).getDoubleValue("change_total_amount"), 0);

        tapIn(pager, unpaid.getString("order_code"), R.id.user_head_iv);
        // Tapping the buyer's avatar starts chat with the buyer's user id.
        assertEquals(String.valueOf(buyer), Backend.nextStarted().getStringExtra("peer_id"));

        pager.setCurrentItem(4);
        see(pager, cancelled.getString("order_code"));
        tapIn(pager, cancelled.getString("order_code"), R.id.delete_tv);
        tapInDialog("确定");
        awaitToast("删除成功");
        // Deleting a cancelled order sets author_deleted on the row instead of removing it from
        // the store.
        assertTrue(cancelled.getBooleanValue("author_deleted"));
    }


    /**
     * Seeds products in the three review states, shows the failure reason of the failed one, opens
     * it for republishing and deletes the approved one.
     */
    @Test
    public void ownProductsByReviewStateDeleteSeeWhyOneFailedAndEdit() throws Exception {
        int author = newAuthor("产品店");
        product(author, "审核中的讲义", 1);
        JSONObject approved = product(author, "已发布的讲义", 2);
        JSONObject failed = product(author, "未通过的讲义", 3);
        // The failure reason put on the row is what the dialog behind the fail icon shows.
        failed.put("review_result", "封面不清晰");
        Activity products = tile("知识产品");
        ViewPager pager = products.findViewById(R.id.viewpager);
        see(pager, "审核中的讲义", "已发布的讲义", "未通过的讲义");

        tapIn(pager, "未通过的讲义", R.id.post_fail_iv);
        awaitDialog("封面不清晰");
        tapInDialog("确定");
        tapIn(pager, "未通过的讲义", R.id.republish_tv);
        Intent edit = Backend.nextStarted();
        assertEquals(ProductPublishActivity.class.getName(), edit.getComponent().getClassName());
        // The publish screen is opened for editing, carrying the failed product's id.
        assertEquals(failed.getIntValue("product_id"), edit.getIntExtra("product_id", 0));

        pager.setCurrentItem(1);
        tapIn(pager, "已发布的讲义", R.id.delete_tv);
        tapInDialog("确定");
        awaitToast("删除成功");
        assertFalse(shows(pager, "已发布的讲义"));
        // Deleting an approved product clears its enable flag; the row stays in the store but
        // drops out of the list.
        assertFalse(approved.getBooleanValue("enable"));
    }


    /**
     * Publishes an article product through the publish form, checks it goes to review, approves it
     * on the backend, finds it through the product API and edits its price.
     */
    @Test
    public void publishAnArticleProductThenItIsReviewedListedAndEdited() throws Exception {
        BackendServer server = Backend.start();
        newAuthor("发布店");
        Activity products = tile("知识产品");
        tap(products.findViewById(R.id.bottom_layout));
        Activity publish = next(products, ProductPublishActivity.class);
        tap(publish.findViewById(R.id.type_tv));
        // The type dialog opens with the article row marked.
        assertTrue(typeMarked(R.id.article_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.audio_layout));
        assertTrue(shows(publish.findViewById(R.id.type_tv), "音频"));
        // Switching to audio hides the article sample section, and the upload entry then opens the
        // audio picker.
        assertEquals(View.GONE, publish.findViewById(R.id.article_sample_content_layout).getVisibility());
        tap(publish.findViewById(R.id.upload_layout));
        assertEquals(AudioSelectActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());
        tap(publish.findViewById(R.id.type_tv));
        assertTrue(typeMarked(R.id.audio_layout) && !typeMarked(R.id.article_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.article_layout));
        type(publish, R.id.title_et, "新发布的讲义");
        type(publish, R.id.subtitle_et, "三千字");
        type(publish, R.id.price_et, "12.5");
        type(publish, R.id.article_length_et, "3000");
        // answer taps the entry and hands back its result, as category, region and intro pickers
        // would.
        answer(publish, R.id.category_choose_layout, new Intent().putParcelableArrayListExtra("tags_list_key",
                new ArrayList<>(Collections.singletonList(new TagSelected(1, "教育", 101, "考研")))));
        Region.DataBean region = new Region.DataBean();
        region.setRegion_code("110101");
        region.setRegion_name("东城区");
        answer(publish, R.id.area_choose_layout, new Intent().putExtra("bean", region));
        answer(publish, R.id.product_intro_layout, new Intent().putExtra("content", "考研讲义一份"));
        pickImage(publish, publish.findViewById(R.id.cover_layout));
        tap(publish.findViewById(R.id.ok_btn));
        // With a cover but no intro image the form is refused on the device with a toast.
        assertEquals("请上传介绍图片", toast());
        ViewGroup photos = publish.findViewById(R.id.photo_layout);
        // The photo slot is added after pending work, so the test waits for a first child to pick
        // into.
        Backend.await(() -> photos.getChildCount() > 0);
        pickImage(publish, photos.getChildAt(0));
        answer(publish, R.id.upload_layout, new Intent().putExtra("document", document("讲义.txt")));
        answer(publish, R.id.sample_upload_layout, new Intent().putExtra("document", document("试读.txt")));
        TextView agreement = publish.findViewById(R.id.agreement_tv);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        assertEquals(AgreementActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());
        tap(publish.findViewById(R.id.ok_btn));
        awaitDialog("发布成功");
        tapInDialog("确定");
        Activity mine = next(publish, AuthorProductActivity.class);
        ViewPager pager = mine.findViewById(R.id.viewpager);
        see(pager, "新发布的讲义");
        JSONObject p = server.store.find("products", "title", "新发布的讲义");
        // A newly published product is stored in state 1, the review state.
        assertEquals(1, p.getIntValue("state"));
        assertTrue(p.getJSONObject("content_resource").getString("file_url").contains("/cos/"));

        // Approves the product straight on the store so it can be listed.
        AuthorRoutes.review(server.store, p.getIntValue("product_id"), true, null);
        Map<String, Object> query = new HashMap<>();
        query.put("title", "新发布的讲义");
        // Queries the product API by title through the app's own client and reads the first
        // result.
        Products listed = ApiClient.getInstance().getApiService().getProducts(query).blockingFirst();
        assertEquals("新发布的讲义", listed.getData().getProducts().get(0).getTitle());

        tap(mine.findViewById(R.id.bottom_layout));
        // The bottom bar's intent is consumed and dropped; the edit screen is launched by hand
        // with the product id instead.
        Backend.nextStarted();
        Activity edit = Backend.launch(new Intent(mine, ProductPublishActivity.class).putExtra("product_id", p.getIntValue("product_id")));
        Backend.await(() -> shows(edit.findViewById(R.id.title_et), "新发布的讲义"));
        type(edit, R.id.price_et, "15");
        tap(edit.findViewById(R.id.ok_btn));
        awaitDialog("编辑成功");
        assertEquals(15.0, p.getDoubleValue("price"), 0);
        // The assertion expects state 1 again after the edit.
        assertEquals(1, p.getIntValue("state"));
    }

    /** In the publish screen's type dialog, the row's check mark shows. */
    private static boolean typeMarked(int rowId) {
        // The row's second child is its check mark, so a visible second child means the row is
        // marked.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(rowId)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    // ---- helpers (AuthorShopTest uses them too) ----

    /** Registers a new user through the backend; answers the phone number (password 123456). */
    static String register() throws Exception {
        // The phone is "137" plus the store's next id padded to eight digits, e.g. id 42 gives
        // "13700000042"; ids from the same counter keep phones distinct. The user name is "u" plus
        // the phone and the password is sent as its SHA-1.
        String phone = "137" + String.format("%08d", Backend.start().store.newId());
        ApiClient.getInstance().getApiService().userRegister(
                new UserRegisterBody("u" + phone, phone, CommonUtil.getSha1("123456"))).blockingFirst();
        return phone;
    }

    /** A new user whose application the administrator approved, logged in; answers the author id. */
    static int newAuthor(String shopName) throws Exception {
        // Registers and logs in, seeds an application with the shop name, a "<name>的简介" summary
        // and a seed logo, approves it, then logs in again so the client reads the approved state;
        // the author id is taken from the Constants field that login fills. The name is pasted
        // into single-quoted JSON, so a quote in it breaks the parse.
        BackendServer server = Backend.start();
        String phone = register();
        int uid = logIn(phone);
        record("author_identifications", "{'user_id':" + uid + ",'shop_name':'" + shopName + "','shop_summary':'" + shopName
                + "的简介','shop_logo_image':{'small_file_url':'" + server.url() + "/cos/seed/logo.png'}}");
        AuthorRoutes.approve(server.store, uid);
        logIn(phone);
        return Constants.AUTHOR_ID;
    }

    /** A record added to a table of the backend, from single-quoted JSON. */
    static JSONObject record(String table, String json) throws Exception {
        // Fastjson accepts the single-quoted JSON these tests write.
        JSONObject r = JSON.parseObject(json);
        Store st = Backend.start().store;
        // Adds under the store's monitor, so the add does not interleave with other code holding
        // the same lock.
        synchronized (st) {
            st.table(table).add(r);
        }
        // Returns the very object added, so callers' later puts change what the backend serves.
        return r;
    }

    /** A product of the author in the given review state (1 reviewing, 2 approved, 3 failed). */
    static JSONObject product(int authorId, String title, int state) throws Exception {
        BackendServer server = Backend.start();
        // Fills every field the list rows read with fixed values; the id, owner, state and time
        // are put afterwards on the stored object.
        JSONObject p = record("products", "{'title':'" + title + "','subtitle':'副标题','summary':'简介','file_type_code':4,'price':9.9,"
                + "'region_code':'110101','merger_name':'北京市,北京市,东城区','sale_count':0,'file_length':100,'enable':true,"
                + "'tags':[{'tag_type_code':1,'tag_type_name':'教育','child_tags':[{'tag_code':101,'tag_name':'考研'}]}],"
                + "'images':{'small_file_url':'" + server.url() + "/cos/seed/cover.png'}}");
        p.put("product_id", server.store.newId());
        p.put("author_id", authorId);
        // Author id and shop id are set to the same value.
        p.put("shop_id", authorId);
        p.put("state", state);
        // pub_time is the current wall clock time, in milliseconds.
        p.put("pub_time", System.currentTimeMillis());
        return p;
    }

    /** An order of the buyer for one product of the author, in the given state (16 unpaid, 18 cancelled ...). */
    static JSONObject order(int authorId, int buyer, JSONObject product, int state) throws Exception {
        // The new id is used both as order_id and, after "OD", as order_code, so tests can find
        // the order's row by its code.
        int id = Backend.start().store.newId();
        // The single product line takes the order's state too, and its id, title and price from
        // the given product.
        JSONObject o = record("orders", "{'order_code':'OD" + id + "','order_state_code':" + state + ",'order_time':" + System.currentTimeMillis()
                + ",'total_amount':" + product.get("price") + ",'change_total_amount':0,'products':[{'id':" + product.get("product_id")
                + ",'title':'" + product.get("title") + "','price':" + product.get("price") + ",'file_type_code':4,'product_order_state':" + state + "}]}");
        o.put("order_id", id);
        o.put("author_id", authorId);
        o.put("shop_id", authorId);
        o.put("user_id", buyer);
        // Tags and images are the product's own objects, copied in after parsing rather than
        // pasted into the JSON.
        o.getJSONArray("products").getJSONObject(0).put("tags", product.get("tags"));
        o.getJSONArray("products").getJSONObject(0).put("images", product.get("images"));
        return o;
    }

    /** Logs in through the backend and keeps what the login screen keeps; answers the user id. */
    static int logIn(String phone) throws Exception {
        // Uses the same password register sets.
        return Backend.logIn(phone, "123456");
    }

    /** The app from its start, on the Mine tab, its user info loaded. */
    static Activity mine() throws Exception {
        // Launches the app's first screen and switches to the Mine tab.
        Activity main = Backend.launch(null);
        main.findViewById(R.id.my_layout).performClick();
        // Waits until no text under the name view is empty, the sign that user info has loaded.
        Backend.await(() -> !Backend.texts(main.findViewById(R.id.name_tv)).contains(""));
        return main;
    }

    /** From the start to the screen an author tile of the Mine tab opens. */
    static Activity tile(String name) throws Exception {
        Activity main = mine();
        // The author tiles load after the tab, so the tile must be present before it can be
        // tapped.
        Backend.await(() -> Backend.texts(main.findViewById(R.id.author_tabs_recyclerview)).contains(name));
        Backend.tapRow(main, R.id.author_tabs_recyclerview, name);
        // The tile only starts an activity; launching that intent gives the screen to test.
        return Backend.launch(Backend.nextStarted());
    }

    /** The screen the activity started next, which must be of the given class, started as the app starts it. */
    static Activity next(Activity from, Class<? extends Activity> cls) throws Exception {
        // Waits until the previous tap has queued an activity, then consumes it, fails if it is of
        // another class and launches it.
        Backend.await(() -> peekStarted() != null);
        Intent intent = Backend.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Backend.launch(intent);
    }

    static Intent peekStarted() {
        // Looks at the queued intent without consuming it, so a later nextStarted still gets it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Taps a view a moment after the last tap (the screens drop a second start of one target within 500 ms, a second submit within 1 s). */
    static void tap(View view) {
        // Advances the main looper by 1100 ms first, enough to clear both the 500 ms and the 1 s
        // guards; performClick must report a handled click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(view.performClick());
    }

    /** Taps the view as a finger does: a touch at its place on the screen, through the window. */
    static void touch(Activity activity, View view) {
        // Like tap, the looper is advanced first so the screen's double-tap guard lets this touch
        // through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates, e.g. a 40×40 view at (300, 20) is
        // touched at (320, 40).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // Down and up at the same point, 50 ms apart, sent through the decor view so the window's
        // own touch handling decides the target.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the view with the id inside the row (of any list under root) that shows the text. */
    static void tapIn(View root, String rowText, int id) {
        // For each visible view with the id, walks up from that view (itself first) towards root
        // and taps it at the first level that shows the text.
        for (View v : views(root, v -> v.getId() == id)) {
            for (View p = v; p != root && p.getParent() instanceof View; p = (View) p.getParent()) {
                if (shows(p, rowText)) {
                    tap(v);
                    return;
                }
            }
        }
        // The failure lists every text under root.
        throw new AssertionError("no " + rowText + " row with the view in " + Backend.texts(root));
    }

    /** The visible views under view that pass the test, in order. */
    static List<View> views(View view, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        // Walks in pre-order; a view that is not VISIBLE is neither matched nor searched, so a
        // hidden page or dialog part is skipped whole.
        if (view.getVisibility() == View.VISIBLE && test.test(view)) {
            out.add(view);
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) view).getChildAt(i), test));
        }
        return out;
    }

    /**
     * Sets the text directly without focus or taps; the id must belong to an EditText or the cast
     * fails.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the trigger and answers the image picker it opens with a picked PNG file. */
    static void pickImage(Activity activity, View trigger) throws Exception {
        // nanoTime keeps names distinct, which matters because Files.copy fails if the file
        // already exists; the PNG is a resource next to BackendServer.
        File file = new File(Environment.getExternalStorageDirectory(), "picked" + System.nanoTime() + ".png");
        file.getParentFile().mkdirs();
        Files.copy(BackendServer.class.getResourceAsStream("placeholder.png"), file.toPath());
        tap(trigger);
        // The picker is never launched; its result is handed back with the file's Uri as data.
        shadowOf(activity).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The predicate never holds, so the looper runs for the whole bound while the picked image
        // is handled.
        Backend.idleUntil(() -> false, 5);
    }

    /** Taps the view with the id and answers the screen it opens with the result data (what a picker returns). */
    static void answer(Activity activity, int id, Intent data) throws Exception {
        tap(activity.findViewById(id));
        // The started intent is consumed here and used as the request the result answers.
        shadowOf(activity).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, data);
        Backend.idleUntil(() -> false, 3);
    }

    /** A picked document: a small text file on the device's storage. */
    static Document document(String name) throws Exception {
        // The nanoTime prefix keeps file names distinct while the title stays the given name.
        File file = new File(Environment.getExternalStorageDirectory(), System.nanoTime() + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("《" + name + "》正文").getBytes(StandardCharsets.UTF_8));
        Document d = new Document();
        d.setTitle(name);
        d.setPath(file.getPath());
        // The size is read after writing, so it matches the file's UTF-8 byte length.
        d.setSize(file.length());
        return d;
    }

    /** The text of the latest toast (ToastUtil's own view). */
    static String toast() throws Exception {
        // Lets pending work run first, then reads the latest toast; returns null when none has
        // been shown.
        Backend.idleUntil(() -> false, 3);
        Toast t = ShadowToast.getLatestToast();
        // The app's toasts use their own layout, so the text is read from its toast_tv.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Waits for a toast with the text. */
    static void awaitToast(String text) throws Exception {
        // Passes only when the latest toast has exactly this text.
        Backend.await(() -> {
            Toast t = ShadowToast.getLatestToast();
            return t != null && text.equals(((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString());
        });
    }

    /** Waits for a dialog that shows the text. */
    static void awaitDialog(String text) throws Exception {
        // The text may be anywhere in the dialog's window and only needs to be contained, as shows
        // checks it.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Taps the text in the latest dialog (TipDialog's sure_tv "确定", an AlertDialog's item). */
    static void tapInDialog(String text) throws Exception {
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On failure the message names the dialog and every text it shows.
        assertTrue(dialog + " " + Backend.texts(dialog.getWindow().getDecorView()), tapText(dialog.getWindow().getDecorView(), text));
        Backend.idleUntil(() -> false, 3);
    }

    /** Taps the first visible view showing the text, or its nearest clickable parent. */
    static boolean tapText(View view, String text) {
        // A hidden view and everything under it are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            // Climbs to the nearest clickable ancestor, since the text view in a dialog row is
            // often not the view with the listener.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            // Reports the text as found whether or not the click was handled, so the search stops
            // at the first match.
            return v.performClick() || true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the view shows all the texts; on a time-out tells what it shows. */
    static void see(View view, String... texts) throws Exception {
        // Polls until every text is shown or the bound of 500 runs out, then fails listing what
        // the view does show.
        if (!Backend.idleUntil(() -> shows(view, texts), 500)) {
            throw new AssertionError("no " + Arrays.asList(texts) + " in " + Backend.texts(view));
        }
    }

    /** The view shows each text, as a whole text or part of one. */
    static boolean shows(View view, String... texts) {
        // Joining with newlines means one expected text cannot match across the end of one view's
        // text and the start of the next.
        String all = String.join("\n", Backend.texts(view));
        for (String t : texts) {
            if (!all.contains(t)) {
                return false;
            }
        }
        return true;
    }
}

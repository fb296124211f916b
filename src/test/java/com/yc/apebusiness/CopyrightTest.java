package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yc.apebusiness.data.bean.TagSelected;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The copyright center, detail, likes and reviews, grants, my copyrights, publish, edit and authorize. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CopyrightTest {

    @Test
    public void browseFilterSearchAndPage() throws Exception {
        // start() hands back the one shared server, so the test can seed and restore rows in its
        // store directly.
        BackendServer server = Backend.start();
        // launch(null) closes screens left by earlier tests and follows the hand-off chain, so
        // main is the home screen that stays showing.
        Activity main = Backend.launch(null);
        main.findViewById(R.id.copy_right_tv).performClick();
        Activity center = open(Backend.nextStarted());
        Backend.await(() -> shows(center, "考研数学复习笔记"));
        assertTrue(shows(center, "英语晨读美文"));
        assertFalse(shows(center, "旅行随笔集"));

        // Each filter opens a popup, and pick waits for the option to bind before tapping it.
        center.findViewById(R.id.copy_right_type_layout).performClick();
        pick("公有版权");
        // The wait needs a row of the new filter to appear and a row it excludes to disappear, so
        // a list that has not refreshed yet cannot pass.
        Backend.await(() -> shows(center, "程序员成长手记") && !shows(center, "考研数学复习笔记"));
        center.findViewById(R.id.copy_right_type_layout).performClick();
        // Resetting to the all option must bring both titles back before the next filter is tried,
        // which shows the previous filter was cleared.
        pick("全部类型");
        Backend.await(() -> shows(center, "考研数学复习笔记") && shows(center, "程序员成长手记"));
        center.findViewById(R.id.product_type_layout).performClick();
        pick("诗词歌赋散文");
        Backend.await(() -> shows(center, "英语晨读美文") && !shows(center, "程序员成长手记"));
        center.findViewById(R.id.product_type_layout).performClick();
        pick("全部类型");
        Backend.await(() -> shows(center, "考研数学复习笔记") && shows(center, "程序员成长手记"));

        // rows is the live backing list of the table, so rows added to it are seen by the server
        // without any other call.
        List<JSONObject> rows = server.store.table("copyrights");
        // The server thread reads the store concurrently, so the list is changed only while
        // holding the store's lock.
        synchronized (server.store) {
            for (int i = 0; i < 11; i++) {
                // Each row is a clone of row 903, so every field the screens read is present, with
                // an id from newId. create_time i sets the order: the test expects the i=10 row
                // before paging and the i=0 row only after a load-more.
                JSONObject r = (JSONObject) server.store.find("copyrights", "copyright_id", 903).clone();
                r.put("copyright_id", server.store.newId());
                r.put("product_name", "分页样本" + i);
                r.put("create_time", i);
                rows.add(r);
            }
        }
        // The finally block drops the seeded rows by their name prefix even when an assertion
        // fails, so later tests see the original table.
        try {
            ((EditText) center.findViewById(R.id.search_et)).setText("分页样本");
            center.findViewById(R.id.search_iv).performClick();
            // Waiting for an unrelated title to vanish confirms the search result replaced the
            // unfiltered list.
            Backend.await(() -> shows(center, "分页样本10") && !shows(center, "英语晨读美文"));
            RecyclerView list = center.findViewById(R.id.recyclerview);
            // Scrolling to the last row lets the adapter ask for the next page.
            list.scrollToPosition(10);
            // The second page's rows, not the item count, which counts the load-more footer too.
            Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 11);
            // The second scroll runs after the new rows arrived, so the i=0 row is laid out; texts
            // sees only attached, visible views.
            list.scrollToPosition(10);
            Backend.await(() -> shows(center, "分页样本0"));
        } finally {
            synchronized (server.store) {
                rows.removeIf(r -> r.getString("product_name").startsWith("分页样本"));
            }
        }
    }

    @Test
    public void detailWithInfoAndIntro() throws Exception {
        // Before logIn, the detail is expected to show the login prompt and not the grant list, so
        // the publisher name is absent.
        Activity guest = openDetail("考研数学复习笔记");
        Backend.await(() -> shows(guest, "知识小铺"));
        assertTrue(shows(guest, "登录后查看"));
        assertFalse(shows(guest, "北京某出版社"));

        BackendServer server = Backend.start();
        synchronized (server.store) {
            // 复制权 2026-06-01..2027-05-31 beside 保护作品完整权 2025; 摄制权 ends 2025-04-30, 放映权 2025-02-28 (noon UTC)
            server.store.find("copyrights", "copyright_id", 901).getJSONObject("copyright_publish").putAll(JSONObject.parseObject(
                    "{'copy_user':'乙音像公司','copy_begin_time':1780315200000,'copy_end_time':1811764800000,'protect_user':'甲出版社',"
                    + "'protect_begin_time':1735732800000,'protect_end_time':1767182400000,'produce_user':'丁影视',"
                    + "'produce_begin_time':1743508800000,'produce_end_time':1746014400000,'project_end_time':1740744000000}"));
        }
        // logIn fills Constants and the saved keys first, and openDetail then relaunches the app
        // so it reads them.
        logIn("13900000003");
        Activity detail = openDetail("考研数学复习笔记");
        Backend.await(() -> shows(detail, "北京某出版社"));
        assertTrue(shows(detail, "私有版权"));
        assertTrue(shows(detail, "教育-考研"));
        assertTrue(shows(detail, "已评论"));
        detail.findViewById(R.id.copy_right_info_more_tv).performClick();
        Activity info = open(Backend.nextStarted());
        assertTrue(shows(info, "猿知识出版社"));
        List<String> rows = new ArrayList<>();
        // The four fields are read in a fixed order, so the list comparison also checks which
        // field shows which value.
        for (int id : new int[]{R.id.copy_owner_tv, R.id.copy_begin_time_tv, R.id.copy_end_time_tv, R.id.filming_end_time_tv}) {
            rows.add(((TextView) info.findViewById(id)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("乙音像公司", "2026-06-01", "2027-05-31", "2025-04-30"), rows);
        // The info screen's intent was already taken at the step before, so the next recorded
        // intent is the introduction screen's.
        detail.findViewById(R.id.intro_detail_tv).performClick();
        assertTrue(shows(open(Backend.nextStarted()), "考研数学高数、线代、概率重点笔记。（详细介绍）"));
    }

    @Test
    public void likeEvaluateAndReadAllEvaluations() throws Exception {
        logIn("13900000003");
        Activity detail = openDetail("程序员成长手记");
        // Waiting for the zero count makes the tap act on the loaded state and not on a
        // placeholder.
        Backend.await(() -> shows(detail, "点赞(0)"));
        detail.findViewById(R.id.like_layout).performClick();
        // The label and the count both change, so this checks the backend's count and the liked
        // state together.
        Backend.await(() -> shows(detail, "已点赞(1)"));

        detail.findViewById(R.id.evaluate_tv).performClick();
        Intent started = Backend.nextStarted();
        Activity evaluate = open(started);
        // An empty submit must stop at a validation toast; toast() reads the text of ToastUtil's
        // own view.
        evaluate.findViewById(R.id.ok_btn).performClick();
        assertEquals("请输入评论内容", toast());
        ((EditText) evaluate.findViewById(R.id.content_et)).setText("合作方式写得很清楚");
        evaluate.findViewById(R.id.ok_btn).performClick();
        // The evaluate screen finishes only after the submit, so the success toast is read after
        // that.
        Backend.await(evaluate::isFinishing);
        assertEquals("评论成功，待审核", toast());
        // The result is passed by hand, and the detail is then expected to mark itself as already
        // reviewed.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(shows(detail, "已评论"));
        // A freshly opened detail must list the new review, which shows it was stored by the
        // backend.
        Activity again = openDetail("程序员成长手记");
        Backend.await(() -> shows(again, "合作方式写得很清楚"));

        Activity first = openDetail("考研数学复习笔记");
        // The link to all evaluations appears only once the detail's reviews have loaded.
        Backend.await(() -> shows(first, "查看全部评价"));
        first.findViewById(R.id.evaluation_all_tv).performClick();
        Activity all = open(Backend.nextStarted());
        Backend.await(() -> shows(all, "推荐给同学了。"));
        assertTrue(shows(all, "笔记条理清楚，很有帮助。"));
        // The full list is expected to include a reply as well as the reviews.
        assertTrue(shows(all, "谢谢支持！"));
    }

    @Test
    public void allAuthorizationsOfACopyright() throws Exception {
        logIn("13900000003");
        Activity detail = openDetail("考研数学复习笔记");
        // The link to all grants appears only after the grant list has loaded.
        Backend.await(() -> shows(detail, "查看全部"));
        detail.findViewById(R.id.authorize_all_tv).performClick();
        Activity all = open(Backend.nextStarted());
        Backend.await(() -> shows(all, "北京某出版社"));
        assertTrue(shows(all, "某音频平台"));
    }

    @Test
    public void myCopyrightsByStateDeleteAndSearch() throws Exception {
        // This account is an author, which openMine needs for its tile.
        logIn("13900000001");
        Activity mine = openMine();
        Backend.await(() -> pageShows(mine, "旅行随笔集"));
        assertTrue(pageShows(mine, "考研数学复习笔记"));
        assertFalse(pageShows(mine, "英语晨读美文"));
        // page() reads the fragment of the tab now selected, so the wait sees the list of the tab
        // just tapped.
        tapText(mine.findViewById(R.id.indicator), "审核中");
        Backend.await(() -> pageShows(mine, "旅行随笔集") && !pageShows(mine, "考研数学复习笔记"));

        tapText(mine.findViewById(R.id.indicator), "发布失败");
        Backend.await(() -> pageShows(mine, "家常菜谱大全"));
        // row() scopes the later lookups to the one row showing this title, as every row has the
        // same button ids.
        View row = row(page(mine), "家常菜谱大全");
        row.findViewById(R.id.publish_fail_iv).performClick();
        // The failure icon opens a dialog that shows the backend's stated reason.
        assertTrue(Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("封面图片不清晰"));
        ShadowDialog.getLatestDialog().dismiss();
        row.findViewById(R.id.delete_tv).performClick();
        // The delete tap opens a confirm dialog, and only its sure_tv sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        Backend.await(() -> !pageShows(mine, "家常菜谱大全"));
        assertEquals("删除成功", toast());

        tapText(mine.findViewById(R.id.indicator), "已发布");
        // The search icon starts a separate search screen; its search is expected to match by part
        // of the title.
        mine.findViewById(R.id.search_iv).performClick();
        Activity search = open(Backend.nextStarted());
        ((EditText) search.findViewById(R.id.search_et)).setText("程序员");
        search.findViewById(R.id.search_iv).performClick();
        Backend.await(() -> shows(search, "程序员成长手记"));
        assertFalse(shows(search, "考研数学复习笔记"));
    }

    /** From the start: the Mine tab, its author tile 我的版权 (logged in as an author). */
    static Activity openMine() throws Exception {
        Activity main = Backend.launch(null);
        main.findViewById(R.id.my_layout).performClick();
        // The author tiles fill after the Mine tab loads, so tapRow waits for the tile first.
        Backend.await(() -> Backend.texts(main.findViewById(R.id.author_tabs_recyclerview)).contains("我的版权"));
        Backend.tapRow(main, R.id.author_tabs_recyclerview, "我的版权");
        return open(Backend.nextStarted());
    }

    /** The tab page showing in a screen's view pager. */
    static View page(Activity activity) {
        // The lookup expects the pager adapter's fragment tag scheme of pager id and position, and
        // it finds only fragments already added.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()).getView();
    }

    static boolean pageShows(Activity activity, String text) {
        return Backend.texts(page(activity)).contains(text);
    }

    /** The list row (under any list in view) that shows text. */
    static View row(View view, String text) {
        // A view whose parent is a RecyclerView is a row. It is checked before its children, so
        // the outermost matching row is returned. The search is depth first, and it answers null
        // when no row matches.
        if (view.getParent() instanceof RecyclerView && Backend.texts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text view showing text under view. */
    static void tapText(View view, String text) {
        // An exact text match is tapped; visibility is not checked here, unlike in Backend.texts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return;
        }
        // The loop goes on after a child tapped, so each matching text view under view gets
        // tapped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void publishStepByStep() throws Exception {
        logIn("13900000001");
        Activity mine = openMine();
        // The bottom button opens a sheet of publishing choices, and the chosen one starts the
        // step screen.
        mine.findViewById(R.id.bottom_layout).performClick();
        choose("作品已出版");
        Activity step = open(Backend.nextStarted());
        TextView next = step.findViewById(R.id.next_btn);
        // Next stays disabled until the check_iv agreement is ticked.
        assertFalse(next.isEnabled());
        step.findViewById(R.id.check_iv).performClick();
        next.performClick();

        step.findViewById(R.id.cover_layout).performClick();
        // Each picker is answered without being built: the step gets a RESULT_OK intent carrying a
        // file Uri.
        answer(step, Backend.nextStarted(), new Intent().setData(Uri.fromFile(file("cover.png"))));
        ((EditText) step.findViewById(R.id.name_et)).setText("算法图解笔记");
        step.findViewById(R.id.product_intro_layout).performClick();
        answer(step, Backend.nextStarted(), new Intent().putExtra("content", "常用算法的图解。"));
        step.findViewById(R.id.product_type_layout).performClick();
        // The intent is kept, as the type screen's answer must go back through receiveResult with
        // the same intent.
        Intent started = Backend.nextStarted();
        Activity types = open(started);
        Backend.await(() -> shows(types, "科技创新成果"));
        tap(types.findViewById(R.id.recyclerview), "科技创新成果");
        answer(step, started, shadowOf(types).getResultIntent());
        step.findViewById(R.id.product_category_layout).performClick();
        // The category picker is never opened; its answer is built here as one TagSelected list.
        ArrayList<TagSelected> tags = new ArrayList<>(Collections.singletonList(new TagSelected(1, "教育", 103, "编程")));
        answer(step, Backend.nextStarted(), new Intent().putParcelableArrayListExtra("tags_list_key", tags));
        ((EditText) step.findViewById(R.id.commend_et)).setText("图解入门");
        step.findViewById(R.id.has_product_rb).performClick();
        step.findViewById(R.id.product_layout).performClick();
        Intent select = Backend.nextStarted();
        Activity products = open(select);
        RecyclerView productList = products.findViewById(R.id.recyclerview);
        // Rows load from the backend, so the first title is read only once a row exists, and the
        // step must then show it.
        Backend.await(() -> productList.getChildCount() > 0);
        String product = ((TextView) productList.getChildAt(0).findViewById(R.id.title_tv)).getText().toString();
        productList.getChildAt(0).performClick();
        products.findViewById(R.id.ok_btn).performClick();
        answer(step, select, shadowOf(products).getResultIntent());
        assertTrue(shows(step, product));
        // Next is still disabled without a keyword, and it turns enabled as soon as the keyword
        // text is set.
        assertFalse(next.isEnabled());
        ((EditText) step.findViewById(R.id.keyword_et)).setText("算法");
        assertTrue(next.isEnabled());
        next.performClick();

        step.findViewById(R.id.copy_right_reserved_layout).performClick();
        choose("本人");
        ((EditText) step.findViewById(R.id.copy_right_owner_et)).setText("知识小铺");
        step.findViewById(R.id.copy_right_type_layout).performClick();
        choose("私有版权");
        step.findViewById(R.id.copyright_declare_layout).performClick();
        answer(step, Backend.nextStarted(), new Intent().putExtra("content", "版权所有，翻印必究。"));
        step.findViewById(R.id.file_layout).performClick();
        answer(step, Backend.nextStarted(), new Intent().setData(Uri.fromFile(file("copyright.txt"))));
        // The chosen file appears in the file list once the step has handled it; the wait checks
        // for its extension only.
        Backend.await(() -> Backend.texts(step.findViewById(R.id.file_recycler_view)).toString().contains(".txt"));
        next.performClick();

        // On the last step the next button becomes the submit button.
        assertEquals("提交信息", next.getText().toString());
        ((EditText) step.findViewById(R.id.phone_et)).setText("13900000001");
        next.performClick();
        Backend.await(() -> shows(step, "版权信息已提交，等待审核"));
        // The mine screen built earlier is still live, and it must list the new submission.
        Backend.await(() -> pageShows(mine, "算法图解笔记"));
    }

    @Test
    public void editACopyright() throws Exception {
        // This author owns the title edited below.
        logIn("13900000002");
        Activity mine = openMine();
        Backend.await(() -> pageShows(mine, "英语语法手册"));
        row(page(mine), "英语语法手册").findViewById(R.id.edit_tv).performClick();
        Activity edit = open(Backend.nextStarted());
        EditText name = edit.findViewById(R.id.name_et);
        // The edit form fills from the backend, so the name is awaited before it is cleared.
        Backend.await(() -> "英语语法手册".equals(name.getText().toString()));
        assertTrue(shows(edit, "教育-英语"));
        name.setText("");
        edit.findViewById(R.id.publish_btn).performClick();
        // An empty name stops at a validation toast, before any request is sent.
        assertEquals("请输入作品名称", toast());
        name.setText("英语语法速查手册");
        edit.findViewById(R.id.publish_btn).performClick();
        Backend.await(edit::isFinishing);
        assertEquals("编辑成功", toast());
        Activity reviewing = open(Backend.nextStarted());
        Backend.await(() -> pageShows(reviewing, "英语语法速查手册"));
        assertTrue(pageShows(reviewing, "审核中"));
    }

    @Test
    public void authorizeACopyright() throws Exception {
        logIn("13900000001");
        Activity mine = openMine();
        tapText(mine.findViewById(R.id.indicator), "已发布");
        Backend.await(() -> pageShows(mine, "程序员成长手记"));
        row(page(mine), "程序员成长手记").findViewById(R.id.auth_tv).performClick();
        Activity grants = open(Backend.nextStarted());
        grants.findViewById(R.id.add_tv).performClick();
        Intent started = Backend.nextStarted();
        Activity add = open(started);
        add.findViewById(R.id.publish_btn).performClick();
        // Submitting with no grantee name stops at a validation toast.
        assertEquals("请输入被授权人名称", toast());
        ((EditText) add.findViewById(R.id.auth_name_et)).setText("某视频网站");
        for (int id : new int[]{R.id.auth_time_layout, R.id.start_time_layout, R.id.end_time_layout}) {
            add.findViewById(id).performClick();
            // Each time layout opens a date dialog, and its positive button takes the date shown.
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waiting for the dialog to close keeps getLatestDialog from returning the old picker
            // on the next round.
            Backend.await(() -> !picker.isShowing());
        }
        add.findViewById(R.id.publish_btn).performClick();
        Backend.await(add::isFinishing);
        // The add screen's own result code is passed on, which lets the grants screen reload its
        // list.
        shadowOf(grants).receiveResult(started, shadowOf(add).getResultCode(), null);
        Backend.await(() -> shows(grants, "某视频网站"));

        tap(grants.findViewById(R.id.recyclerview), "某视频网站");
        started = Backend.nextStarted();
        Activity detail = open(started);
        EditText name = detail.findViewById(R.id.auth_name_et);
        Backend.await(() -> "某视频网站".equals(name.getText().toString()));
        name.setText("某音乐网站");
        detail.findViewById(R.id.save_btn).performClick();
        // The detail screen stays open after saving, so the wait is for its toast.
        Backend.await(() -> "保存成功".equals(toast()));
        shadowOf(grants).receiveResult(started, shadowOf(detail).getResultCode(), null);
        Backend.await(() -> shows(grants, "某音乐网站"));

        // openDetail relaunches the app, but the screens built by open are not in Backend's
        // launched list, so grants is not destroyed and is used again below.
        Activity copyright = openDetail("程序员成长手记");
        Backend.await(() -> shows(copyright, "某音乐网站"));

        // The manage button puts the list into selection mode, where tapping a row selects it for
        // delete_btn.
        grants.findViewById(R.id.manager_tv).performClick();
        tap(grants.findViewById(R.id.recyclerview), "某音乐网站");
        grants.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        Backend.await(() -> !shows(grants, "某音乐网站"));
        assertEquals("删除成功", toast());
    }

    /** A file in the device's storage, as a picker hands it over: an image or a text. */
    static File file(String name) throws Exception {
        // The file is placed in external storage as a picker would leave it. Names ending in .png
        // get the bundled placeholder image, and all other names get the sample text.
        // REPLACE_EXISTING lets repeated runs overwrite it.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (InputStream in = CopyrightTest.class.getResourceAsStream("/backend/" + (name.endsWith(".png") ? "placeholder.png" : "sample.txt"))) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** What a picker screen answers to the screen that started it. */
    static void answer(Activity activity, Intent started, Intent data) {
        // Every answer is RESULT_OK, and data is whatever the picker would have returned.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** Taps an item of the bottom sheet of choices showing. */
    static void choose(String item) throws InterruptedException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The wait gives the sheet up to 50 rounds to bind; its result is ignored, as tap throws
        // an AssertionError when the item is missing.
        Backend.idleUntil(() -> Backend.texts(sheet.getWindow().getDecorView()).contains(item), 50);
        tap(sheet.findViewById(R.id.recyclerview), item);
    }

    /** From the start: home, the 版权 shortcut, the copyright center, the row with this name. */
    static Activity openDetail(String name) throws Exception {
        // Each call starts the app over from home, closing screens left by Backend.launch.
        Activity main = Backend.launch(null);
        main.findViewById(R.id.copy_right_tv).performClick();
        Activity center = open(Backend.nextStarted());
        Backend.await(() -> shows(center, name));
        tap(center.findViewById(R.id.recyclerview), name);
        return open(Backend.nextStarted());
    }

    /** Starts the screen the app started (Backend.launch waits for screens that hand on; these stay). */
    static Activity open(Intent intent) throws Exception {
        // setup() runs the screen through its start-up lifecycle. The controller is not kept, so
        // this screen is not closed by a later launch(null).
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The text of the app's last toast (ToastUtil's own view). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Logs in through the backend and keeps the account as LoginActivity does (login is not the job here). */
    static void logIn(String phone) throws Exception {
        // Each seeded account is logged in with the same password.
        Backend.logIn(phone, "123456");
    }

    static boolean shows(Activity activity, String text) {
        // The whole window is searched, so text in any visible view of the screen counts.
        return Backend.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Taps the option with this text in the filter popup showing. */
    static void pick(String text) throws InterruptedException {
        // The filter options show in the latest popup window, and their list binds after it opens.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.idleUntil(() -> Backend.texts(content).contains(text), 50);
        tap(content.findViewById(R.id.option_recyclerview), text);
    }

    /** Taps the row showing text in a list. */
    static void tap(ViewGroup list, String text) {
        // Only the list's direct children, the rows now laid out, are searched, so rows scrolled
        // out of view are never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Backend.texts(list));
    }
}

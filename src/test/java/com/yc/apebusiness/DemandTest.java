/*
 * Drives the app's demand screens end to end under Robolectric, against a replacement of the
 * backend that Backend starts and whose store the tests both read and change. Tests seed what they
 * need by calling the replacement's REST paths directly (demand, contribute, delivered, api), log
 * a seeded account in with login, launch screens with Backend.launch, and hand Backend.await the
 * conditions to wait for. Results are checked on screen (shows, titles, tab, toast) and in the
 * store (stored). Helpers such as pick, tapIn and sure depend on call order: the click that starts
 * a picker or shows a dialog comes first, and only then is nextStarted or the latest dialog read.
 */
package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.ui.activity.CustomizedAllContributionActivity;
import com.yc.apebusiness.ui.activity.CustomizedDeliveryActivity;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.CustomizedPublishActivity;
import com.yc.apebusiness.ui.activity.CustomizedPushActivity;
import com.yc.apebusiness.ui.activity.OrderPayActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ChatActivity;
import com.yc.apebusiness.ui.hierarchy.customized.activity.CustomizedActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.user.activity.UserCustomizedActivity;
import com.yc.apebusiness.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Demands and the user's demand lists, from the start or the screen the app reaches, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DemandTest {

    @Test
    public void browseFilterSearchAndOpenADemand() throws Exception {
        Activity main = Backend.launch(null);
        main.findViewById(R.id.customized_tv).performClick();
        // The intent to the demand list is taken from what the tap started rather than built here,
        // so the main screen's navigation is covered too.
        Intent next = Backend.nextStarted();
        assertEquals(CustomizedActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Backend.launch(next);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The list loads its rows later, so the first check waits for a known demand; the 考研 essay
        // demand is expected to stay out of this public list.
        Backend.await(() -> titles(rows).contains("Java 入门教程文章"));
        assertTrue(titles(rows).contains("面试技巧讲解视频"));
        assertFalse(titles(rows).contains("求一份考研英语作文模板"));
        // Scrolling to the last row asks the list for its next page; with every listed demand
        // already loaded, the footer text 没有更多数据 (no more data) is expected.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Backend.await(() -> shows(list, "没有更多数据"));

        list.findViewById(R.id.type_layout).performClick();
        // The type filter opens a PopupWindow, and its option list is reached through the popup's
        // content view; the 0 passed to tapIn means the option row itself is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapIn(popup.getContentView().findViewById(R.id.option_recyclerview), "音频", 0);
        Backend.await(() -> titles(rows).contains("英语听力材料讲解音频") && !titles(rows).contains("Java 入门教程文章"));

        // Adding the 职场/面试 tag while the audio type is still set leaves no match, so the empty
        // view 暂无数据 is expected.
        pick(list, R.id.category_layout, tags(new TagSelected(3, "职场", 302, "面试")));
        Backend.await(() -> shows(list, "暂无数据"));

        // The popup captured above is reused here, which assumes the screen shows that same
        // PopupWindow again rather than a new one.
        list.findViewById(R.id.type_layout).performClick();
        tapIn(popup.getContentView().findViewById(R.id.option_recyclerview), "全部类型", 0);
        // With the type back to all and the interview tag still set, exactly one demand must
        // remain and the empty view must be gone; the Java search then combines with that tag and
        // again finds nothing.
        Backend.await(() -> titles(rows).equals(Arrays.asList("面试技巧讲解视频")) && !shows(list, "暂无数据"));
        ((TextView) list.findViewById(R.id.search_et)).setText("Java");
        list.findViewById(R.id.search_iv).performClick();
        Backend.await(() -> shows(list, "暂无数据"));

        // An empty tags() answer clears the category and leaves only the search text, so only the
        // Java article matches; tapping it must open the details with its id 805.
        pick(list, R.id.category_layout, tags());
        Backend.await(() -> titles(rows).equals(Arrays.asList("Java 入门教程文章")));
        Backend.tapRow(list, R.id.recyclerview, "Java 入门教程文章");
        next = Backend.nextStarted();
        assertEquals(CustomizedDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(805, next.getIntExtra("customized_id", 0));
    }

    @Test
    public void detailShowsContributionsRecommendationsAndTheAttachment() throws Exception {
        // Seeds one contribution to demand 805 from the second author account through the API,
        // expecting code 201, before any screen opens, so the detail's counter reads 全部投稿(1).
        assertEquals(201, contribute("13900000002", "POST", "contributions/customizeds/805/submit", "java-notes.txt").getIntValue("code"));
        login("13900000001");
        Activity detail = Backend.launch(details(805));
        Backend.await(() -> shows(detail, "英语听力材料讲解音频"));
        // Each expected text is also the failure message, so a failing run names the text that is
        // missing.
        for (String text : new String[]{"Java 入门教程文章", "150", "编程", "sample.txt", "英语角", "稿件 java-notes.txt", "全部投稿(1)", "立即交稿"}) {
            assertTrue(text, shows(detail, text));
        }
        // Deleting the local copy first makes the later existence check prove that the download
        // button fetched the attachment again.
        new File(Constants.LOCAL_FILE_PATH + "sample.txt").delete();
        // The download button is looked up among the siblings of the file name view, and every
        // sibling with that id is clicked.
        ViewGroup page = (ViewGroup) detail.findViewById(R.id.file_name).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.download_btn) {
                page.getChildAt(i).performClick();
            }
        }
        Backend.await(() -> new File(Constants.LOCAL_FILE_PATH + "sample.txt").exists());
        // Opening the detail as user 501 is expected to leave a viewing record in
        // customized_history.
        assertNotNull(stored("customized_history", "user_id", 501));
        tapIn(detail.findViewById(R.id.demand_push_recyclerview), "英语听力材料讲解音频", 0);
        // Tapping a recommendation starts another detail intent; it is handed to the same detail
        // activity as a new intent, and the name field must switch to the recommended demand.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(detail, Backend.nextStarted());
        Backend.await(() -> "英语听力材料讲解音频".equals(((TextView) detail.findViewById(R.id.name_tv)).getText().toString()));
    }

    @Test
    public void starAndUnstarADemand() throws Exception {
        login("13900000001");
        Activity detail = Backend.launch(details(806));
        Backend.await(() -> shows(detail, "面试技巧讲解视频"));
        // The star button toggles: the first tap must add a customized_stars record with the toast
        // 收藏成功, the second must remove it with 已取消收藏.
        detail.findViewById(R.id.collection_iv).performClick();
        Backend.await(() -> "收藏成功".equals(toast()));
        assertNotNull(stored("customized_stars", "user_id", 501));
        detail.findViewById(R.id.collection_iv).performClick();
        Backend.await(() -> "已取消收藏".equals(toast()));
        assertNull(stored("customized_stars", "user_id", 501));
    }

    @Test
    public void publishADemandThenSeeItUnderMyDemands() throws Exception {
        login("13900000003");
        Activity mine = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), UserCustomizedActivity.class));
        // The publish screen is reached from the bottom bar of the user's own demands, using the
        // intent that tap started.
        mine.findViewById(R.id.bottom_layout).performClick();
        Activity publish = Backend.launch(Backend.nextStarted());
        assertEquals(CustomizedPublishActivity.class, publish.getClass());
        fill(publish, "录制一段普通话朗读");
        publish.findViewById(R.id.vote_time_choose_layout).performClick();
        // The deadline picker's minimum date must lie after the current time, so no past deadline
        // can be chosen; this dialog is only inspected, never confirmed.
        assertTrue("no past deadline", ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate()
                > System.currentTimeMillis());
        // The publish button must stay disabled until an attachment is set; each assert below then
        // empties one field to show that field alone disables it again.
        assertFalse("no file", publish.findViewById(R.id.publish_btn).isEnabled());

        pick(publish, R.id.attachment_choose_layout, picked("要求.txt", "朗读稿"));
        Backend.await(() -> publish.findViewById(R.id.publish_btn).isEnabled());
        ((TextView) publish.findViewById(R.id.budget_et)).setText("");
        assertFalse("empty budget", publish.findViewById(R.id.publish_btn).isEnabled());
        ((TextView) publish.findViewById(R.id.budget_et)).setText("88");
        ((TextView) publish.findViewById(R.id.title_et)).setText("");
        assertFalse("empty title", publish.findViewById(R.id.publish_btn).isEnabled());
        ((TextView) publish.findViewById(R.id.title_et)).setText("录制一段普通话朗读");
        publish.findViewById(R.id.publish_btn).performClick();
        // Success shows a tip dialog; its sure button must start the user's demands at position 1,
        // where the new demand is listed as 审核中 (under review).
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && Backend.texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains("发布成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        Intent next = Backend.nextStarted();
        assertEquals(1, next.getIntExtra("position", 0));
        // The budget typed as 88 is expected back as 88.0, together with the attached file's name.
        JSONObject created = stored("customizations", "title", "录制一段普通话朗读");
        assertEquals(88.0, created.getDoubleValue("budget"), 0);
        assertEquals("要求.txt", created.getString("file_name"));
        Activity reviewing = Backend.launch(next);
        Backend.await(() -> Backend.texts(tab(reviewing)).contains("录制一段普通话朗读"));
        assertTrue(Backend.texts(tab(reviewing)).containsAll(Arrays.asList("审核中", "英语", "88")));
    }

    @Test
    public void pushedDemandsForAnAuthorAndAuthorIdentificationForAUser() throws Exception {
        login("13900000003");
        Activity main = Backend.launch(null);
        main.findViewById(R.id.customized_push_layout).performClick();
        // A user who is not an author gets a tip dialog; confirming it must lead to author
        // identification instead of the push list.
        sure();
        assertEquals(AuthorIdentifyActivity.class.getName(), Backend.nextStarted().getComponent().getClassName());

        login("13900000001");
        // The same main screen is tapped again after logging in as the author, so the tap is
        // expected to use the new login state, not the one the screen started with.
        main.findViewById(R.id.customized_push_layout).performClick();
        Activity push = Backend.launch(Backend.nextStarted());
        assertEquals(CustomizedPushActivity.class, push.getClass());
        // Before any field is set the push list holds the English audio demand but not the
        // interview one; setting 职场/面试 as the author's field must swap them on a freshly launched
        // push screen.
        Backend.await(() -> shows(push, "英语听力材料讲解音频"));
        assertFalse(shows(push, "面试技巧讲解视频"));
        pick(push, R.id.field_setting_tv, tags(new TagSelected(3, "职场", 302, "面试")));
        Backend.await(() -> "设置成功".equals(toast()));
        Activity again = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), CustomizedPushActivity.class));
        Backend.await(() -> shows(again, "面试技巧讲解视频"));
        assertFalse(shows(again, "英语听力材料讲解音频"));

        // An author_adepts row whose author_id is not a number is added so the push query fails
        // and the retry text appears; the finally block removes the row even if the wait fails,
        // leaving the table as it was.
        List<JSONObject> adepts = Backend.start().store.table("author_adepts");
        JSONObject unreadable = JSON.parseObject("{author_id:'x'}");
        adepts.add(unreadable);
        try {
            pick(again, R.id.field_setting_tv, tags(new TagSelected(3, "职场", 302, "面试")));
            Backend.await(() -> shows(again, "加载失败，点击重试"));
        } finally {
            adepts.remove(unreadable);
        }
    }

    @Test
    public void anAuthorSubmitsAContribution() throws Exception {
        // demand() creates the demand as the buyer with file type 4 and sets submit_state 10, a
        // state the home strip test counts as open (at least 10).
        int id = demand("整理一份英语单词表", 4, 10);
        login("13900000001");
        Activity detail = Backend.launch(details(id));
        Backend.await(() -> shows(detail, "整理一份英语单词表"));
        detail.findViewById(R.id.immediately_delivery_layout).performClick();
        Intent next = Backend.nextStarted();
        // From the detail page the delivery screen must open with type 0, the first-contribution
        // mode rather than a delivery.
        assertEquals(0, next.getIntExtra("type", -1));
        Activity delivery = Backend.launch(next);
        ((TextView) delivery.findViewById(R.id.content_et)).setText("按词频整理的单词表");
        assertFalse("no file", delivery.findViewById(R.id.ok_btn).isEnabled());
        pick(delivery, R.id.media_choose_layout, picked("words.txt", "apple\nbanana"));
        Backend.await(() -> delivery.findViewById(R.id.ok_btn).isEnabled());
        delivery.findViewById(R.id.ok_btn).performClick();
        // The delivery screen finishing is the sign that the submission returned; only then is the
        // toast read.
        Backend.await(delivery::isFinishing);
        assertEquals("投稿成功", toast());
        Backend.await(() -> shows(detail, "按词频整理的单词表"));
        // After submitting, the detail must show the author's own contribution and the count of
        // one, and the deliver button is expected disabled.
        assertTrue(shows(detail, "我的投稿") && shows(detail, "全部投稿(1)"));
        assertFalse(detail.findViewById(R.id.immediately_delivery_layout).isEnabled());
        JSONObject file = stored("contributions", "author_message", "按词频整理的单词表").getJSONObject("contribution_file");
        assertEquals("words.txt", file.getString("file_name"));
        assertEquals(11, file.getIntValue("file_length"));
    }

    @Test
    public void theChosenAuthorDeliversAndRedeliversTheWork() throws Exception {
        int id = demand("翻译一篇英文短文", 4, 10);
        contribute("13900000001", "POST", "contributions/customizeds/" + id + "/submit", "draft.txt");
        // The owner selects author 601 with the author() body, expecting code 201, before that
        // author opens the delivery screen in deliver mode.
        assertEquals(201, api("POST", "customizeds/" + id + "/select", author(601), token("13900000003")).getIntValue("code"));
        login("13900000001");
        Activity delivery = Backend.launch(delivery(1, id));
        ((TextView) delivery.findViewById(R.id.content_et)).setText("正式稿");
        pick(delivery, R.id.media_choose_layout, picked("final.txt", "译文"));
        Backend.await(() -> delivery.findViewById(R.id.ok_btn).isEnabled());
        delivery.findViewById(R.id.ok_btn).performClick();
        Backend.await(delivery::isFinishing);
        assertEquals("交稿成功", toast());
        // A first delivery must send the author on to position 3 and move the demand to
        // submit_state 12.
        assertEquals(3, Backend.nextStarted().getIntExtra("position", 0));
        JSONObject demand = stored("customizations", "customization_id", id);
        assertEquals(12, demand.getIntValue("submit_state"));

        // Type 2 reopens the delivery screen for redelivery; it must first show the file and text
        // already delivered, and the new file must replace the one under the contribution's formal
        // entry.
        Activity again = Backend.launch(delivery(2, id));
        Backend.await(() -> shows(again, "final.txt") && shows(again, "正式稿"));
        pick(again, R.id.media_choose_layout, picked("final-2.txt", "译文二稿"));
        Backend.await(() -> again.findViewById(R.id.ok_btn).isEnabled());
        again.findViewById(R.id.ok_btn).performClick();
        Backend.await(again::isFinishing);
        assertEquals("重新交稿成功", toast());
        JSONObject formal = stored("contributions", "customization_id", id).getJSONObject("formal");
        assertEquals("final-2.txt", formal.getJSONObject("contribution_file").getString("file_name"));
    }

    @Test
    public void theOwnerPicksTheWinnerAndAnAuthorDeletesTheirOwn() throws Exception {
        int id = demand("设计一份英语学习计划", 4, 10);
        contribute("13900000001", "POST", "contributions/customizeds/" + id + "/submit", "plan-a.txt");
        contribute("13900000002", "POST", "contributions/customizeds/" + id + "/submit", "plan-b.txt");
        login("13900000002");
        Activity detail = Backend.launch(details(id));
        // The second author deletes their own contribution through the delete_tv view in its row
        // and the tip dialog; the first author's contribution must stay listed.
        tapIn(detail.findViewById(R.id.delivery_recyclerview), "plan-b.txt", R.id.delete_tv);
        sure();
        Backend.await(() -> "删除成功".equals(toast()));
        Backend.await(() -> !shows(detail, "plan-b.txt") && shows(detail, "plan-a.txt"));

        login("13900000003");
        Activity owner = Backend.launch(details(id));
        Backend.await(() -> shows(owner, "plan-a.txt"));
        owner.findViewById(R.id.view_all_layout).performClick();
        Activity all = Backend.launch(Backend.nextStarted());
        assertEquals(CustomizedAllContributionActivity.class, all.getClass());
        // In the owner's full list the view with id delete_tv in plan-a's row is tapped;
        // afterwards the 选TA合作 label must be gone, plan-a kept, and the demand at submit_state 11.
        tapIn(all.findViewById(R.id.recyclerview), "plan-a.txt", R.id.delete_tv);
        sure();
        Backend.await(() -> !shows(all, "选TA合作") && shows(all, "plan-a.txt"));
        assertEquals(11, stored("customizations", "customization_id", id).getIntValue("submit_state"));
    }

    @Test
    public void theOwnerReviewsAFinishedDemand() throws Exception {
        int id = delivered("录制英语课文朗读", "reading.txt");
        // Confirming payment through the API, expecting code 202, is what puts the delivered
        // demand on the owner's tab 7, where the review action is tapped.
        assertEquals(202, api("PUT", "customized/" + id + "/user/confirm-pay", null, token("13900000003")).getIntValue("code"));
        login("13900000003");
        Activity mine = Backend.launch(myDemands(7));
        tapIn(tab(mine), "录制英语课文朗读", R.id.evaluation_tv);
        Activity review = Backend.launch(Backend.nextStarted());
        ((TextView) review.findViewById(R.id.evaluation_et)).setText("准时交稿，质量很好");
        // Text alone must not enable commit; a rating is needed too. The 4.5 stars are then
        // expected stored as credit 9, twice the star count.
        assertFalse("no rating", review.findViewById(R.id.commit_btn).isEnabled());
        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4.5f);
        review.findViewById(R.id.commit_btn).performClick();
        Backend.await(review::isFinishing);
        assertEquals("评价成功", toast());
        assertEquals(9, stored("customized_reviews", "customization_id", id).getIntValue("credit"));
        // Advancing the main looper by a second lets delayed work after the review run, after
        // which the row must offer 查看评价 (view review) through the same view id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapIn(tab(mine), "查看评价", R.id.evaluation_tv);
        Activity shown = Backend.launch(Backend.nextStarted());
        // The shown review must carry the earlier text in the field's hint, not its text, and
        // restore the 4.5 rating.
        Backend.await(() -> "准时交稿，质量很好".equals(((TextView) shown.findViewById(R.id.evaluation_et)).getHint().toString()));
        assertEquals(4.5f, ((RatingBar) shown.findViewById(R.id.ratingBar)).getRating(), 0);
    }

    @Test
    public void myDemandsEditDeleteAndExtendTheDeadline() throws Exception {
        // Three demands of the same buyer in different states: failed review (3, file type 5),
        // open (10) and unpaid (2); all are reached from tab 0 of the user's demands.
        int failed = demand("没通过审核的需求", 5, 3);
        int open = demand("要延期的需求", 4, 10);
        int unpaid = demand("不要了的需求", 4, 2);
        login("13900000003");
        Activity mine = Backend.launch(myDemands(0));
        // Deleting through the row's tip dialog must remove the record from the store, not just
        // the row from the list.
        tapIn(tab(mine), "不要了的需求", R.id.delete_tv);
        sure();
        Backend.await(() -> "删除成功".equals(toast()));
        assertNull(stored("customizations", "customization_id", unpaid));

        tapIn(tab(mine), "要延期的需求", R.id.modify_time_tv);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set thirty days ahead but the check asks for only 29 × DAY (29 ×
        // 86,400,000 ms), so a deadline stored at an earlier hour of that day still passes.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "修改成功".equals(toast()));
        long expiry = stored("customizations", "customization_id", open).getLongValue("tender_expiry_date");
        assertTrue(expiry > System.currentTimeMillis() + 29 * DAY);

        tapIn(tab(mine), "没通过审核的需求", R.id.edit_tv);
        Activity edit = Backend.launch(Backend.nextStarted());
        assertTrue(shows(edit, "需求编辑") && shows(edit, "没通过审核的需求"));
        // Editing the failed demand changes tag, title and budget; on save the demand must go back
        // to submit_state 1 while its file type 5 stays as it was.
        pick(edit, R.id.category_choose_layout, tags(new TagSelected(1, "教育", 101, "考研")));
        ((TextView) edit.findViewById(R.id.title_et)).setText("改过的需求");
        ((TextView) edit.findViewById(R.id.budget_et)).setText("128");
        edit.findViewById(R.id.publish_btn).performClick();
        Backend.await(edit::isFinishing);
        assertEquals("编辑成功", toast());
        JSONObject edited = stored("customizations", "customization_id", failed);
        assertEquals(1, edited.getIntValue("submit_state"));
        assertEquals("改过的需求", edited.getString("title"));
        assertEquals(128.0, edited.getDoubleValue("budget"), 0);
        assertEquals(5, edited.getIntValue("file_type_code"));
        Backend.await(() -> Backend.texts(tab(mine)).containsAll(Arrays.asList("考研", "改过的需求", "128")));
    }

    @Test
    public void myDemandsChatConfirmPaymentAndDownloadTheWork() throws Exception {
        int id = delivered("交付待确认的需求", "delivered.txt");
        login("13900000003");
        Activity mine = Backend.launch(myDemands(6));
        // The chat intent is not started at once, so the test waits for a started activity before
        // reading it; its peer must be user 501.
        tapIn(tab(mine), "交付待确认的需求", R.id.chat_tv);
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = Backend.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("501", chat.getStringExtra("peer_id"));

        // Confirming payment from the row must move the demand to submit_state 13; the download is
        // then tried from tab 7 after deleting the local copy, so the file's existence proves a
        // fresh download.
        tapIn(tab(mine), "交付待确认的需求", R.id.payment_tv);
        sure();
        Backend.await(() -> "确认付款成功".equals(toast()));
        assertEquals(13, stored("customizations", "customization_id", id).getIntValue("submit_state"));
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(7);
        new File(Constants.LOCAL_FILE_PATH + "delivered.txt").delete();
        tapIn(tab(mine), "交付待确认的需求", R.id.download_tv);
        Backend.await(() -> new File(Constants.LOCAL_FILE_PATH + "delivered.txt").exists());
    }

    @Test
    public void payTheBudgetOfADemand() throws Exception {
        int id = demand("先付预算的需求", 4, 2);
        login("13900000003");
        Activity mine = Backend.launch(myDemands(2));
        // The advance action must open the order payment screen with type 2, showing 预算支付 (budget
        // payment), the 120 budget that demand() sets and the order code the replacement stored.
        tapIn(tab(mine), "先付预算的需求", R.id.advance_tv);
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = Backend.nextStarted();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        Activity pay = Backend.launch(next);
        Backend.await(() -> shows(pay, "预算支付") && shows(pay, "120"));
        JSONObject order = stored("customized_orders", "customization_id", id);
        assertTrue(shows(pay, order.getString("order_code")));

        // A payments record carrying the order code is added to the store, after which the demand
        // is expected under tab 4 of the user's demands.
        JSONObject payment = new JSONObject();
        payment.put("order_code", order.getString("order_code"));
        Backend.start().store.table("payments").add(payment);
        Activity open = Backend.launch(myDemands(4));
        Backend.await(() -> Backend.texts(tab(open)).contains("先付预算的需求"));
    }

    @Test
    public void hireAnAuthorFromTheirShop() throws Exception {
        String buyer = login("13900000003");
        // The employ extras open the publish form in hire mode for author 602 (title 雇佣作者), and
        // the stored demand must carry that author id.
        Activity publish = Backend.launch(new Intent(RuntimeEnvironment.getApplication(), CustomizedPublishActivity.class)
                .putExtra("employ", true).putExtra("author_id", 602));
        assertTrue(shows(publish, "雇佣作者"));
        fill(publish, "请英语角录一段对话");
        pick(publish, R.id.attachment_choose_layout, picked("对话.txt", "对话稿"));
        Backend.await(() -> publish.findViewById(R.id.publish_btn).isEnabled());
        publish.findViewById(R.id.publish_btn).performClick();
        Backend.await(publish::isFinishing);
        assertEquals(1, Backend.nextStarted().getIntExtra("position", 0));
        JSONObject hired = stored("customizations", "title", "请英语角录一段对话");
        assertEquals(602, hired.getIntValue("author_id"));

        // The record is set to submit_state 2 before its order is read through the API as the
        // buyer; with that order added to payments, the demand must be listed for user 503 with
        // submit_state 11.
        hired.put("submit_state", 2);
        JSONObject order = api("GET", "customized_order/" + hired.get("customization_id"), null, buyer).getJSONObject("data")
                .getJSONArray("orders").getJSONObject(0);
        Backend.start().store.table("payments").add(order);
        JSONObject making = api("GET", "customizeds/users/503?submit_state=11", null, buyer);
        assertTrue(making.toJSONString().contains("请英语角录一段对话"));
    }

    @Test
    public void homeStripAndSearchTabOpenDemands() throws Exception {
        // The first home strip entry must open a demand whose stored submit_state is at least 10.
        Activity main = Backend.launch(null);
        RecyclerView strip = main.findViewById(R.id.customized_recyclerview);
        Backend.await(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        int first = Backend.nextStarted().getIntExtra("customized_id", 0);
        assertTrue("an open demand", stored("customizations", "customization_id", first).getIntValue("submit_state") >= 10);
        main.findViewById(R.id.search_view).performClick();
        Activity search = Backend.launch(Backend.nextStarted());
        search.findViewById(R.id.search_et).requestFocus();
        ((TextView) search.findViewById(R.id.search_et)).setText("Java");
        search.findViewById(R.id.search_iv).performClick();
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Tab 1 of the search results is where demands are listed, and the Java article row must
        // open its details with id 805.
        Backend.await(() -> tab(search) != null && Backend.texts(tab(search)).contains("Java 入门教程文章"));
        tapIn(tab(search), "Java 入门教程文章", 0);
        assertEquals(805, Backend.nextStarted().getIntExtra("customized_id", 0));
    }

    // ---- steps ----

    static final long DAY = 24 * 3600 * 1000L;

    /** Calls the backend replacement as the user of the token (or none); answers the envelope. */
    static JSONObject api(String method, String path, Object body, String token) throws Exception {
        // Every path is relative to /v1/mk/ on the replacement's URL, and a non-null body is sent
        // as fastjson's JSON bytes.
        HttpURLConnection http = (HttpURLConnection) new URL(Backend.start().url() + "/v1/mk/" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            http.setRequestProperty("Authorization", "bearer" + token);
        }
        if (body != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(JSON.toJSONBytes(body));
            }
        }
        // HttpURLConnection.getInputStream throws for a status of 400 or more, so an error reply
        // fails the calling test with an IOException instead of returning an envelope.
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
        }
    }

    /** Logs a seeded account in (password 123456) through POST public/login/phone; answers its user with the token. */
    static JSONObject user(String phone) throws Exception {
        // Each call logs in afresh; the user id, author id, status and oauth tokens that other
        // helpers use all come from the data.user object of the reply.
        JSONObject body = new JSONObject();
        body.put("phone_number", phone);
        body.put("password", "7c823c1ddd340d38026b9262b73043c4591dd1b0");
        return api("POST", "public/login/phone", body, null).getJSONObject("data").getJSONObject("user");
    }

    /**
     * Logs in again on every call, so a helper that calls both user() and token() logs the same
     * account in twice.
     */
    static String token(String phone) throws Exception {
        return user(phone).getJSONObject("oauth").getString("access_token");
    }

    /** Logs in as the login screen does: Constants and the saved keys App restores. */
    static String login(String phone) throws Exception {
        // The reply is fetched before any static is set, so a failed login leaves the earlier
        // login state as it was. The same values go into Constants and into the saved keys, so
        // code reading either sees this user.
        JSONObject user = user(phone);
        Context ctx = RuntimeEnvironment.getApplication();
        Constants.login = true;
        Constants.UID = user.getIntValue("user_id");
        Constants.AUTHOR_ID = user.getIntValue("author_id");
        Constants.USER_TYPE = user.getIntValue("status_code");
        Constants.ACCESS_TOKEN = user.getJSONObject("oauth").getString("access_token");
        Constants.REFRESH_TOKEN = user.getJSONObject("oauth").getString("refresh_token");
        SPUtils.saveInt(ctx, "sp_key_uid", Constants.UID);
        SPUtils.saveInt(ctx, "sp_key_author_id", Constants.AUTHOR_ID);
        SPUtils.saveInt(ctx, "sp_key_user_type", Constants.USER_TYPE);
        SPUtils.saveString(ctx, "sp_key_access_token", Constants.ACCESS_TOKEN);
        SPUtils.saveString(ctx, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
        return Constants.ACCESS_TOKEN;
    }

    /** A demand of the buyer 13900000003 (POST customizeds), put in the given state by the replacement's own call. */
    static int demand(String title, int fileType, int state) throws Exception {
        // Deadlines are relative to now: tender expiry 7 × DAY = 604,800,000 ms ahead and finish
        // 14 days ahead; the budget is sent as the text 120.
        JSONObject body = new JSONObject();
        body.put("title", title);
        body.put("file_type_code", fileType);
        body.put("tag", "001102");
        body.put("budget", "120");
        body.put("region_name", "东城区");
        body.put("require_content", "要求：" + title);
        body.put("tender_expiry_date", System.currentTimeMillis() + 7 * DAY);
        body.put("finish_date", System.currentTimeMillis() + 14 * DAY);
        // The new id comes from the envelope's id field; the matching stored record then gets its
        // submit_state set to the requested state, so a test can start at any stage without the
        // review steps.
        int id = api("POST", "customizeds", body, token("13900000003")).getIntValue("id");
        stored("customizations", "customization_id", id).put("submit_state", state);
        return id;
    }

    static Intent details(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), CustomizedDetailsActivity.class).putExtra("customized_id", id);
    }

    /**
     * position picks the tab the user's demands screen opens on, which tab() then reads back from
     * the pager.
     */
    static Intent myDemands(int position) {
        return new Intent(RuntimeEnvironment.getApplication(), UserCustomizedActivity.class).putExtra("position", position);
    }

    /** The delivery screen as the detail page (type 0) or the workbench (1 deliver, 2 deliver again) opens it. */
    static Intent delivery(int type, int id) {
        // file_type_code is always 4, the file type the demand() calls of the delivery tests use.
        return new Intent(RuntimeEnvironment.getApplication(), CustomizedDeliveryActivity.class)
                .putExtra("type", type).putExtra("customized_id", id).putExtra("file_type_code", 4);
    }

    /** A demand whose author 601 was chosen and has delivered the file (state 12). */
    static int delivered(String title, String fileName) throws Exception {
        // Runs the steps in the order a delivery needs: an open demand, a draft from author 601,
        // the owner's selection, then the PUT delivery, which must answer 202.
        int id = demand(title, 4, 10);
        contribute("13900000001", "POST", "contributions/customizeds/" + id + "/submit", "draft.txt");
        api("POST", "customizeds/" + id + "/select", author(601), token("13900000003"));
        assertEquals(202, contribute("13900000001", "PUT", "contributions/customizeds/" + id, fileName).getIntValue("code"));
        return id;
    }

    /** An author's contribution (authors: 13900000001 is 601, 13900000002 is 602); path is "submit" or a delivery. */
    static JSONObject contribute(String phone, String method, String path, String fileName) throws Exception {
        // Whatever the file name, the file URL points at the replacement's seeded sample.txt with
        // a size of 64, so any download of it gets that seeded content.
        JSONObject file = new JSONObject();
        file.put("file_name", fileName);
        file.put("file_url", Backend.start().url() + "/cos/seed/sample.txt");
        file.put("file_size", 64);
        JSONObject body = new JSONObject();
        // The author id is read by logging the same phone in, so the body and the token belong to
        // one account.
        body.put("author_id", user(phone).getIntValue("author_id"));
        body.put("author_message", "稿件 " + fileName);
        body.put("contribution_file", file);
        return api(method, path, body, token(phone));
    }

    /** The author id as the body AuthorId carries it. */
    static JSONObject author(int id) {
        JSONObject o = new JSONObject();
        o.put("author_id", id);
        return o;
    }

    /** Taps a screen's view that opens a picker, and hands the picker's answer back to the screen. */
    static void pick(Activity activity, int id, Intent result) {
        // The click must start an activity; receiveResult matches the intent nextStarted returns
        // to that start's request code and delivers RESULT_OK with the given data.
        activity.findViewById(id).performClick();
        shadowOf(activity).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, result);
    }

    /** What the tag picker answers. */
    static Intent tags(TagSelected... tags) {
        // With no arguments the list is empty, which the browse test uses to clear a chosen
        // category.
        return new Intent().putParcelableArrayListExtra("tags_list_key", new ArrayList<>(Arrays.asList(tags)));
    }

    /** A record the backend replacement holds. */
    static JSONObject stored(String table, String field, Object value) throws IOException {
        // Looks a record up by field value in the named table; the delete and unstar checks expect
        // null when none matches.
        return Backend.start().store.find(table, field, value);
    }

    /** Fills the publish form: title, budget, request, audio, the tag, the region and both dates (through their pickers). */
    static void fill(Activity publish, String title) {
        ((TextView) publish.findViewById(R.id.title_et)).setText(title);
        ((TextView) publish.findViewById(R.id.budget_et)).setText("88");
        ((TextView) publish.findViewById(R.id.request_et)).setText("三分钟");
        // The type dialog's audio option sets the file type, and the tag and region pickers get
        // their answers through pick.
        publish.findViewById(R.id.type_choose_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.audio_layout).performClick();
        pick(publish, R.id.category_choose_layout, tags(new TagSelected(1, "教育", 102, "英语")));
        Region.DataBean region = new Region.DataBean();
        region.setRegion_code("110101");
        region.setRegion_name("东城区");
        pick(publish, R.id.area_choose_layout, new Intent().putExtra("bean", region));
        // One Calendar is advanced 7 days per pass, so the vote deadline lands 7 days ahead and
        // the finish date 14 days ahead, keeping the finish after the deadline.
        Calendar day = Calendar.getInstance();
        for (int id : new int[]{R.id.vote_time_choose_layout, R.id.finish_time_choose_layout}) {
            publish.findViewById(id).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            day.add(Calendar.DAY_OF_MONTH, 7);
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** A document the file picker hands back (extra "document"): a small text file on the device. */
    static Intent picked(String name, String text) throws Exception {
        // The text is written as UTF-8 under the app's external files dir, and the size is its
        // byte length: 朗读稿 is three characters of three bytes each, 9 bytes.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Document document = new Document();
        document.setPath(file.getPath());
        document.setTitle(file.getName());
        document.setSize(file.length());
        return new Intent().putExtra("document", document);
    }

    /** The page of the tab showing in a screen's view pager. */
    static View tab(Activity activity) {
        // Relies on the tag FragmentPagerAdapter gives each page, android:switcher:<pager
        // id>:<position>; an adapter that tags pages otherwise leaves the lookup with no fragment.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()).getView();
    }

    /** Taps the view with the id (0: the row itself) in the row of a list (or a page's list) that shows text. */
    static void tapIn(View list, String text, int id) throws InterruptedException {
        // A RecyclerView is used as it is; any other view, such as a tab page, is searched for its
        // recyclerview child.
        RecyclerView rows = list instanceof RecyclerView ? (RecyclerView) list : list.findViewById(R.id.recyclerview);
        // Waits until a laid-out row shows the text, then looks the row up again for the tap,
        // since rows can be rebound meanwhile. Android resource ids are never 0, so 0 can stand
        // for the row itself.
        Backend.await(() -> row(rows, text) != null);
        (id == 0 ? row(rows, text) : row(rows, text).findViewById(id)).performClick();
    }

    /** The row of a list (laid out for its current data) that shows text. */
    static View row(RecyclerView rows, String text) {
        // Only children currently laid out are searched, so the row must be on screen; children
        // without an adapter position, such as rows leaving after a data change, are skipped so a
        // stale row is not tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (rows.getChildAdapterPosition(row) != RecyclerView.NO_POSITION && Backend.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Taps "sure" in the tip dialog showing. */
    static void sure() {
        // Uses the latest dialog Robolectric recorded, so it must follow the tap that shows the
        // tip dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
    }

    /** The titles in a demand list. */
    static List<String> titles(RecyclerView list) {
        // Reads the adapter's data, not the views, so rows scrolled off screen count too; every
        // item is cast to the demand bean, so only demand lists can be passed.
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((Customized.DataBean.CustomizationsBean) item).getTitle());
        }
        return out;
    }

    static boolean shows(Activity activity, String text) {
        // Searches the texts under the activity window's decor view; dialogs have windows of their
        // own and are not searched here.
        return Backend.texts(activity.getWindow().getDecorView()).contains(text);
    }

    static String toast() {
        // Null until a toast has been shown; otherwise the text is read from toast_tv in the
        // toast's custom view, so only toasts built with that view can be read.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.AuthorRoutes;
import backend.BackendServer;

import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyActivity;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorIdentifyResultActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** W1-W7 from the Mine tab of an author; the helpers here serve AuthorShopTest too. */
@RunWith(RobolectricTestRunner.class)
public class AuthorTest {

    @Test
    public void applyToBecomeAnAuthorThenTheMineTabShowsTheAuthorTiles() throws Exception {
        BackendServer server = Backend.start();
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
        identify.findViewById(R.id.submit_btn).performClick();
        assertEquals("请上传身份证反面", toast());
        pickImage(identify, identify.findViewById(R.id.cover_behind_layout));
        pickImage(identify, identify.findViewById(R.id.cover_layout));
        tap(identify.findViewById(R.id.category_choose_layout));
        Intent tags = new Intent().putParcelableArrayListExtra("tags_list_key",
                new ArrayList<>(Collections.singletonList(new TagSelected(1, "教育", 101, "考研"))));
        shadowOf(identify).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, tags);
        identify.findViewById(R.id.submit_btn).performClick();
        Activity result = next(identify, AuthorIdentifyResultActivity.class);
        assertTrue(Backend.texts(result.getWindow().getDecorView()).contains("认证中"));

        int authorId = AuthorRoutes.approve(server.store, uid);
        tap(main.findViewById(R.id.author_home_tv));
        Activity approved = next(main, AuthorIdentifyResultActivity.class);
        assertTrue(Backend.texts(approved.getWindow().getDecorView()).contains("认证成功"));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(37, SPUtils.getInt(app, "sp_key_user_type"));
        assertEquals(authorId, SPUtils.getInt(app, "sp_key_author_id"));
        assertEquals("新店", SPUtils.getString(app, "sp_key_shop_name"));
        Backend.await(() -> Backend.texts(main.findViewById(R.id.author_tabs_recyclerview)).contains("我的钱包"));
    }

    // ---- helpers (AuthorShopTest uses them too) ----

    /** Registers a new user through the backend; answers the phone number (password 123456). */
    static String register() throws Exception {
        String phone = "137" + String.format("%08d", Backend.start().store.newId());
        ApiClient.getInstance().getApiService().userRegister(
                new UserRegisterBody("u" + phone, phone, CommonUtil.getSha1("123456"))).blockingFirst();
        return phone;
    }

    /** A new user whose application the administrator approved, logged in; answers the author id. */
    static int newAuthor(String shopName) throws Exception {
        BackendServer server = Backend.start();
        String phone = register();
        int uid = logIn(phone);
        JSONObject logo = new JSONObject();
        logo.put("small_file_url", server.url() + "/cos/seed/logo.png");
        JSONObject application = new JSONObject();
        application.put("user_id", uid);
        application.put("shop_name", shopName);
        application.put("shop_summary", shopName + "的简介");
        application.put("shop_logo_image", logo);
        server.store.table("author_applications").add(application);
        AuthorRoutes.approve(server.store, uid);
        logIn(phone);
        return Constants.AUTHOR_ID;
    }

    /** Logs in through the backend and keeps what the login screen keeps; answers the user id. */
    static int logIn(String phone) throws Exception {
        Backend.start();
        UserBean u = ApiClient.getInstance().getApiService()
                .userLoginPhone(new UserLoginPhoneBody(phone, CommonUtil.getSha1("123456"))).blockingFirst().getData().getUser();
        Context app = RuntimeEnvironment.getApplication();
        Constants.login = true;
        Constants.UID = u.getUser_id();
        Constants.AUTHOR_ID = u.getAuthor_id();
        Constants.SHOP_NAME = u.getShop_name();
        Constants.USER_TYPE = u.getStatus_code();
        Constants.ACCESS_TOKEN = u.getOauth().getAccess_token();
        Constants.REFRESH_TOKEN = u.getOauth().getRefresh_token();
        Constants.ACCOUNT = phone;
        Constants.PSW = "123456";
        SPUtils.saveInt(app, "sp_key_uid", Constants.UID);
        SPUtils.saveInt(app, "sp_key_author_id", Constants.AUTHOR_ID);
        SPUtils.saveString(app, "sp_key_shop_name", Constants.SHOP_NAME);
        SPUtils.saveInt(app, "sp_key_user_type", Constants.USER_TYPE);
        SPUtils.saveString(app, "sp_key_access_token", Constants.ACCESS_TOKEN);
        SPUtils.saveString(app, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
        SPUtils.saveString(app, "sp_key_account", phone);
        SPUtils.saveString(app, "sp_key_pws", "123456");
        return u.getUser_id();
    }

    /** The app from its start, on the Mine tab, its user info loaded. */
    static Activity mine() throws Exception {
        Activity main = Backend.launch(null);
        main.findViewById(R.id.my_layout).performClick();
        Backend.await(() -> !Backend.texts(main.findViewById(R.id.name_tv)).contains(""));
        return main;
    }

    /** From the start to the screen an author tile of the Mine tab opens. */
    static Activity tile(String name) throws Exception {
        Activity main = mine();
        Backend.await(() -> Backend.texts(main.findViewById(R.id.author_tabs_recyclerview)).contains(name));
        Backend.tapRow(main, R.id.author_tabs_recyclerview, name);
        return Backend.launch(Backend.nextStarted());
    }

    /** The screen the activity started next, which must be of the given class, started as the app starts it. */
    static Activity next(Activity from, Class<? extends Activity> cls) throws Exception {
        Backend.await(() -> peekStarted() != null);
        Intent intent = Backend.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Backend.launch(intent);
    }

    private static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Taps a view a moment after the last tap (the base screens drop a second start of one target within 500 ms). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the trigger and answers the image picker it opens with a picked PNG file. */
    static void pickImage(Activity activity, View trigger) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "picked" + System.nanoTime() + ".png");
        file.getParentFile().mkdirs();
        try (InputStream in = BackendServer.class.getResourceAsStream("placeholder.png");
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        tap(trigger);
        shadowOf(activity).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Backend.idleUntil(() -> false, 5);
    }

    /** The text of the latest toast (ToastUtil's own view). */
    static String toast() throws Exception {
        Backend.idleUntil(() -> false, 3);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Waits for a toast with the text. */
    static void awaitToast(String text) throws Exception {
        Backend.await(() -> {
            Toast t = ShadowToast.getLatestToast();
            return t != null && text.equals(((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString());
        });
    }

    /** Taps the text in the latest dialog (TipDialog's sure_tv "确定", an AlertDialog's item). */
    static void tapInDialog(String text) throws Exception {
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(tapText(dialog.getWindow().getDecorView(), text));
        Backend.idleUntil(() -> false, 3);
    }

    /** Taps the first visible view showing the text, or its nearest clickable parent. */
    static boolean tapText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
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

    static void assertNoText(Activity activity, String text) {
        assertFalse(Backend.texts(activity.getWindow().getDecorView()).contains(text));
    }
}

package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.hierarchy.customized.activity.CustomizedActivity;
import com.yc.apebusiness.utils.SPUtils;

import backend.BackendServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** D1-D9 and U6: demands, from the start or the screen the app reaches, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DemandTest {

    @Test
    public void browseFilterSearchAndOpenADemand() throws Exception {
        Activity main = Backend.launch(null);
        main.findViewById(R.id.customized_tv).performClick();
        Intent next = Backend.nextStarted();
        assertEquals(CustomizedActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Backend.launch(next);
        Backend.await(() -> shows(list, "没有更多数据"));
        assertTrue(shows(list, "Java 入门教程文章") && shows(list, "面试技巧讲解视频"));
        assertFalse(shows(list, "求一份考研英语作文模板"));

        list.findViewById(R.id.type_layout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(popup.getContentView().findViewById(R.id.option_recyclerview), "音频");
        Backend.await(() -> !shows(list, "Java 入门教程文章"));
        assertTrue(shows(list, "英语听力材料讲解音频"));

        list.findViewById(R.id.category_layout).performClick();
        ArrayList<TagSelected> tags = new ArrayList<>();
        tags.add(new TagSelected(3, "职场", 302, "面试"));
        shadowOf(list).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("tags_list_key", tags));
        Backend.await(() -> shows(list, "暂无数据"));

        list.findViewById(R.id.type_layout).performClick();
        tapRow(popup.getContentView().findViewById(R.id.option_recyclerview), "全部类型");
        Backend.await(() -> shows(list, "面试技巧讲解视频") && !shows(list, "暂无数据"));
        assertFalse(shows(list, "Java 入门教程文章"));
        ((TextView) list.findViewById(R.id.search_et)).setText("Java");
        list.findViewById(R.id.search_iv).performClick();
        Backend.await(() -> shows(list, "暂无数据"));

        tags.clear();
        list.findViewById(R.id.category_layout).performClick();
        shadowOf(list).receiveResult(Backend.nextStarted(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("tags_list_key", tags));
        Backend.await(() -> shows(list, "Java 入门教程文章"));
        Backend.tapRow(list, R.id.recyclerview, "Java 入门教程文章");
        next = Backend.nextStarted();
        assertEquals(CustomizedDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(805, next.getIntExtra("customized_id", 0));
    }

    // ---- steps ----

    /** Calls the backend replacement as the given user (token from login, or null); answers the envelope. */
    static JSONObject api(String method, String path, Object body, String token) throws Exception {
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
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
        }
    }

    /** Logs a seeded account in (password 123456) through POST public/login/phone and keeps it as LoginActivity does. */
    static String login(String phone) throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone_number", phone);
        body.put("password", "7c4a8d09ca3762af61e59520943dc26494f8941b");
        JSONObject user = api("POST", "public/login/phone", body, null).getJSONObject("data").getJSONObject("user");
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

    static void tapRow(ViewGroup list, String text) throws InterruptedException {
        Backend.idleUntil(() -> Backend.texts(list).contains(text), 50);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Backend.texts(list));
    }

    static boolean shows(Activity activity, String text) {
        return Backend.texts(activity.getWindow().getDecorView()).contains(text);
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}

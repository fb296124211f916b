package com.yc.apebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.BackendServer;

import com.alibaba.fastjson.JSONObject;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C1-C8: the copyright center, detail, likes and reviews, grants, my copyrights, publish, edit and authorize. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CopyrightTest {

    @Test
    public void c1BrowseFilterSearchAndPage() throws Exception {
        BackendServer server = Backend.start();
        Activity main = Backend.launch(null);
        main.findViewById(R.id.copy_right_tv).performClick();
        Activity center = Backend.launch(Backend.nextStarted());
        Backend.await(() -> shows(center, "考研数学复习笔记"));
        assertTrue(shows(center, "英语晨读美文"));
        assertFalse(shows(center, "旅行随笔集"));

        center.findViewById(R.id.copy_right_type_layout).performClick();
        pick("公有版权");
        Backend.await(() -> !shows(center, "考研数学复习笔记"));
        assertTrue(shows(center, "程序员成长手记"));
        center.findViewById(R.id.copy_right_type_layout).performClick();
        pick("全部类型");
        center.findViewById(R.id.product_type_layout).performClick();
        pick("诗词歌赋散文");
        Backend.await(() -> !shows(center, "程序员成长手记"));
        assertTrue(shows(center, "英语晨读美文"));
        center.findViewById(R.id.product_type_layout).performClick();
        pick("全部类型");

        List<JSONObject> rows = server.store.table("copyrights");
        synchronized (server.store) {
            for (int i = 0; i < 11; i++) {
                JSONObject r = (JSONObject) server.store.find("copyrights", "copyright_id", 903).clone();
                r.put("copyright_id", server.store.newId());
                r.put("product_name", "分页样本" + i);
                r.put("create_time", i);
                rows.add(r);
            }
        }
        try {
            ((EditText) center.findViewById(R.id.search_et)).setText("分页样本");
            center.findViewById(R.id.search_iv).performClick();
            Backend.await(() -> shows(center, "分页样本10") && !shows(center, "英语晨读美文"));
            RecyclerView list = center.findViewById(R.id.recyclerview);
            list.scrollToPosition(10);
            Backend.await(() -> list.getAdapter().getItemCount() >= 11);
            list.scrollToPosition(10);
            Backend.await(() -> shows(center, "分页样本0"));
        } finally {
            synchronized (server.store) {
                rows.removeIf(r -> r.getString("product_name").startsWith("分页样本"));
            }
        }
    }

    /** Logs in through the backend and keeps the account as LoginActivity does (login is not the job here). */
    static void logIn(String phone) throws Exception {
        Backend.start();
        UserBean user = ApiClient.getInstance().getApiService()
                .userLoginPhone(new UserLoginPhoneBody(phone, CommonUtil.getSha1("123456"))).blockingFirst().getData().getUser();
        Constants.login = true;
        Constants.UID = user.getUser_id();
        Constants.AUTHOR_ID = user.getAuthor_id();
        Constants.USER_TYPE = user.getStatus_code();
        Constants.SHOP_NAME = user.getShop_name();
        Constants.ACCESS_TOKEN = user.getOauth().getAccess_token();
        Constants.REFRESH_TOKEN = user.getOauth().getRefresh_token();
        android.content.Context app = RuntimeEnvironment.getApplication();
        SPUtils.saveInt(app, "sp_key_uid", Constants.UID);
        SPUtils.saveInt(app, "sp_key_author_id", Constants.AUTHOR_ID);
        SPUtils.saveInt(app, "sp_key_user_type", Constants.USER_TYPE);
        SPUtils.saveString(app, "sp_key_shop_name", Constants.SHOP_NAME);
        SPUtils.saveString(app, "sp_key_access_token", Constants.ACCESS_TOKEN);
        SPUtils.saveString(app, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
    }

    static boolean shows(Activity activity, String text) {
        return Backend.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Taps the option with this text in the filter popup showing. */
    static void pick(String text) throws InterruptedException {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.idleUntil(() -> Backend.texts(content).contains(text), 50);
        tap(content.findViewById(R.id.option_recyclerview), text);
    }

    /** Taps the row showing text in a list. */
    static void tap(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Backend.texts(list));
    }
}

package com.yc.apebusiness;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.UserBean;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Test helper: the backend replacement in-process on a free port, the app pointed at it. */
final class Backend {
    private static BackendServer server;
    /** The screens launched so far; a new start of the app closes those an earlier test left open. */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    private Backend() {
    }

    static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("apebusiness.api", server.url() + "/v1/mk/");
            System.setProperty("apebusiness.server", server.url());
        }
        return server;
    }

    /**
     * Logs in through the backend (public/login/phone) and keeps what LoginActivity keeps, in Constants and the
     * saved keys App restores; answers the user id.
     */
    static int logIn(String phone, String password) throws Exception {
        start();
        UserBean u = ApiClient.getInstance().getApiService()
                .userLoginPhone(new UserLoginPhoneBody(phone, CommonUtil.getSha1(password))).blockingFirst().getData().getUser();
        Context app = RuntimeEnvironment.getApplication();
        Constants.login = true;
        Constants.UID = u.getUser_id();
        Constants.AUTHOR_ID = u.getAuthor_id();
        Constants.HEAD_URL = u.getFigure_image_url();
        Constants.SHOP_NAME = u.getShop_name();
        Constants.USER_TYPE = u.getStatus_code();
        Constants.ACCESS_TOKEN = u.getOauth().getAccess_token();
        Constants.REFRESH_TOKEN = u.getOauth().getRefresh_token();
        Constants.ACCOUNT = phone;
        Constants.PSW = password;
        SPUtils.saveInt(app, "sp_key_uid", Constants.UID);
        SPUtils.saveInt(app, "sp_key_author_id", Constants.AUTHOR_ID);
        SPUtils.saveString(app, "sp_key_head_url", Constants.HEAD_URL);
        SPUtils.saveString(app, "sp_key_shop_name", Constants.SHOP_NAME);
        SPUtils.saveInt(app, "sp_key_user_type", Constants.USER_TYPE);
        SPUtils.saveString(app, "sp_key_access_token", Constants.ACCESS_TOKEN);
        SPUtils.saveString(app, "sp_key_refresh_token", Constants.REFRESH_TOKEN);
        SPUtils.saveString(app, "sp_key_account", phone);
        SPUtils.saveString(app, "sp_key_pws", password);
        return u.getUser_id();
    }

    /** Runs main-thread work until the condition holds (30 s at most: the machine may be loaded). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", idleUntil(condition, 1500));
    }

    /** Runs main-thread work and the services the app started until the condition holds, for rounds of 20 ms. */
    static boolean idleUntil(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Starts the app as a user does: the backend replacement, the permissions the manifest asks for
     * granted (the user's "allow"), the given activity (the launcher when null), then every activity
     * that a finishing screen hands on to (Splash to Main); answers the screen left showing.
     */
    static Activity launch(Intent intent) throws Exception {
        start();
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        if (intent == null) {
            for (ActivityController<? extends Activity> old : launched) {
                try {
                    old.pause().stop().destroy();
                } catch (RuntimeException alreadyGone) {
                    // finished or destroyed by the app itself
                }
            }
            launched.clear();
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        Activity activity = null;
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            launched.add(controller);
            activity = controller.get();
            Activity current = activity;
            idleUntil(current::isFinishing, 250);
            intent = null;
            if (current.isFinishing()) {
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    intent = next;
                }
            }
        }
        return activity;
    }

    /** The texts of the visible text views under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the row (the list's direct child) that shows text, in the list with id listId. */
    static void tapRow(Activity activity, int listId, String text) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Delivers the intent to a launched singleTop screen, as the system does when that screen is on top. */
    static void newIntent(Activity activity, Intent intent) {
        for (ActivityController<? extends Activity> controller : launched) {
            if (controller.get() == activity) {
                controller.newIntent(intent);
            }
        }
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Robolectric records a startService; this runs the service as the system would. */
    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

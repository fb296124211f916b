package com.yc.apebusiness.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.danikula.videocache.HttpProxyCacheServer;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.service.AppInitService;
import com.yc.apebusiness.service.MessageService;
import com.yc.apebusiness.utils.ContextHelper;
import com.yc.apebusiness.utils.MyActivityManager;
import com.yc.apebusiness.utils.SPUtils;

import org.litepal.LitePal;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Application
 * <p>
 * At start it restores the saved login into Constants, sets the download folder, and starts
 * AppInitService (the other FILE_* paths, the player, TOKEN_MAP) and MessageService (IM
 * notifications). It tracks the open activities: mTopActivity is the last one created or
 * resumed, and the activity map is keyed by class name.
 */
public class App extends Application {

    public Activity mTopActivity;
    private final Map<String, Activity> mActivityMap = new LinkedHashMap<>();
    private HttpProxyCacheServer mProxy;

    public static App getInstance(Context context) {
        return (App) context.getApplicationContext();
    }

    /**
     * 视频缓存代理, one per process
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = getInstance(context);
        if (app.mProxy == null) {
            app.mProxy = new HttpProxyCacheServer(app);
        }
        return app.mProxy;
    }

    public Map<String, Activity> getActivityMap() {
        return mActivityMap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHelper.getInstance().init(this);
        restoreLogin();
        // The same folder AppInitService names FILE_PATH_DOC; set here because the service runs
        // later, on its own thread.
        Constants.LOCAL_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "ApeBusiness/Doc/";
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(MyActivityManager.getInstance());
        registerActivityLifecycleCallbacks(new ActivityTracker());
        startService(new Intent(this, AppInitService.class));
        // MessageService adds an IM listener on every start command, so it is started only here.
        startService(new Intent(this, MessageService.class));
    }

    /**
     * Reads back what LoginActivity saved; logged in when a user id is saved.
     */
    private void restoreLogin() {
        Constants.UID = SPUtils.getInt(this, "sp_key_uid");
        Constants.login = Constants.UID != 0;
        Constants.AUTHOR_ID = SPUtils.getInt(this, "sp_key_author_id");
        Constants.HEAD_URL = SPUtils.getString(this, "sp_key_head_url");
        Constants.SHOP_NAME = SPUtils.getString(this, "sp_key_shop_name");
        Constants.USER_TYPE = SPUtils.getInt(this, "sp_key_user_type");
        Constants.ACCESS_TOKEN = SPUtils.getString(this, "sp_key_access_token");
        Constants.REFRESH_TOKEN = SPUtils.getString(this, "sp_key_refresh_token");
        Constants.WX_OPEN_ID = SPUtils.getString(this, "sp_key_wx_open_id");
        Constants.QQ_OPEN_ID = SPUtils.getString(this, "sp_key_qq_open_id");
        Constants.SINA_OPEN_ID = SPUtils.getString(this, "sp_key_sina_open_id");
        Constants.ACCOUNT = SPUtils.getString(this, "sp_key_account");
        Constants.PSW = SPUtils.getString(this, "sp_key_pws");
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mActivityMap.put(activity.getClass().getName(), activity);
            mTopActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mTopActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        /**
         * Only the entry of this very instance is removed (a newer one of the same class may
         * have replaced it); a destroyed top activity gives way to the newest one still open.
         */
        @Override
        public void onActivityDestroyed(Activity activity) {
            String name = activity.getClass().getName();
            if (mActivityMap.get(name) == activity) {
                mActivityMap.remove(name);
            }
            if (mTopActivity == activity) {
                mTopActivity = null;
                for (Activity open : mActivityMap.values()) {
                    mTopActivity = open;
                }
            }
        }
    }
}

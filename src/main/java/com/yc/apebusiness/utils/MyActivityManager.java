package com.yc.apebusiness.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 记录当前打开的 Activity
 * <p>
 * Fed by the Application: registerActivityLifecycleCallbacks(MyActivityManager.getInstance()).
 * The map holds every created, not yet destroyed activity. The current activity is the last one
 * resumed (or created); the stopped activity is the last one stopped and is cleared when it
 * starts again, so "current but not stopped" means the app is in the foreground.
 */
public class MyActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    private final Map<String, Activity> mActivityMap = new LinkedHashMap<>();
    private Activity mCurrentActivity;
    private Activity mCurrentStopActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Activity> getActivityMap() {
        return mActivityMap;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public Activity getCurrentStopActivity() {
        return mCurrentStopActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityMap.put(activity.toString(), activity);
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mCurrentStopActivity == activity) {
            mCurrentStopActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mCurrentStopActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * A destroyed current activity is replaced by the newest one still open.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityMap.remove(activity.toString());
        if (mCurrentStopActivity == activity) {
            mCurrentStopActivity = null;
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
            for (Activity open : mActivityMap.values()) {
                mCurrentActivity = open;
            }
        }
    }
}

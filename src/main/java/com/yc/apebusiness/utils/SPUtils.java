package com.yc.apebusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 * <p>
 * Every key lives in one private file. Saving a null String removes the key.
 */
public class SPUtils {

    private static final String FILE_NAME = "apebusiness_sp";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * @return the saved value, or null
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /**
     * @return the saved value, or 0
     */
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    /**
     * @return the saved value, or 0
     */
    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }
}

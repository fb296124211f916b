/*
 * Writes info logs under one fixed tag, only while the public DEBUG switch is on.
 */
package com.yc.apebusiness.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    private static final String TAG = "apebusiness";

    /**
     * 是否输出日志
     */
    public static boolean DEBUG = true;

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}

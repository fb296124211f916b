package com.yc.apebusiness.utils;

import android.content.Context;

/**
 * 全局 Context，供拿不到 Context 的地方使用（如网络拦截器）
 * <p>
 * The Application calls init once at start; before that getContext returns null.
 */
public class ContextHelper {

    private static final ContextHelper INSTANCE = new ContextHelper();

    private Context mContext;

    private ContextHelper() {
    }

    public static ContextHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}

/*
 * Base activity that fixes the creation order: it sets the layout, binds ButterKnife, stores
 * itself in mActivity, reports app start to PushAgent, enables vector drawables, and then calls
 * initView, setListener and requestData. Launches pass through checkDoubleClick, which drops a
 * repeat launch of the same target within 500 ms.
 */
package com.yc.apebusiness.ui.hierarchy.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();

    public BaseActivity mActivity;

    /**
     * 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param savedInstanceState 保存
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 设置Listener或adapter
     */
    protected abstract void setListener();

    /**
     * 请求数据
     */
    protected abstract void requestData();

    private String mActivityJumpTag;
    private long mClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must happen before
        // initView, so subclasses see bound view fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mActivity = this;
        PushAgent.getInstance(mActivity).onAppStart();
        // 支持矢量drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initView(savedInstanceState);
        setListener();
        requestData();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity also ends up in this overload, so plain launches such as
        // toActivity are filtered too.
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 判断是否允许跳转，重复点击时返回 false
     */
    protected boolean checkDoubleClick(Intent intent) {
        String activityTag;
        // The tag is the target class name, or the action for an implicit intent. An intent with
        // neither is always allowed and leaves the tracking unchanged.
        if (intent.getComponent() != null) {
            activityTag = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() == null) return true;
            activityTag = intent.getAction();
        }
        boolean result = true;
        //500ms 内同一Activity 视为重复点击
        if (activityTag.equals(mActivityJumpTag) && mClickTime >= (SystemClock.uptimeMillis() - 500))
            result = false;
        // The tag and time update even when a launch is blocked, so steady tapping keeps being
        // dropped. For example, a tap at 0 ms launches, a tap at 300 ms is blocked, and a tap at
        // 700 ms is blocked too, because 300 ≥ 200.
        mActivityJumpTag = activityTag;
        mClickTime = SystemClock.uptimeMillis();
        return result;
    }

    /**
     * 跳转Activity
     *
     * @param clazz
     */
    protected void toActivity(Class clazz) {
        startActivity(new Intent(mActivity, clazz));
    }

}

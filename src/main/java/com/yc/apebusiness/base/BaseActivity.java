package com.yc.apebusiness.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 旧版Activity基类
 * <p>
 * onCreate sets the layout, binds the views, then runs initView, setListener and doBusiness in
 * turn. Subclasses never register with EventBus themselves, so a subclass that has @Subscribe
 * methods is registered here for its whole life (EventBus throws for a class without any).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder mUnbinder;
    private boolean mEventBusRegistered;

    /**
     * 布局ID
     */
    protected abstract int layoutId();

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 设置Listener或adapter
     */
    protected abstract void setListener();

    /**
     * 请求数据
     */
    protected abstract void doBusiness();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(layoutId());
        mUnbinder = ButterKnife.bind(this);
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        initView(savedInstanceState);
        setListener();
        beforeBusiness();
        doBusiness();
    }

    /**
     * Runs between setListener and doBusiness; BaseMvpActivity creates its presenters here.
     */
    void beforeBusiness() {
    }

    /**
     * Whether the class or one of its app superclasses declares an @Subscribe method.
     */
    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 状态栏浅色背景、深色文字
     */
    protected void setLightStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 状态栏深色背景、浅色文字
     */
    protected void setDarkStatusBar() {
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 跳转Activity
     */
    protected void toActivity(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}

/*
 * Base fragment that runs setup inside onCreateView: it inflates the layout, binds ButterKnife to
 * that view, caches the context, and then calls initView, setListener and requestData. The
 * Unbinder is released in onDestroyView, so bindings last only as long as the view.
 */
package com.yc.apebusiness.ui.hierarchy.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类
 */

public abstract class BaseFragment extends Fragment {

    /**
     * 打印 TAG
     */
    protected String TAG = getTag();

    /**
     * 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 设置Listener或者Adapter
     */
    protected abstract void setListener();

    /**
     * 请求数据
     */
    protected abstract void requestData();

    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        // mContext is set only here, so anything that uses it, including toActivity, needs the
        // view to have been created.
        mContext = getContext();
        initView(view, savedInstanceState);
        setListener();
        requestData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView without a prior bind. Clearing the field means a
        // second call does nothing.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * 跳转Activity
     *
     * @param clazz
     */
    public void toActivity(Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        // This launches through the context, not the fragment, so the fragment receives no
        // activity result.
        mContext.startActivity(intent);
    }

}

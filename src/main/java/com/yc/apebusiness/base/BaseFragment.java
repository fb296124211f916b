package com.yc.apebusiness.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 旧版Fragment基类
 * <p>
 * Each time the view is created it is bound, then initView, setListener and doBusiness run in
 * turn. Subclasses register with EventBus themselves (in initView or setListener, paired with
 * onDestroyView), so this class does not.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach.
     */
    protected Context mContext;
    private Unbinder mUnbinder;

    /**
     * 布局ID
     */
    public abstract int layoutId();

    /**
     * 初始化View
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 设置Listener或adapter
     */
    public abstract void setListener();

    /**
     * 请求数据
     */
    public abstract void doBusiness();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        setListener();
        beforeBusiness();
        doBusiness();
    }

    /**
     * Runs between setListener and doBusiness; BaseMvpFragment creates its presenters here.
     */
    void beforeBusiness() {
    }

    /**
     * 跳转Activity
     */
    protected void toActivity(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

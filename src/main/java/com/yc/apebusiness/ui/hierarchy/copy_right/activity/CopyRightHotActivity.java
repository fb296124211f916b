package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.ItemLayout;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightAdapter;

/**
 * Describe:热销版权
 */
public class CopyRightHotActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.more_tv)
    ItemLayout mMoreTv;
    private CopyRightAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // With nested scrolling turned off, the list does not dispatch nested scroll events,
        // leaving scrolling to an enclosing scrollable parent when there is one.
        mRecyclerview.setNestedScrollingEnabled(false);
        // The adapter is built with only its item layout; the list shows whatever data is later
        // set on it.
        mAdapter = new CopyRightAdapter(R.layout.adapter_copy_right);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_hot;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        mSearchIv.setOnClickListener(v -> {

        });

        // Navigation goes through the base class's toActivity with just the target class, so no
        // extras are passed.
        mMoreTv.setOnClickListener(v -> toActivity(CopyRightCenterActivity.class));

        // The click handler does not use position, so every row opens the detail screen the same
        // way.
        mAdapter.setOnItemClickListener((adapter, view, position) -> toActivity(CopyRightDetailActivity.class));
    }
}

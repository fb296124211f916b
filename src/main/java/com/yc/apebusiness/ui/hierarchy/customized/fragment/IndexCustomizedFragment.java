/*
 * Lists customization requests on the home page without loading anything itself. requestData is
 * empty, and the owner pushes a response through setData, which replaces the whole list. The
 * "more" text opens CustomizedActivity, and tapping a row opens the details screen with that
 * item's id.
 */
package com.yc.apebusiness.ui.hierarchy.customized.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.adapter.CustomizedAdapter;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.customized.activity.CustomizedActivity;

/**
 * 首页接稿列表
 */

public class IndexCustomizedFragment extends BaseFragment {

    @BindView(R.id.customized_recyclerview)
    RecyclerView mCustomizedRecyclerview;
    @BindView(R.id.customized_more_tv)
    TextView mCustomizedMoreTv;

    private CustomizedAdapter mCustomizedAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mCustomizedRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list leaves scrolling to its parent instead of scrolling on its own, and
        // setFocusable(false) keeps it from taking focus.
        mCustomizedRecyclerview.setNestedScrollingEnabled(false);
        mCustomizedRecyclerview.setFocusable(false);
        mCustomizedAdapter = new CustomizedAdapter(R.layout.adapter_customized,null);
        mCustomizedRecyclerview.setAdapter(mCustomizedAdapter);
    }

    @Override
    protected void setListener() {
        mCustomizedMoreTv.setOnClickListener(v -> toActivity(CustomizedActivity.class));
        mCustomizedAdapter.setOnItemClickListener((adapter, view, position) -> {
            Customized.DataBean.CustomizationsBean bean = mCustomizedAdapter.getData().get(position);
            CustomizedDetailsActivity.toActivity(mContext,bean.getCustomization_id());
        });
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_customized;
    }

    public void setData(Customized customized) {

        // A response with no data leaves the current rows in place; otherwise every row is
        // replaced by the new list.
        if(customized.getData()!=null){
            mCustomizedAdapter.replaceData(customized.getData().getCustomizations());
        }

    }


}

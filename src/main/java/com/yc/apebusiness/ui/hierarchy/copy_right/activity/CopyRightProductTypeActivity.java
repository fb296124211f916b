package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightProductTypeAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightProductTypeContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightProductTypePresenter;

import java.util.List;

public class CopyRightProductTypeActivity extends MvpActivity<CopyRightProductTypePresenter> implements CopyRightProductTypeContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private CopyRightProductTypeAdapter mAdapter;

    /**
     * The chosen type comes back to the calling activity's onActivityResult under the given
     * request code.
     */
    public static void toActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CopyRightProductTypeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the fragment sends the result to the fragment's onActivityResult rather
     * than to its host activity's.
     */
    public static void toActivity(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CopyRightProductTypeActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null when the screen closed without a pick, since finishing without setResult
     * delivers a null intent; otherwise it reads the item the click handler stored under "data".
     */
    public static CopyRightProductType.DataBean getData(Intent data) {
        if (data != null) {
            return data.getParcelableExtra("data");
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the status bar to light mode once the activity exists.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_product_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.addItemDecoration(new BottomItemDecoration(mActivity));
        mAdapter = new CopyRightProductTypeAdapter(R.layout.adapter_copy_right_product_type);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        // Uses mAdapter from initView, so initView must run before this method. The tapped
        // position indexes the adapter's own data list, which is the same list productType appends
        // to.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CopyRightProductType.DataBean item = mAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("data", item);
            setResult(RESULT_OK, intent);
            finish();
        });
        //重试
        mStatusView.setOnRetryClickListener(v -> mPresenter.getType());
    }

    @Override
    protected CopyRightProductTypePresenter createPresenter() {
        return new CopyRightProductTypePresenter();
    }

    @Override
    protected void requestData() {
        // Hands the bound status view to the inherited field before the first request is made.
        mMultipleStatusView = mStatusView;
        // Attaches this view before getType so the presenter has a view to deliver productType to.
        mPresenter.attachView(this);
        mPresenter.getType();
    }

    @Override
    public void productType(CopyRightProductType productType) {
        List<CopyRightProductType.DataBean> dataBeanList = productType.getData();
        // A null or empty list leaves the adapter untouched; otherwise items are appended, so a
        // response with three types adds three rows after any already shown.
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            mAdapter.addData(dataBeanList);
        }
    }
}

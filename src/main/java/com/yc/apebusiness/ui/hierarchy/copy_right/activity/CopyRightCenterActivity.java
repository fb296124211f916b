package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Option;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.adapter.OptionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.adapter.CopyRightAdapter;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;
import com.yc.apebusiness.ui.hierarchy.copy_right.contract.CopyRightCenterContract;
import com.yc.apebusiness.ui.hierarchy.copy_right.presenter.CopyRightCenterPresenter;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TagsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版权管家
 */
public class CopyRightCenterActivity extends MvpActivity<CopyRightCenterPresenter> implements CopyRightCenterContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.copy_right_type_tv)
    TextView mCopyRightTypeTv;
    @BindView(R.id.copy_right_type_layout)
    ConstraintLayout mCopyRightTypeLayout;
    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;
    @BindView(R.id.product_type_layout)
    ConstraintLayout mProductTypeLayout;
    @BindView(R.id.product_category_tv)
    TextView mProductCategoryTv;
    @BindView(R.id.product_category_layout)
    ConstraintLayout mProductCategoryLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.translucent_view)
    View mTranslucentView;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;

    /**
     * Shared by both dropdowns; the identity of its current data list tells the item click handler
     * which filter the tap belongs to.
     */
    private OptionAdapter mOptionAdapter;
    private List<Option> mCopyRightTypeOption;
    private List<Option> mProductTypeOption;
    private PopupWindow mPopupWindow;
    private CopyRightAdapter mAdapter;
    /**
     * Query parameters for every list request; keys are added or removed as filters change, and it
     * stays null until requestData creates it.
     */
    private Map<String, Object> mMap;
    /**
     * Page of the last request; incremented before a load-more and decremented when it fails, so a
     * retry asks for the same page.
     */
    private int mPage;
    /**
     * Tags last chosen in the tag picker, handed back to it so it can show the current selection.
     */
    private ArrayList<TagSelected> mTagSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CopyRightAdapter(R.layout.adapter_copy_right);
        mRecyclerView.setAdapter(mAdapter);

        mTagSelected = new ArrayList<>();

        mCopyRightTypeOption = new ArrayList<>();
        String[] copyRightTypeArray = getResources().getStringArray(R.array.copyRightTypeOptions);
        for (int i = 0; i < copyRightTypeArray.length; i++) {
            Option option = new Option(copyRightTypeArray[i]);
            // Only the first option starts selected, matching the unfiltered first request.
            if (i == 0) {
                option.setSelected(true);
            }
            mCopyRightTypeOption.add(option);
        }

        // Left empty here; the product-type dropdown will not open until the server list has
        // arrived.
        mProductTypeOption = new ArrayList<>();

        mPopupWindow = new PopupWindow(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.setOutsideTouchable(true);
        // A fully transparent background leaves the dimming to the translucent overlay view
        // instead of the popup itself.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Every dismissal, including a touch outside, fades the overlay from 0.5 back to 0 alpha.
        mPopupWindow.setOnDismissListener(() -> setTranslucentViewAlpha(0.5f, 0f));

        View contentView = getLayoutInflater().inflate(R.layout.layout_popup_option, null);
        RecyclerView optionRecyclerView = contentView.findViewById(R.id.option_recyclerview);
        optionRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        optionRecyclerView.addItemDecoration(new MiddleItemDecoration(mActivity));
        mOptionAdapter = new OptionAdapter(R.layout.adapter_option_product, mCopyRightTypeOption);
        optionRecyclerView.setAdapter(mOptionAdapter);
        mPopupWindow.setContentView(contentView);
    }

    /**
     * Animates the overlay's alpha over 400 ms; called with 0 to 0.5 when a dropdown opens and 0.5
     * to 0 when it closes.
     */
    private void setTranslucentViewAlpha(float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTranslucentView, "alpha", from, to);
        animator.setDuration(400);
        animator.start();
    }

    @Override
    protected void setListener() {

        mBackIv.setOnClickListener(v -> finish());

        mSearchIv.setOnClickListener(v -> search());

        // Searches on the keyboard's search action; returning false leaves the event unconsumed.
        mSearchEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });

        mCopyRightTypeLayout.setOnClickListener(v -> {
            mOptionAdapter.setNewData(mCopyRightTypeOption);
            mPopupWindow.showAsDropDown(v);
            setTranslucentViewAlpha(0, 0.5f);
        });

        mProductTypeLayout.setOnClickListener(v -> {
            // Ignored until product types have loaded, so this popup never shows an empty list.
            if (!mProductTypeOption.isEmpty()) {
                mOptionAdapter.setNewData(mProductTypeOption);
                mPopupWindow.showAsDropDown(v);
                setTranslucentViewAlpha(0, 0.5f);
            }
        });

        mProductCategoryLayout.setOnClickListener(v -> {
            TagsSelectActivity.toActivity(CopyRightCenterActivity.this, mTagSelected, false);
        });

        mOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice: every option in the shown list is cleared before the tapped one is
            // marked, then the whole list is redrawn.
            for (Object item : adapter.getData()) {
                ((Option) item).setSelected(false);
            }
            Option option = mOptionAdapter.getData().get(position);
            option.setSelected(true);
            adapter.notifyDataSetChanged();
            // Reference comparison on the list decides which filter was edited, because both
            // dropdowns share one adapter.
            if (adapter.getData() == mCopyRightTypeOption) {
                if (position == 0) {
                    mCopyRightTypeTv.setText("版权类型");
                } else {
                    mCopyRightTypeTv.setText(mCopyRightTypeOption.get(position).getName());
                }
                switch (position) {
                    case 0:
                        mMap.remove("copyright_type_code");
                        break;
                    case 1:
                        mMap.put("copyright_type_code", 1);
                        break;
                    case 2:
                        mMap.put("copyright_type_code", 2);
                        break;
                }
                resetRequest();
            } else if (adapter.getData() == mProductTypeOption) {
                // Position 0 is the all-types entry; any other position sends the server type id
                // held in the tapped option.
                if (position == 0) {
                    mProductTypeTv.setText("作品类型");
                    mMap.remove("product_type_code");
                } else {
                    mMap.put("product_type_code", option.getId());
                    mProductTypeTv.setText(mProductTypeOption.get(position).getName());
                }
                resetRequest();
            }
            // Dismissing also runs the overlay fade-out set in initView.
            mPopupWindow.dismiss();
        });

        // Advances the page before asking; from page 1 the map gets page=2. loadMoreFail undoes
        // the increment.
        mAdapter.setOnLoadMoreListener(() -> {
            mMap.put("page", ++mPage);
            mPresenter.getMoreCopyRight(mMap);
        }, mRecyclerView);

        mRefreshLayout.setOnRefreshListener(this::resetRequest);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CopyRight.DataBean.CopyrightsBean bean = mAdapter.getData().get(position);
            CopyRightDetailActivity.toActivity(mActivity, bean.getCopyright_id());
        });

        // Retries with the current map, including whatever page value it holds.
        mStatusView.setOnRetryClickListener(v -> {
            mPresenter.getCopyRight(mMap);
        });
    }

    private void search() {
        // The text is stored as it is, empty string included, so an empty search still sends
        // product_name.
        String search = mSearchEt.getText().toString();
        mMap.put("product_name", search);
        KeyboardUtils.hideSoftInput(CopyRightCenterActivity.this);
        // Making the title bar focusable gives the focus somewhere to go when the field clears it.
        mTitleLayout.setFocusableInTouchMode(true);
        mSearchEt.clearFocus();
        resetRequest();
    }

    private void resetRequest() {
        mPage = 1;
        mMap.put("page", 1);
        mPresenter.refreshCopyRight(mMap);
    }

    @Override
    protected CopyRightCenterPresenter createPresenter() {
        return new CopyRightCenterPresenter();
    }

    @Override
    protected void requestData() {
        // Creates the request map and starts at page 1, then fires the product-type request and
        // the first-page request.
        mMultipleStatusView = mStatusView;
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", 1);
        // The view is attached before the requests start, so their results have a view to report
        // to.
        mPresenter.attachView(this);
        mPresenter.getCopyRightProductType();
        mPresenter.getCopyRight(mMap);
    }

    @Override
    public void copyRight(CopyRight copyRight) {
        CopyRight.DataBean data = copyRight.getData();
        if (data == null) return;
        if (data.getPage() < mPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.addData(data.getCopyrights());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void copyRightRefresh(CopyRight copyRight) {
        CopyRight.DataBean data = copyRight.getData();
        if (data == null) return;
        mAdapter.setNewData(data.getCopyrights());
        mRecyclerView.scrollToPosition(0);
        if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
            mStatusView.showContent();
        }
    }

    @Override
    public void loadMoreFail() {
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void copyRightProductType(CopyRightProductType productType) {
        List<CopyRightProductType.DataBean> data = productType.getData();
        if (data == null) return;
        Option all = new Option("全部类型", 0);
        all.setSelected(true);
        mProductTypeOption.add(all);
        for (CopyRightProductType.DataBean bean : data) {
            Option option = new Option(bean.getType_name(), bean.getType_id());
            mProductTypeOption.add(option);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2002) {
                mTagSelected = data.getParcelableArrayListExtra("tags_list_key");
                if (mTagSelected == null) return;
                if (mTagSelected.isEmpty()) {
                    mMap.remove("product_tag");
                } else {
                    TagSelected tagSelected = mTagSelected.get(0);
                    mMap.put("product_tag", TagsUtil.tagFormat(mActivity, tagSelected));
                }
                resetRequest();
            }
        }
    }
}

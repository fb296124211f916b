/*
 * Shows a paged, filterable list of customization entries and opens the detail screen for the
 * tapped item. Every filter shares one parameter map, mMap, which requestData creates and each
 * later request sends. The type popup, region picker, tag picker and search box each change a key
 * in the map and then call resetRequest. That call goes back to page 1 and asks the presenter to
 * refresh, which replaces the list through customizedRefresh, while load-more appends through
 * customized. The listeners read mMap, so they assume requestData has run before any user
 * interaction.
 */
package com.yc.apebusiness.ui.hierarchy.customized.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Option;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.ui.activity.CustomizedDetailsActivity;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.adapter.CustomizedAdapter;
import com.yc.apebusiness.ui.adapter.OptionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.ui.hierarchy.customized.contract.CustomizedContract;
import com.yc.apebusiness.ui.hierarchy.customized.presenter.CustomizedPresenter;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TagsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomizedActivity extends MvpActivity<CustomizedPresenter> implements CustomizedContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.type_layout)
    ConstraintLayout mTypeLayout;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.area_layout)
    LinearLayout mAreaLayout;
    @BindView(R.id.category_layout)
    LinearLayout mCategoryLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.translucent_view)
    View mTranslucentView;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Choices for the type popup, built from a string array; exactly one is selected at a time,
     * and the popup adapter renders this same list.
     */
    private List<Option> mOptionList;
    private CustomizedAdapter mAdapter;
    /**
     * Query parameters sent with every request: page, size and submit_state always, plus
     * file_type, region, tag and title when their filters are set.
     */
    private Map<String, Object> mMap;
    /**
     * Last page requested; it is incremented before a load-more request and rolled back by
     * loadMoreFail.
     */
    private int mPage;
    /**
     * Tags returned by the tag picker, handed back to it when it is reopened; null until the first
     * result arrives.
     */
    private ArrayList<TagSelected> mTagSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customized;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 实例化选项集合
        mOptionList = new ArrayList<>();
        // Index 0 starts selected, matching the popup's position 0 case, which applies no
        // file_type filter.
        String[] strings = getResources().getStringArray(R.array.demandTypeOptions);
        for (int index = 0; index < strings.length; index++) {
            Option option = new Option(strings[index]);
            if (index == 0) {
                option.setSelected(true);
            }
            mOptionList.add(option);
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts with no data; the first refresh result fills it.
        mAdapter = new CustomizedAdapter(R.layout.adapter_customized, null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        CustomizedActivity activity = this;

        mBackIv.setOnClickListener(v -> activity.finish());
        mRefreshLayout.setOnRefreshListener(activity::resetRequest);
        // Pre-increment sends the next page: with mPage at 1 the request asks for page 2, and a
        // failure brings mPage back to 1.
        mAdapter.setOnLoadMoreListener(() -> {
            activity.mMap.put("page", ++activity.mPage);
            activity.mPresenter.getMoreCustomized(activity.mMap);
        }, mRecyclerview);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Customized.DataBean.CustomizationsBean customizationsBean =
                    activity.mAdapter.getData().get(position);
            CustomizedDetailsActivity.toActivity(activity.mActivity, customizationsBean.getCustomization_id());
        });

        PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        window.setFocusable(true);
        window.setAnimationStyle(R.style.popwindow_anim_style);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fades the dimming overlay back out, reversing the fade-in started when the popup opens.
        window.setOnDismissListener(() -> activity.setTranslucentViewAlpha(0.5f, 0));
        @SuppressLint("InflateParams")
        View popupContent = getLayoutInflater().inflate(R.layout.layout_popup_option, null);
        RecyclerView optionRecyclerView = popupContent.findViewById(R.id.option_recyclerview);
        optionRecyclerView.setLayoutManager(new LinearLayoutManager(activity.mActivity));
        optionRecyclerView.addItemDecoration(new MiddleItemDecoration(activity.mActivity));
        OptionAdapter optionAdapter = new OptionAdapter(R.layout.adapter_option_product, activity.mOptionList);
        // Single selection: clear every option, then mark the tapped one.
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (final Option option : activity.mOptionList) {
                option.setSelected(false);
            }
            activity.mOptionList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();

            mTypeTv.setText(activity.mOptionList.get(position).getName());
            window.dismiss();
            // Maps position to file_type: position 0 removes the filter, and positions 1, 2 and 3
            // send 4, 5 and 6. Any higher position leaves the map unchanged but still refreshes.
            switch (position) {
                case 0:
                    activity.mMap.remove("file_type");
                    break;
                case 1:
                    activity.mMap.put("file_type", 4);
                    break;
                case 2:
                    activity.mMap.put("file_type", 5);
                    break;
                case 3:
                    activity.mMap.put("file_type", 6);
                    break;
                default:
                    break;
            }
            activity.resetRequest();
        });
        optionRecyclerView.setAdapter(optionAdapter);
        window.setContentView(popupContent);
        mTypeLayout.setOnClickListener(view -> {
            window.showAsDropDown(view);
            activity.setTranslucentViewAlpha(0, 0.5f);
        });
        mAreaLayout.setOnClickListener(view -> {
            // Passes true when the label no longer shows the placeholder, that is when a region is
            // currently chosen.
            RegionSelectActivity.toActivity(activity, !"地区".equals(activity.mAreaTv.getText().toString()));
        });
        mCategoryLayout.setOnClickListener(v -> TagsSelectActivity.toActivity(activity, activity.mTagSelected, false));
        mSearchIv.setOnClickListener(view -> activity.search());
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity.search();
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });

        // Retry re-runs the plain fetch with the current map, page included, so any filters are
        // kept.
        mStatusView.setOnRetryClickListener(v -> activity.mPresenter.getCustomized(activity.mMap));
    }

    @Override
    protected CustomizedPresenter createPresenter() {
        return new CustomizedPresenter();
    }

    @Override
    protected void requestData() {
        // A new map each time, so any earlier filters are discarded.
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", mPage);// 第几页
        mMap.put("size", 15);// 每页几条
        mMap.put("submit_state", 10);// 申请状态

        // Gives the base class this screen's status view before the presenter is attached and the
        // first request is made.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getCustomized(mMap);
    }

    @Override
    public void customized(Customized customized) {
        Customized.DataBean data = customized.getData();
        if (data != null) {
            if (data.getPage() < mPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(data.getCustomizations());
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void customizedRefresh(Customized customized) {
        Customized.DataBean data = customized.getData();
        if (data != null) {
            mAdapter.setNewData(data.getCustomizations());
            mRecyclerview.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment made before the request, so the next load-more asks for the same
        // page again.
        mPage--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void refreshComplete() {
        // Stops the pull-to-refresh spinner once the presenter finishes a refresh.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RegionSelectActivity.REQUEST_CODE:
                    Region.DataBean region = RegionSelectActivity.getDataBean(data);
                    if (region != null) {
                        mAreaTv.setText(region.getRegion_name());
                        // This case is the region picker result. A null region clears the
                        // region filter and restores the placeholder label.
                        mMap.put("region", region.getRegion_code());
                    } else {
                        mAreaTv.setText("地区");
                        mMap.remove("region");
                    }
                    resetRequest();
                    break;
                case 2002:
                    // Tag picker result. A missing extra returns without refreshing, and an empty
                    // list clears the tag filter. Only the first tag is used, sent as its
                    // formatted type code followed by its formatted tag code.
                    mTagSelected = data.getParcelableArrayListExtra("tags_list_key");
                    if (mTagSelected == null)
                        return;
                    if (mTagSelected.isEmpty()) {
                        mMap.remove("tag");
                    } else {
                        TagSelected tagSelected = mTagSelected.get(0);
                        mMap.put("tag", TagsUtil.tagsIdFormat(tagSelected.getTag_type_code())
                                + TagsUtil.tagsIdFormat(tagSelected.getTag_code()));
                    }
                    resetRequest();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 重置请求参数
     */
    private void resetRequest() {
        // Every filter change and pull-to-refresh comes through here. Paging restarts at 1, and
        // the result replaces the list instead of appending to it.
        mPage = 1;
        mMap.put("page", mPage);
        mPresenter.refreshCustomized(mMap);
    }

    /**
     * 搜索
     */
    private void search() {
        String txt = mSearchEt.getText().toString();
        KeyboardUtils.hideSoftInput(this);
        // Lets the title bar take focus so the search box can give it up, closing the edit state.
        mTitleLayout.setFocusableInTouchMode(true);
        mSearchEt.clearFocus();
        // Stored as a filter, so the search text stays applied to later refreshes and page loads
        // until it is searched again.
        mMap.put("title", txt);

        resetRequest();
    }

    /**
     * 设置背景窗口的透明度
     */
    private void setTranslucentViewAlpha(float fromAlpha, float toAlpha) {
        // Animates the overlay's alpha between the given values over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTranslucentView, "alpha", fromAlpha, toAlpha);
        animator.setDuration(400);
        animator.start();
    }
}

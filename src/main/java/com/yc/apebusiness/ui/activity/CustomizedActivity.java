/*
 * Shows customization requests as a paged list that can be filtered by file type, region and tag
 * and narrowed by a search keyword. Every filter writes into the shared mParamsMap, which
 * doBusiness creates. Each filter change resets to page 1 and reloads, through the search
 * presenter when search() saved a non-empty keyword and otherwise through the list presenter. The
 * type filter is picked in a popup on this screen, while region and tag come back from other
 * activities through onActivityResult. Load-more scrolls raise the page and follow the same
 * keyword rule, and displayData appends each page.
 */
package com.yc.apebusiness.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Option;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.mvp.contract.CustomizedContract;
import com.yc.apebusiness.mvp.contract.SearchCustomizedContract;
import com.yc.apebusiness.mvp.presenter.CustomizedPresenter;
import com.yc.apebusiness.mvp.presenter.SearchCustomizedPresenter;
import com.yc.apebusiness.ui.adapter.CustomizedAdapter;
import com.yc.apebusiness.ui.adapter.OptionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TagsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 需求定制广场
 * </pre>
 */
public class CustomizedActivity extends BaseActivity implements CustomizedContract.View, SearchCustomizedContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.type_layout)
    ConstraintLayout mTypeLayout;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.area_layout)
    LinearLayout mAreaLayout;
    @BindView(R.id.translucent_view)
    View mTranslucentView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.category_layout)
    LinearLayout mCategoryLayout;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    /**
     * Hidden while a reset reload runs, and shown again after each response in displayData.
     */
    private View mEmptyView;

    /**
     * Last tags returned by the tag screen, handed back to it when it is opened again; null until
     * then.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;
    private int mPage;
    private Map<String, Object> mParamsMap;
    private List<Customized.DataBean.CustomizationsBean> mCustomizationsBeanList;
    private CustomizedAdapter mCustomizedAdapter;
    private CustomizedPresenter mCustomizedPresenter;
    private List<Option> mCustomizedTypeOptionList = new ArrayList<>();
    /**
     * Text captured at the last search(). It is null before any search and empty after a search
     * with blank input, and in both cases requests go to the list presenter.
     */
    private String mKeyword;
    private SearchCustomizedPresenter mSearchCustomizedPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_customized;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        String[] typeOptions = getResources().getStringArray(R.array.demandTypeOptions);
        // Option i matches popup position i; the first option starts selected, matching the first
        // request, which carries no file_type.
        for (int i = 0; i < typeOptions.length; i++) {
            Option option = new Option(typeOptions[i]);
            if (i == 0) {
                option.setSelected(true);
            }
            mCustomizedTypeOptionList.add(option);
        }

        mCustomizationsBeanList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mCustomizedAdapter = new CustomizedAdapter(R.layout.item_customized, mCustomizationsBeanList);
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_status_empty_view, null);
        mCustomizedAdapter.setEmptyView(mEmptyView);
        mRecyclerview.setAdapter(mCustomizedAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mCustomizedAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment, so the next page is requested and recorded for the page check in
            // displayData.
            mParamsMap.put("page", ++mPage);
            // The request type and the keyword both follow mKeyword, which is saved only when
            // search() runs.
            if (mKeyword != null && !mKeyword.isEmpty()) {
                mSearchCustomizedPresenter.searchCustomized(mKeyword, mParamsMap, false, true);
            } else {
                mCustomizedPresenter.getCustomized(mParamsMap, false, true);
            }
        }, mRecyclerview);
        mCustomizedAdapter.setOnItemClickListener((adapter, view, position) ->
                CustomizedDetailsActivity.toActivity(mContext, mCustomizationsBeanList.get(position).getCustomization_id()));

        PopupWindow typePopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopupWindow.setFocusable(true);
        typePopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        typePopupWindow.setOutsideTouchable(true);
        typePopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The dim overlay fades from 0.5 back to 0 whenever the popup closes, however it was
        // closed.
        typePopupWindow.setOnDismissListener(() -> setTranslucentViewAlpha(0.5f, 0.0f));
        View statusPopUpView = getLayoutInflater().inflate(R.layout.layout_popup_option, null);
        RecyclerView typeRecyclerview = statusPopUpView.findViewById(R.id.option_recyclerview);
        typeRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        typeRecyclerview.addItemDecoration(new MiddleItemDecoration(mContext));
        OptionAdapter typeAdapter = new OptionAdapter(R.layout.item_option_product, mCustomizedTypeOptionList);
        // Single selection: every option is cleared before the tapped one is marked.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (Option option : mCustomizedTypeOptionList) {
                option.setSelected(false);
            }
            mCustomizedTypeOptionList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            mTypeTv.setText(mCustomizedTypeOptionList.get(position).getName());
            typePopupWindow.dismiss();
            // Positions map to file type codes as 1→4, 2→5 and 3→6, and 0 drops the filter; for
            // example, tapping position 2 sends file_type 5. Any other position leaves file_type
            // as it was.
            switch (position) {
                case 0:     // 综合
                    mParamsMap.remove("file_type");
                    break;
                case 1:     // 文档
                    mParamsMap.put("file_type", 4);
                    break;
                case 2:     // 音频
                    mParamsMap.put("file_type", 5);
                    break;
                case 3:     // 视频
                    mParamsMap.put("file_type", 6);
                    break;
            }

            // The filter change reloads from page 1, keeping the current keyword if one was
            // searched.
            if (mKeyword != null && !mKeyword.isEmpty()) {
                resetSearchRequest();
            } else {
                resetRequest();
            }

        });
        typeRecyclerview.setAdapter(typeAdapter);
        typePopupWindow.setContentView(statusPopUpView);
        // Opening the popup fades the overlay in from 0 to 0.5, the reverse of the dismiss fade.
        mTypeLayout.setOnClickListener(v -> {
            typePopupWindow.showAsDropDown(v);
            setTranslucentViewAlpha(0.0f, 0.5f);
        });

        mAreaLayout.setOnClickListener(v -> RegionSelectActivity.toActivity(this));
        // Hands the tag screen the list returned last time, which is null before any selection.
        mCategoryLayout.setOnClickListener(v -> TagsSelectActivity.toActivity(this, mTagSelectedArrayList, false));

        mSearchIv.setOnClickListener(v -> {
            search();
        });

        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH; returning false also leaves the event to the
            // default handling.
            if (3 == actionId) {                         // 搜索点击事件，处理 edittext的imeOptions 类型
                search();
            }
            return false;
        });
    }

    private void search() {
        // The keyword is captured only here, so text typed but not searched affects neither
        // filters nor paging.
        mKeyword = mSearchEt.getText().toString();
        KeyboardUtils.hideSoftInput(CustomizedActivity.this);
        mTitleLayout.setFocusableInTouchMode(true);
        mSearchEt.clearFocus();
        // 关键字为空时，按普通列表流程请求
        if (mKeyword.isEmpty()) {
            // An empty search leaves mKeyword empty, so later filter changes and paging go to the
            // list presenter.
            resetRequest();
        } else {
            resetSearchRequest();
        }
    }

    /**
     * Animates the overlay's alpha between the two given values over 400 ms.
     */
    private void setTranslucentViewAlpha(float alpha1, float alpha2) {
        Animator alpha = ObjectAnimator.ofFloat(mTranslucentView, "alpha", alpha1, alpha2);
        alpha.setDuration(400);
        alpha.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case RegionSelectActivity.REQUEST_CODE:     // 地区选择
                    Region.DataBean region = data.getParcelableExtra("regions_location_key");
                    // A region without a code is ignored: the label, the region filter and the
                    // list all stay as they were.
                    String regionCode = region.getRegion_code();
                    if (regionCode != null) {
                        mAreaTv.setText(region.getRegion_name());
                        mParamsMap.put("region", regionCode);
                        if (mKeyword != null && !mKeyword.isEmpty()) {
                            resetSearchRequest();
                        } else {
                            resetRequest();
                        }
                    }
                    break;

                case 2002:     // 标签选择

                    mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");

                    // A missing list returns without reloading, while an empty list removes the
                    // tag filter.
                    if (null == mTagSelectedArrayList) return;

                    if (mTagSelectedArrayList.isEmpty()) {
                        mParamsMap.remove("tag");
                    } else {

                        // Only the first selected tag is sent; its type code and its tag code are
                        // each formatted by TagsUtil and joined into one tag value.
                        TagSelected tagSelected = mTagSelectedArrayList.get(0);
                        mParamsMap.put("tag",
                                TagsUtil.tagsIdFormat(tagSelected.getTag_type_code())
                                        + TagsUtil.tagsIdFormat(tagSelected.getTag_code()));
                    }

                    if (mKeyword != null && !mKeyword.isEmpty()) {
                        resetSearchRequest();
                    } else {
                        resetRequest();
                    }

                    break;

            }

        }

    }

    @Override
    protected void doBusiness() {
        // Starts at page 1 with size 15. submit_state 10 stays in the map for every later request,
        // because resets change only the page and each filter changes only its own key.
        mPage = 1;
        mParamsMap = new HashMap<>();
        mParamsMap.put("page", mPage);
        mParamsMap.put("size", 15);
        mParamsMap.put("submit_state", 10);

        mCustomizedPresenter = new CustomizedPresenter();
        mCustomizedPresenter.attachView(this);
        // Only the list presenter is called here, because the first load never uses a keyword.
        mCustomizedPresenter.getCustomized(mParamsMap, true);

        mSearchCustomizedPresenter = new SearchCustomizedPresenter();
        mSearchCustomizedPresenter.attachView(this);
    }

    private void resetRequest() {
        mPage = 1;

        // Hidden while the list is cleared and reloading; displayData makes it visible again.
        mEmptyView.setVisibility(View.INVISIBLE);
        // The page is reset in both the field and the map, so the reload asks for page 1 and the
        // page check in displayData starts over.
        mCustomizedAdapter.getData().clear();
        mCustomizedAdapter.notifyDataSetChanged();
        mParamsMap.put("page", mPage);
        mCustomizedPresenter.getCustomized(mParamsMap, true);
    }

    private void resetSearchRequest() {
        mPage = 1;

        mEmptyView.setVisibility(View.INVISIBLE);
        mCustomizedAdapter.getData().clear();
        mCustomizedAdapter.notifyDataSetChanged();
        mParamsMap.put("page", mPage);

        // Same reset as resetRequest, but the first page comes from the keyword search.
        mSearchCustomizedPresenter.searchCustomized(mKeyword, mParamsMap, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCustomizedPresenter.detachView();
        mSearchCustomizedPresenter.detachView();
    }

    @Override
    public void displayData(Customized customized) {

        switch (customized.getCode()) {

            case 0:    // 查询数据成功
                Customized.DataBean data = customized.getData();
                if (null != data) {

                    // A page number below mPage ends loading more without adding rows. For
                    // example, with mPage at 4, a response for page 3 ends loading, while a
                    // response for page 4 appends its rows.
                    if (data.getPage() < mPage) {
                        mCustomizedAdapter.loadMoreEnd();
                    } else {
                        mCustomizedAdapter.addData(data.getCustomizations());
                        mCustomizedAdapter.loadMoreComplete();
                    }
                }
                break;

            case 1006:   // 没有数据
                // No rows are added; the adapter is only refreshed.
                mCustomizedAdapter.notifyDataSetChanged();
                break;

            default:

                break;
        }

        // Runs for every response code, so the empty view hidden by a reset is shown again once
        // any response arrives.
        if (!mEmptyView.isShown()) mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreFail() {
        // Undoes the load-more increment so that the same page is requested on the next scroll.
        mPage--;
        mCustomizedAdapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

}

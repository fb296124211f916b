/*
 * Shows a paged list of authors with sort, file-type, tag and name filters. Every request
 * parameter lives in mMap, which all click handlers edit. Any filter change ends in refresh(),
 * which resets the page to 1 and asks the presenter for a new list, while the adapter's load-more
 * callback requests the next page. The presenter reports back through authorRefresh, author,
 * refreshComplete and authorLoadMoreFail. mMap is created only in requestData, so the handlers
 * rely on it having run first.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.Option;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.adapter.AuthorAdapter;
import com.yc.apebusiness.ui.adapter.OptionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.contract.AuthorContract;
import com.yc.apebusiness.ui.hierarchy.author.presenter.AuthorPresenter;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.TagsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 描述：作者界面
 */
public class AuthorActivity extends MvpActivity<AuthorPresenter> implements AuthorContract.View {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.custom_layout)
    ConstraintLayout mCustomLayout;
    @BindView(R.id.category_layout)
    LinearLayout mCategoryLayout;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.volume_layout)
    ConstraintLayout mVolumeLayout;
    @BindView(R.id.volume_tv)
    TextView mVolumeTv;
    @BindView(R.id.custom_tv)
    TextView mCustomTv;
    @BindView(R.id.type_layout)
    LinearLayout mTypeLayout;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    /**
     * Faded to 0.5 alpha while the type popup is open and back to 0 when the popup is dismissed.
     */
    @BindView(R.id.translucent_view)
    View mTranslucentView;
    @BindView(R.id.search_et)
    EditText mSearchEt;

    /**
     * This is the last page requested. It is reset to 1 on refresh, advanced before each
     * load-more and stepped back when that load-more fails.
     */
    private int mPage;

    /**
     * Shared with the OptionAdapter in the popup, so selection flags changed here in place are
     * what that list shows.
     */
    private List<Option> mProductsTypeOptionList;

    /**
     * Query parameters sent to the presenter: page, sort, file_type, tag and shop_name.
     */
    private Map<String, Object> mMap;

    private AuthorAdapter mAuthorAdapter;

    /**
     * Null until the tag picker returns a result; it is then passed back to the picker to show the
     * previous choice.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        //微信那样的设置状态栏黑色字体
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mProductsTypeOptionList = new ArrayList<>();
        // The first option is preselected, which matches popup position 0, where no file_type
        // filter is sent.
        String[] productTypes = getResources().getStringArray(R.array.productTypeOptions);
        for (int i = 0; i < productTypes.length; i++) {
            Option option = new Option(productTypes[i]);
            if (i == 0) {
                option.setSelected(true);
            }
            mProductsTypeOptionList.add(option);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts with no data; the list is filled by authorRefresh and then extended by author.
        mAuthorAdapter = new AuthorAdapter(R.layout.adapter_author, null);
        mRecyclerview.setAdapter(mAuthorAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        // Retry repeats getAuthor with the current map, including whatever page it holds at that
        // moment.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getAuthor(mMap));
        mRefreshLayout.setOnRefreshListener(() -> refresh());

        // The two sort toggles exclude each other: clicking one deselects the other, and both
        // write the same "sort" key. Clicking the selected toggle again removes the sort.
        mVolumeLayout.setOnClickListener(v -> {
            mCustomLayout.setSelected(false);
            mCustomTv.setTextColor(getResources().getColor(R.color.colorNormal));
            mVolumeLayout.setSelected(!mVolumeLayout.isSelected());
            if (mVolumeLayout.isSelected()) {
                mMap.put("sort", "b.volume_count,desc");
                mVolumeTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mMap.remove("sort");
                mVolumeTv.setTextColor(getResources().getColor(R.color.colorNormal));
            }
            refresh();
        });
        mCustomLayout.setOnClickListener(v -> {
            mVolumeLayout.setSelected(false);
            mVolumeTv.setTextColor(getResources().getColor(R.color.colorNormal));
            mCustomLayout.setSelected(!mCustomLayout.isSelected());
            if (mCustomLayout.isSelected()) {
                mMap.put("sort", "b.customized_completed_count,desc");
                mCustomTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mMap.remove("sort");
                mCustomTv.setTextColor(getResources().getColor(R.color.colorNormal));
            }
            refresh();
        });


        // The page is incremented before the request: at page 1 this asks for page 2, and on
        // failure authorLoadMoreFail steps it back to 1.
        mAuthorAdapter.setOnLoadMoreListener(() -> {
            mMap.put("page", ++mPage);
            mPresenter.getMoreAuthor(mMap);
        }, mRecyclerview);

        mAuthorAdapter.setOnItemClickListener((adapter, view, position) -> {
            Authors.DataBean.AuthorsBean authorsBean = mAuthorAdapter.getData().get(position);
            AuthorHomeActivity.toActivity(mActivity, authorsBean.getShop_id());

        });

        //弹窗
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable, outside-touchable popup with a transparent background closes when the user
        // touches outside it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Reverses the fade started when the popup is shown.
        popupWindow.setOnDismissListener(() -> setTranslucentViewAlpha(0.5f, 0f));
        LayoutInflater inflater = getLayoutInflater();
        View popUpView = inflater.inflate(R.layout.layout_popup_option, null);
        RecyclerView recyclerView = popUpView.findViewById(R.id.option_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new MiddleItemDecoration(mActivity));
        OptionAdapter optionAdapter = new OptionAdapter(R.layout.adapter_option_product, mProductsTypeOptionList);
        // Single selection: every flag is cleared, the tapped option is marked, and the list is
        // redrawn.
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (Option option : mProductsTypeOptionList) {
                option.setSelected(false);
            }
            mProductsTypeOptionList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            mTypeTv.setText(mProductsTypeOptionList.get(position).getName());
            popupWindow.dismiss();
            // Position 0 drops the filter and positions 1 to 3 send file_type 4, 5 and 6. Any
            // other position leaves the map unchanged but still refreshes.
            switch (position) {
                case 0:
                    mMap.remove("file_type");
                    break;
                case 1:
                    mMap.put("file_type", 4);
                    break;
                case 2:
                    mMap.put("file_type", 5);
                    break;
                case 3:
                    mMap.put("file_type", 6);
                    break;
                default:
                    break;
            }
            refresh();
        });
        recyclerView.setAdapter(optionAdapter);
        popupWindow.setContentView(popUpView);

        mTypeLayout.setOnClickListener(view -> {
            popupWindow.showAsDropDown(view);
            setTranslucentViewAlpha(0, 0.5f);
        });


        mCategoryLayout.setOnClickListener(view -> {
            // Opens the tag picker with the last selection; the chosen tags come back through
            // onActivityResult.
            TagsSelectActivity.toActivity(AuthorActivity.this, mTagSelectedArrayList, false);
        });

        mSearchIv.setOnClickListener(view -> search());
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search.
        mSearchEt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                search();
            }
            return false;
        });
    }

    @Override
    protected AuthorPresenter createPresenter() {
        return new AuthorPresenter();
    }

    @Override
    protected void requestData() {
        // A new map starts at page 1. The status view is handed to the base class field and the
        // view is attached before the first request.
        mMap = new HashMap<>();
        mPage = 1;
        mMap.put("page", mPage);
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mPresenter.getAuthor(mMap);
    }

    @Override
    public void author(Authors authors) {
        Authors.DataBean dataBean = authors.getData();
        if (dataBean != null) {
            // A response page lower than the one requested ends paging without adding items. For
            // example, asking for page 3 and receiving page 2 calls loadMoreEnd. Null data leaves
            // the adapter untouched.
            if (dataBean.getPage() < mPage) {
                mAuthorAdapter.loadMoreEnd();
            } else {
                mAuthorAdapter.addData(dataBean.getAuthors());
                mAuthorAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void authorRefresh(Authors authors) {
        Authors.DataBean dataBean = authors.getData();
        if (dataBean != null) {
            // Replaces the whole list and jumps to the top, then switches the status view to
            // content if it is showing another state.
            mAuthorAdapter.setNewData(dataBean.getAuthors());
            mRecyclerview.scrollToPosition(0);
            if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void authorLoadMoreFail() {
        // Rolling back means the next load-more asks for the same page again.
        mPage--;
        mAuthorAdapter.loadMoreFail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected tag is used. Its value is the formatted type code followed by
        // the formatted tag code. An empty list drops the filter, and a null list leaves the map
        // unchanged and does not refresh.
        if (resultCode == RESULT_OK && requestCode == 2002) {
            mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");
            if (mTagSelectedArrayList == null) {
                return;
            }
            if (mTagSelectedArrayList.isEmpty()) {
                mMap.remove("tag");
            } else {
                TagSelected tagSelected = mTagSelectedArrayList.get(0);
                mMap.put("tag",TagsUtil.tagsIdFormat( tagSelected.getTag_type_code()) + TagsUtil.tagsIdFormat(tagSelected.getTag_code()));
            }
            refresh();
        }
    }

    /**
     * Hides the keyboard and moves focus off the field by letting the title layout take focus,
     * then refreshes with the typed name.
     */
    private void search() {
        String keyword = mSearchEt.getText().toString();
        KeyboardUtils.hideSoftInput(AuthorActivity.this);
        mTitleLayout.setFocusableInTouchMode(true);
        mSearchEt.clearFocus();
        mMap.put("shop_name", keyword);
        refresh();
    }

    /**
     * Resets both the field and the map entry, so the next load-more asks for page 2.
     */
    private void refresh() {
        mPage = 1;
        mMap.put("page", mPage);
        mPresenter.refreshAuthor(mMap);
    }

    /**
     * Animates the overlay's alpha from the first value to the second over 400 ms.
     */
    private void setTranslucentViewAlpha(float form, float to) {
        //透明度渐变设置
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTranslucentView, "alpha", form, to);
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }
}

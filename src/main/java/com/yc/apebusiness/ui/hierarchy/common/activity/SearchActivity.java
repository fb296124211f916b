/*
 * Runs a search screen that switches between a suggestion panel and a tabbed result panel,
 * depending on whether the search box has focus. Hot keywords arrive from the presenter through
 * hotKeyword. Recent keywords are read from and written to a local LitePal table. Both feed tag
 * flow layouts through lists that are refilled in place. A search starts from the search icon, the
 * keyboard's search action or a tapped tag. executeSearch then stores the keyword, moves focus off
 * the box so onFocusChange shows the results, rebuilds the three result pages, updates the
 * recent-search row and reports the keyword to the presenter.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.RecentSearch;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.flowlayout.FlowLayout;
import com.yc.apebusiness.ui.customview.flowlayout.TagAdapter;
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorSearchFragment;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.contract.SearchContract;
import com.yc.apebusiness.ui.hierarchy.common.presenter.SearchPresenter;
import com.yc.apebusiness.ui.hierarchy.customized.fragment.CustomizedSearchFragment;
import com.yc.apebusiness.ui.hierarchy.product.fragment.ProductSearchFragment;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.litepal.LitePal;

public class SearchActivity extends MvpActivity<SearchPresenter> implements View.OnFocusChangeListener,
        GetKeyword, SearchContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.recent_search_tag)
    TextView mRecentSearchTag;
    @BindView(R.id.hot_flowlayout)
    TagFlowLayout mHotFlowLayout;
    @BindView(R.id.recent_flowlayout)
    TagFlowLayout mRecentFlowLayout;
    @BindView(R.id.clear_search_history_iv)
    ImageView mClearSearchHistoryIv;
    @BindView(R.id.search_layout)
    ConstraintLayout mSearchLayout;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.result_layout)
    ConstraintLayout mResultLayout;

    /**
     * Tab titles are shown in array order, and that order must match the order in which
     * initResultLayout adds the fragments.
     */
    private String[] tabs = new String[]{"知识产品", "定制需求", "作者"};
    private List<HotKeyword.DataBean> mHotSearch;
    private List<RecentSearch> mRecentSearch;

    /**
     * Keyword of the latest search, set before executeSearch runs and handed out by getKeyword.
     */
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapters are built over these list objects, and later refreshes clear and refill the
        // same lists and call notifyDataChanged instead of setting new adapters.
        mHotSearch = new ArrayList<>();
        mHotFlowLayout.setAdapter(new TagAdapter<HotKeyword.DataBean>(mHotSearch) {
            @Override
            public View getView(FlowLayout parent, int position, HotKeyword.DataBean s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_flowlayout_tv, mHotFlowLayout, false);
                tv.setText(s.getKeyword());
                return tv;
            }
        });
        mRecentSearch = new ArrayList<>();
        mRecentFlowLayout.setAdapter(new TagAdapter<RecentSearch>(mRecentSearch) {
            @Override
            public View getView(FlowLayout parent, int position, RecentSearch s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_flowlayout_tv, mRecentFlowLayout, false);
                tv.setText(s.getKeyword());
                return tv;
            }
        });

        // Opens the keyboard on entry so the user can type straight away.
        KeyboardUtils.showSoftInput(this);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mSearchEt.setOnFocusChangeListener(this);
        mSearchIv.setOnClickListener(v -> {
            // isNotEmpty shows a toast and blocks the search when the box is empty, so this path
            // never searches an empty keyword.
            if (isNotEmpty()) {
                mKeyword = mSearchEt.getText().toString();
                executeSearch();
            }
        });
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (isNotEmpty()) {
                    mKeyword = mSearchEt.getText().toString();
                    executeSearch();
                }
            }
            // Returning false leaves the editor action unconsumed, so the editor's default
            // handling still runs after the search.
            return false;
        });
        mHotFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // The tapped position indexes the same list that backs the adapter, and its keyword is
            // copied into the box before the search.
            mKeyword = mHotSearch.get(position).getKeyword();
            mSearchEt.setText(mKeyword);
            executeSearch();
            return false;
        });
        mRecentFlowLayout.setOnTagClickListener((view, position, parent) -> {
            mKeyword = mRecentSearch.get(position).getKeyword();
            mSearchEt.setText(mKeyword);
            executeSearch();
            return false;
        });
        mClearSearchHistoryIv.setOnClickListener(v -> {
            new TipDialog(mActivity)
                    .setMsg("确定清空搜索记录吗?")
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            // After the delete, refreshRecentSearch reloads from the database, so
                            // the tags and the visibility of the header and clear icon follow
                            // whatever rows remain.
                            LitePal.deleteAll(RecentSearch.class, "");
                            refreshRecentSearch();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        });
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void requestData() {
        // The view is attached before the first request so the presenter holds this view when
        // results come back.
        mPresenter.attachView(this);
        mPresenter.getHotKeyword();
    }

    final void refreshRecentSearch() {
        // Loads at most the ten newest keywords, newest first. With no rows, the header text and
        // clear icon are hidden, but the adapter is still notified so that old tags disappear.
        mRecentSearch.clear();
        List<RecentSearch> recentSearchList = LitePal.order("timestamp desc").limit(10).find(RecentSearch.class);
        if (!recentSearchList.isEmpty()) {
            mRecentSearchTag.setVisibility(View.VISIBLE);
            mClearSearchHistoryIv.setVisibility(View.VISIBLE);
            mRecentSearch.addAll(recentSearchList);
        } else {
            mRecentSearchTag.setVisibility(View.GONE);
            mClearSearchHistoryIv.setVisibility(View.GONE);
        }
        mRecentFlowLayout.getAdapter().notifyDataChanged();
    }

    private boolean isNotEmpty() {
        if (TextUtils.isEmpty(mSearchEt.getText().toString())) {
            ToastUtil.showToast(mActivity, "请输入搜索关键字");
            return false;
        }
        return true;
    }

    private void executeSearch() {
        KeyboardUtils.hideSoftInput(this);
        ViewGroup viewGroup = (ViewGroup) mSearchEt.getParent();
        // Letting the parent take focus in touch mode gives clearFocus somewhere to move focus
        // other than the edit text. Losing focus triggers onFocusChange, which hides the
        // suggestions and shows the results.
        viewGroup.setFocusableInTouchMode(true);
        mSearchEt.clearFocus();
        // Every search rebuilds the result pages with fresh fragments and a fresh indicator.
        initResultLayout();
        // Upsert by keyword: an existing row only gets a new timestamp, so repeating a search adds
        // no second row and moves that keyword to the top of the recent list. For example,
        // searching at time 200 for a keyword stored at time 100 leaves one row with timestamp
        // 200.
        RecentSearch db = LitePal.where("keyword=?", getKeyword()).findFirst(RecentSearch.class);
        if (db == null) {
            RecentSearch recentSearch = new RecentSearch(getKeyword(), System.currentTimeMillis());
            recentSearch.save();
        } else {
            db.setTimestamp(System.currentTimeMillis());
            db.save();
        }
        mPresenter.addHotKeyword(new HotKeywordBody(getKeyword()));
    }

    private void initResultLayout() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProductSearchFragment());
        fragments.add(new CustomizedSearchFragment());
        fragments.add(new AuthorSearchFragment());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the three titles across the indicator's width, and binding it to the
        // pager keeps tab selection and page scrolling in step.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Recent keywords are reloaded each time the box gains focus, which picks up the
            // search that was just saved.
            refreshRecentSearch();
        }
        // The two panels are always opposite: focus shows the suggestions, and no focus shows the
        // results.
        mSearchLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        mResultLayout.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getKeyword() {
        return mKeyword;
    }

    @Override
    public void hotKeyword(HotKeyword result) {
        // Only a response with code 0 replaces the hot list; other codes leave the current tags
        // untouched.
        if (result.getCode() == 0) {
            mHotSearch.clear();
            List<HotKeyword.DataBean> hotSearch = result.getData();
            if (hotSearch != null) {
                mHotSearch.addAll(hotSearch);
                mHotFlowLayout.getAdapter().notifyDataChanged();
            }
        }
    }

    @Override
    public void addResult(Response response) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}

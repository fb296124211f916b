/*
 * Runs the search screen, which has an input field, two tag clouds and a results pane of three
 * paged fragments under a tab indicator. The tag clouds show hot keywords loaded through
 * HotKeywordPresenter and up to ten recent keywords stored with LitePal. Focus on the field
 * decides which pane is visible: gaining focus reloads the recent searches and shows the tags, and
 * losing focus shows the results. Every way of searching sets mKeyword and then calls
 * executeSearch, which rebuilds the result fragments, records the keyword locally and reports it
 * to the presenter. The fragments read the keyword back through GetKeyword, so mKeyword must be
 * set before executeSearch runs.
 */
package com.yc.apebusiness.ui.activity;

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

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.RecentSearch;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.data.listener.GetKeyword;
import com.yc.apebusiness.mvp.contract.HotKeywordContract;
import com.yc.apebusiness.mvp.presenter.HotKeywordPresenter;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.flowlayout.FlowLayout;
import com.yc.apebusiness.ui.customview.flowlayout.TagAdapter;
import com.yc.apebusiness.ui.customview.flowlayout.TagFlowLayout;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.litepal.LitePal;

public class SearchActivity extends BaseActivity implements View.OnFocusChangeListener, GetKeyword,HotKeywordContract.View {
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
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.search_layout)
    ConstraintLayout mSearchLayout;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.result_layout)
    ConstraintLayout mResultLayout;

    /**
     * Tab titles, in the same order as the fragments added in initResultLayout; the two sequences
     * must stay aligned.
     */
    private String[] tabs = {"知识产品", "定制需求", "作者",};
    /**
     * Backing list for the hot-keyword tags; hotKeywordData fills it in place, and tag clicks
     * index into it by position.
     */
    private List<HotKeyword.DataBean> mHotSearch;
    /**
     * Backing list for the recent-search tags; refreshRecentSearch refills it, and tag clicks
     * index into it by position.
     */
    private List<RecentSearch> mRecentSearch;
    /**
     * Keyword of the current search; it is assigned before every executeSearch call and served to
     * the result fragments through getKeyword.
     */
    private String mKeyword;
    /**
     * Created in doBusiness; executeSearch and onDestroy both use it, so they depend on doBusiness
     * having run first.
     */
    private HotKeywordPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mHotSearch = new ArrayList<>();
        // Each tag is a TextView inflated without being attached and showing the bean's keyword;
        // the list starts empty until the hot-keyword response arrives.
        mHotFlowLayout.setAdapter(new TagAdapter<HotKeyword.DataBean>(mHotSearch) {
            @Override
            public View getView(FlowLayout parent, int position, HotKeyword.DataBean o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_flowlayout_tv, mHotFlowLayout, false);
                tv.setText(o.getKeyword());
                return tv;
            }
        });

        mRecentSearch = new ArrayList<>();
        mRecentFlowLayout.setAdapter(new TagAdapter<RecentSearch>(mRecentSearch) {
            @Override
            public View getView(FlowLayout parent, int position, RecentSearch o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_flowlayout_tv, mRecentFlowLayout, false);
                tv.setText(o.getKeyword());
                return tv;
            }
        });

        // Opens the keyboard at start so the user can type straight away.
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * Reloads the recent tags from LitePal, newest timestamp first and capped at ten: with twelve
     * stored keywords, only the ten latest show. The list is cleared first so repeated calls never
     * duplicate tags. When nothing is stored, the heading and clear icon are hidden.
     */
    final void refreshRecentSearch() {
        mRecentSearch.clear();
        List<RecentSearch> recentSearches = LitePal.order("timestamp desc").limit(10).find(RecentSearch.class);
        if (!recentSearches.isEmpty()) {
            mRecentSearchTag.setVisibility(View.VISIBLE);
            mClearSearchHistoryIv.setVisibility(View.VISIBLE);
            mRecentSearch.addAll(recentSearches);
        } else {
            mRecentSearchTag.setVisibility(View.GONE);
            mClearSearchHistoryIv.setVisibility(View.GONE);
        }
        mRecentFlowLayout.getAdapter().notifyDataChanged();
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());

        // Focus changes on this field drive the switch between the tag pane and the results pane
        // (see onFocusChange).
        mSearchEt.setOnFocusChangeListener(this);

        mSearchIv.setOnClickListener(v -> {
            if (isNotEmpty()) {
                mKeyword = mSearchEt.getText().toString();
                executeSearch();
            }
        });

        // Only the keyboard's search action triggers a search; returning false leaves the action
        // unconsumed.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (isNotEmpty()) {
                    mKeyword = mSearchEt.getText().toString();
                    executeSearch();
                }
            }
            return false;
        });

        // The index i points into mHotSearch, whose order matches the tags shown.
        mHotFlowLayout.setOnTagClickListener((view, i, parent) -> {
            mKeyword = mHotSearch.get(i).getKeyword();
            executeSearch();
            return false;
        });

        mRecentFlowLayout.setOnTagClickListener((view, i, parent) -> {
            mKeyword = mRecentSearch.get(i).getKeyword();
            executeSearch();
            return false;
        });

        // Asks for confirmation, then deletes the stored recent searches and refreshes, which
        // hides the heading and clear icon because the list is now empty.
        mClearSearchHistoryIv.setOnClickListener(v -> {
            new TipDialog(mContext).setMsg("确定清空搜索记录吗?").setDialogListener(new TipDialog.DialogListener() {
                @Override
                public void onSure() {
                    LitePal.deleteAll(RecentSearch.class, "");
                    refreshRecentSearch();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        });
    }

    /**
     * Shows a toast and returns false when the field is empty; text made only of spaces counts as
     * non-empty and is searched as typed.
     */
    private boolean isNotEmpty(){
        if (TextUtils.isEmpty(mSearchEt.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入搜索关键字");
            return false;
        }else {
            return true;
        }
    }

    /**
     * The parent is made focusable in touch mode before clearFocus so that focus can leave the
     * field; this fires onFocusChange(false) and reveals the results pane. The keyword is then
     * upserted: a new RecentSearch row is saved if the keyword is unseen, otherwise the existing
     * row's timestamp is refreshed. This moves the keyword to the front of the recent list instead
     * of listing it twice. Finally, the keyword is sent to the presenter as a hot keyword.
     */
    private void executeSearch() {
        KeyboardUtils.hideSoftInput(this);
        ViewGroup group = (ViewGroup) mSearchEt.getParent();
        group.setFocusableInTouchMode(true);
        mSearchEt.clearFocus();
        initResultLayout();
        RecentSearch recentSearch = LitePal.where("keyword=?", getKeyword()).findFirst(RecentSearch.class);
        if (recentSearch == null) {
            new RecentSearch(getKeyword(), System.currentTimeMillis()).save();
        } else {
            recentSearch.setTimestamp(System.currentTimeMillis());
            recentSearch.save();
        }
        mPresenter.addHotKeyword(new HotKeywordBody(getKeyword()));
    }

    /**
     * Builds new fragment instances and a new pager adapter on every search, so each fragment
     * reads the current keyword when its view is set up. Adjust mode spreads the three tabs across
     * the indicator, and ViewPagerHelper keeps the indicator and pager positions in step.
     */
    private void initResultLayout() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SearchProductFragment());
        fragments.add(new SearchCustomizedFragment());
        fragments.add(new SearchAuthorFragment());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));

        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void doBusiness() {
        // The view is attached before hot keywords are requested, so the response can reach
        // hotKeywordData.
        mPresenter = new HotKeywordPresenter();
        mPresenter.attachView(this);
        mPresenter.getHotKeyword();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in doBusiness.
        mPresenter.detachView();
    }

    /**
     * When hasFocus is true, recent searches are reloaded, the tag pane is shown and the results
     * are hidden; when false, the panes swap. After this call, exactly one of the two panes is
     * visible.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            refreshRecentSearch();
        }
        mSearchLayout.setVisibility(hasFocus? View.VISIBLE:View.GONE);
        mResultLayout.setVisibility(hasFocus? View.GONE:View.VISIBLE);
    }

    /**
     * Read by the result fragments through the GetKeyword interface they find on their host.
     */
    @Override
    public String getKeyword() {
        return mKeyword;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String msg) {

    }

    /**
     * A response is applied only when its code is 0: the list is cleared and refilled with the
     * returned keywords. Any other code keeps the current tags.
     */
    @Override
    public void hotKeywordData(HotKeyword hotKeyword) {
        if (hotKeyword.getCode() == 0){
            mHotSearch.clear();
            List<HotKeyword.DataBean> data = hotKeyword.getData();
            if (data != null){
                mHotSearch.addAll(data);
                mHotFlowLayout.getAdapter().notifyDataChanged();
            }
        }
    }

    /**
     * The outcome of reporting a keyword is not used.
     */
    @Override
    public void addHotKeywordResult(Response result) {

    }
}

/*
 * Shows an author's orders as five swipeable pages, one AuthorOrderFragment per entry in tabs,
 * under a MagicIndicator tab strip that follows the ViewPager. Layout, view setup and listeners
 * are supplied as BaseActivity overrides. The back icon closes the screen, and the search icon
 * opens the shared search screen in its order mode.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.fragment.AuthorOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AuthorOrderActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * The label at index i sits over the fragment built with i, so reordering labels changes which
     * page each title names.
     */
    private String[] tabs = new String[]{"全部", "待付款", "待评价", "已完成", "已取消"};

    @Override
    protected int layoutId() {
        return R.layout.activity_author_order;
    }

    @Override
    protected void initView(Bundle bundle) {
        // One fragment per label, each given its position, so the page count always equals
        // tabs.length.
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            list.add(AuthorOrderFragment.newInstance(i));
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(mViewpager, Arrays.asList(tabs));
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and selections to the indicator; the NavigatorAdapter was handed
        // mViewpager as well.
        ViewPagerHelper.bind(mIndicator, mViewpager);

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // Passes only the search mode, unlike the products screen, which also passes the current
        // tab.
        mSearchIv.setOnClickListener(view -> CommonSearchActivity.toActivity(mContext, CommonSearchActivity.AUTHOR_ORDER_SEARCH));
    }

    @Override
    protected void doBusiness() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }
}

/*
 * Presents an author's orders as five swipeable tabs, one AuthorOrderFragment per tab, with a
 * MagicIndicator title bar kept in step with the ViewPager. Setup happens in initView and clicks
 * are wired in setListener. doBusiness loads nothing, so data is left to the fragments.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.ui.activity.CommonSearchActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * desc:作者订单
 */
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
     * Tab titles and fragment indices share positions: title i is paired with
     * AuthorOrderFragment.newInstance(i), so reordering one needs the other to match.
     */
    private String[] tabs = {"全部", "待付款", "待评价", "已完成", "已取消"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_author_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> list = new ArrayList<>();
        // Fragments are created from tabs.length, so adding a title adds a page; for example, five
        // titles give indices 0 to 4.
        for (int i = 0; i < tabs.length; i++) {
            list.add(AuthorOrderFragment.newInstance(i));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        // Binding forwards page scrolls and selections to the indicator so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        //搜索
        mSearchIv.setOnClickListener(v -> CommonSearchActivity.toActivity(mContext, CommonSearchActivity.AUTHOR_ORDER_SEARCH));
    }

    @Override
    protected void doBusiness() {

    }
}

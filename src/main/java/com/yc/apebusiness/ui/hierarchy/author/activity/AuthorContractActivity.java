package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorContractFragment;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 说明：作者签约管理
 */
public class AuthorContractActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Tab order sets the fragment index: position i gets AuthorContractFragment.newInstance(i).
     * Reordering the labels changes which list each tab shows.
     */
    private String[] tabs = {"全部", "待授权", "已授权"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_contract;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // One fragment per label, so the pager and the indicator always have the same count.
        for (int i = 0; i < tabs.length; i++) {
            fragments.add(AuthorContractFragment.newInstance(i));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        // Adjust mode spreads the three tabs evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        mIndicator.setNavigator(commonNavigator);
        // Keeps the indicator and the pager in step whether the user swipes or taps a tab.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
    }


    /**
     * Left empty; this screen makes no request of its own.
     */
    @Override
    protected void requestData() {

    }
}

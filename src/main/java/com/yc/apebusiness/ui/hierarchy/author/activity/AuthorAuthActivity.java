/*
 * Shows the authorization-management screen as three swipeable pages, one AuthFragment per tab
 * label, with a top tab indicator kept in step with the pager. initView builds the fragment list
 * from the tab array, so the index each fragment receives matches its label's position. The
 * navigator reads the same array, so adding a label adds both a page and a tab. The back icon
 * closes the screen.
 */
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
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthFragment;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 授权管理
 */
public class AuthorAuthActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Order matters: each position (0 to 2) is passed to AuthFragment.newInstance and is also the
     * position of the tab.
     */
    private  String[] tabs={"全部","已授权","未授权"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Left empty because this screen fetches no data of its own.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments=new ArrayList<>();
        for(int i=0;i<tabs.length;i++){
            fragments.add(AuthFragment.newInstance(i));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragments));

        CommonNavigator commonNavigator=new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager,Arrays.asList(tabs)));
        // Adjust mode makes the three tabs share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(mIndicator,mViewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_auth;
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
    }
}

package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorReviewsCopyRightFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorReviewsCustomizedFragment;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorReviewsProductFragment;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * desc:收到的评价
 */
public class AuthorReceivedReviewsActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Titles are matched to pages by position, so their order must follow the fragment list built
     * in initView.
     */
    private String[] tabs = {"产品评价", "需求评价", "版权评价"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_received_reviews;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Constants.AUTHOR_ID is read once here, so the first two pages keep the id that was
        // current at creation even if it changes later.
        fragmentList.add(AuthorReviewsProductFragment.newInstance(Constants.AUTHOR_ID));
        fragmentList.add(AuthorReviewsCustomizedFragment.newInstance(Constants.AUTHOR_ID));
        // Unlike the other two pages, this one receives no author id.
        fragmentList.add(new AuthorReviewsCopyRightFragment());
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
    }

    @Override
    protected void requestData() {

    }
}

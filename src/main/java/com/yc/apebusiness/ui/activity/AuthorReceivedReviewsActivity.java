/*
 * Shows the reviews an author received on two pages: AuthorProductReviewsFragment first, then
 * AuthorCustomizedReviewsFragment, each built for Constants.AUTHOR_ID. A MagicIndicator strip with
 * the two labels is tied to the ViewPager, and the back icon closes the screen. The class loads
 * nothing itself, since doBusiness is empty.
 */
package com.yc.apebusiness.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.fragment.AuthorCustomizedReviewsFragment;
import com.yc.apebusiness.ui.fragment.AuthorProductReviewsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AuthorReceivedReviewsActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Two labels, matched by index to the two fragments added in initView, so a new page needs a
     * label in the same slot.
     */
    private String[] tabs = new String[]{"产品评价", "需求评价"};

    @Override
    protected int layoutId() {
        return R.layout.activity_author_received_reviews;
    }

    @Override
    protected void initView(Bundle bundle) {
        List<Fragment> list = new ArrayList<>();
        // Order matters: the fragment at index 0 sits under the first label.
        list.add(AuthorProductReviewsFragment.newInstance(Constants.AUTHOR_ID));
        list.add(AuthorCustomizedReviewsFragment.newInstance(Constants.AUTHOR_ID));
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(mViewpager, Arrays.asList(tabs));
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and selections to the indicator.
        ViewPagerHelper.bind(mIndicator, mViewpager);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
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

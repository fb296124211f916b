/*
 * Lists an author's products in three tabs, one AuthorProductFragment per tab index, with a
 * MagicIndicator bar tied to the ViewPager. The tab to open comes from the "position" extra set by
 * toActivity. It is read both on first creation and when a new Intent reaches an existing
 * instance, and in the latter case an AuthorProductsRefreshEvent is posted so subscribers can
 * reload. A bottom bar leads to publishing, and the search icon passes the current tab to the
 * search screen.
 */
package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.event.AuthorProductsRefreshEvent;
import com.yc.apebusiness.ui.activity.CommonSearchActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorProductFragment;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductPublishActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:作者商品Activity
 */
public class AuthorProductActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.bottom_layout)
    ConstraintLayout mBottomLayout;
    /**
     * Index i in this array titles the page built by AuthorProductFragment.newInstance(i).
     */
    private String[] tabs = {"审核中", "已发布", "发布失败"};

    public static void toActivity(Context context, int position) {
        Intent intent = new Intent(context, AuthorProductActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            fragmentList.add(AuthorProductFragment.newInstance(i));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 2 keeps up to two pages on each side alive, so with three tabs no page is
        // destroyed while swiping.
        mViewpager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
        // Defaults to the first tab when no extra was given; ViewPager clamps values outside 0 to
        // 2.
        int position = getIntent().getIntExtra("position", 0);
        mViewpager.setCurrentItem(position);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        //发布
        mBottomLayout.setOnClickListener(v -> toActivity(ProductPublishActivity.class));
        //搜索
        mSearchIv.setOnClickListener(v -> CommonSearchActivity.toActivity(mActivity, CommonSearchActivity.AUTHOR_PRODUCT_SEARCH, mViewpager.getCurrentItem()));
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the new Intent's extra, since getIntent still returns the first Intent unless it
        // is replaced.
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position);
        // Posted after the tab switch, once per delivered Intent, even if the position did not
        // change.
        EventBus.getDefault().post(new AuthorProductsRefreshEvent());
    }
}

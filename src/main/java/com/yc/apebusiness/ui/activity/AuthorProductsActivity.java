/*
 * Lists an author's products in three pages, one AuthorProductsFragment per tab, under a
 * MagicIndicator strip bound to the ViewPager. Callers open it with toActivity and a page index,
 * which picks the page shown first. A later intent delivered to a running instance switches the
 * page and posts AuthorProductsRefreshEvent on the default EventBus. The add icon opens
 * ProductPublishActivity, and search carries the current page index.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.event.AuthorProductsRefreshEvent;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.fragment.AuthorProductsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductPublishActivity;

public class AuthorProductsActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private String[] tabs = new String[]{"审核中", "已发布", "发布失败"};


    /**
     * The index travels under the "position" key, which initView and onNewIntent both read back;
     * no range check is made here.
     */
    public static void toActivity(Context context, int position) {
        Intent intent = new Intent(context, AuthorProductsActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_author_products;
    }

    @Override
    protected void initView(Bundle bundle) {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            list.add(AuthorProductsFragment.newInstance(i));
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every fragment alive: while on page 0, pages 1 and 2
        // are both retained.
        mViewpager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(mViewpager, Arrays.asList(tabs));
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);
        // Selecting after the adapter and indicator are set up lets the indicator follow the jump;
        // a missing extra means page 0.
        int position = getIntent().getIntExtra("position", 0);
        mViewpager.setCurrentItem(position);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());
        // This resolves to an inherited toActivity that takes a Class, not the static
        // toActivity(Context, int) above.
        mAddIv.setOnClickListener(view -> toActivity(ProductPublishActivity.class));
        mSearchIv.setOnClickListener(view -> CommonSearchActivity.toActivity(mContext, CommonSearchActivity.AUTHOR_PRODUCT_SEARCH, mViewpager.getCurrentItem()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position);
        // Posted after the page switch, to whatever subscribers are registered on the default bus.
        EventBus.getDefault().post(new AuthorProductsRefreshEvent());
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

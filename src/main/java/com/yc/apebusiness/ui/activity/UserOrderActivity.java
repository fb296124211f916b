/*
 * Shows the user's orders as five swipeable tabs, each a UserOrderFragment built with its tab
 * index, with a MagicIndicator kept in step with the ViewPager. Callers start it through
 * toActivity with the tab to open. A new intent to a running instance switches the tab and posts
 * an order refresh event. When the screen was opened with the order_pay flag, destroying it posts
 * a shop cart refresh event.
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
import com.yc.apebusiness.event.RefreshShopCartEvent;
import com.yc.apebusiness.event.UserOrderRefreshEvent;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.fragment.UserOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心 - 订单
 *
 */
public class UserOrderActivity extends BaseActivity {
    
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    /**
     * Tab order matters: an index from 0 to 4 here is both the fragment's argument and the pager
     * position that callers pass.
     */
    private String[] tabs = new String[]{"全部", "待付款", "待评价", "已完成", "已取消"};
    private boolean orderPay;
    
    /**
     * Opens without the order_pay flag, so closing the screen posts no shop cart refresh.
     */
    public static void toActivity(Context context, int position) {
        toActivity(context, position, false);
    }
    
    public static void toActivity(Context context, int position, boolean orderPay) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("order_pay", orderPay);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The flag is read only here; onNewIntent does not update it, so the first launch decides
        // what onDestroy posts.
        orderPay = getIntent().getBooleanExtra("order_pay", false);
        List<Fragment> fragments = new ArrayList<>();
        for (int index = 0; index < tabs.length; index++) {
            Fragment fragment = UserOrderFragment.newInstance(index);
            fragments.add(fragment);
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the five titles across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        // Both the pager adapter and the navigator are set before this bind, so page swipes move
        // the indicator and indicator taps move the pager.
        ViewPagerHelper.bind(mIndicator, mViewpager);
        int position = getIntent().getIntExtra("position", 0);
        // The requested tab shows without a scroll animation; for example, position 3 opens the
        // fourth tab. ViewPager clamps a position outside 0 to 4 to the nearest page.
        mViewpager.setCurrentItem(position, false);
    }
    
    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mSearchIv.setOnClickListener(v -> {
            CommonSearchActivity.toActivity(mContext, CommonSearchActivity.USER_ORDER_SEARCH);
        });
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
        // Posted on every new intent, even when the position is unchanged, with -1 passed as
        // given.
        EventBus.getDefault().post(new UserOrderRefreshEvent(-1));
    }
    
    @Override
    protected void doBusiness() {
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderPay) {
            EventBus.getDefault().post(new RefreshShopCartEvent());
        }
    }
    
    @Override
    protected int layoutId() {
        return R.layout.activity_user_order;
    }
}

/*
 * Shows the user's orders as five tabbed pages, one UserOrderFragment per status, with a
 * MagicIndicator tab strip bound to a ViewPager. The launching intent chooses the first tab and
 * may set a flag, and when that flag is set the shopping cart is told to refresh when the screen
 * closes. Launching it again while it is running switches the tab and posts an order refresh
 * event.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.event.RefreshShopCartEvent;
import com.yc.apebusiness.event.UserOrderRefreshEvent;
import com.yc.apebusiness.ui.activity.CommonSearchActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.user.fragment.UserOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class UserOrderActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;

    /**
     * Plain entry point; it leaves orderPay false, so closing the screen will not ask the shopping
     * cart to refresh.
     */
    public static void toActivity(Context context, int position) {
        toActivity(context, position, false);
    }

    /**
     * Read once from the launching intent in initView; onNewIntent leaves it unchanged.
     */
    private boolean orderPay;

    public static void toActivity(Context context, int position, boolean orderPay) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("order_pay", orderPay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * A title's index is also the index passed to UserOrderFragment.newInstance, so titles and
     * pages must stay in the same order.
     */
    private String[] tabs = new String[]{"全部", "待付款", "待评价", "已完成", "已取消"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderPay = getIntent().getBooleanExtra("order_pay", false);

        List<Fragment> fragmentList = new ArrayList<>();
        // One fragment for each title, created at its tab index.
        for (int i = 0; i < tabs.length; i++) {
            fragmentList.add(UserOrderFragment.newInstance(i));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);

        // Binding keeps the tab strip and the pager in step, whether the user swipes or taps a
        // tab.
        ViewPagerHelper.bind(mIndicator, mViewpager);

        int position = getIntent().getIntExtra("position", 0);
        // Defaults to tab 0, and ViewPager clamps an out-of-range value, so 7 opens the last tab,
        // index 4; false switches without animation.
        mViewpager.setCurrentItem(position, false);

    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mSearchIv.setOnClickListener(v -> CommonSearchActivity.toActivity(mActivity, CommonSearchActivity.USER_ORDER_SEARCH));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch reuses this instance: it switches to the requested tab and posts a refresh
        // event with -1.
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
        EventBus.getDefault().post(new UserOrderRefreshEvent(-1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //刷新购物车界面
        if (orderPay) {
            EventBus.getDefault().post(new RefreshShopCartEvent());
        }
    }

}

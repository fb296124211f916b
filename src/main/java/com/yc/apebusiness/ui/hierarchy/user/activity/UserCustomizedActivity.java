/*
 * Screen listing the user's customization orders in nine tabbed pages. Each page is a
 * UserCustomizedFragment built with its tab index, and a MagicIndicator navigator is tied to the
 * ViewPager. The starting page comes from the "position" extra. A new intent to an existing
 * instance posts a refresh event on EventBus and jumps to the extra's page. toActivity builds that
 * intent.
 */
package com.yc.apebusiness.ui.hierarchy.user.activity;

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
import com.yc.apebusiness.event.UserCustomizedRefreshEvent;
import com.yc.apebusiness.ui.activity.CommonSearchActivity;
import com.yc.apebusiness.ui.activity.CustomizedPublishActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.user.fragment.UserCustomizedFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:我的定制单
 */
public class UserCustomizedActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.bottom_layout)
    ConstraintLayout mBottomLayout;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * The order here decides both the tab titles and the index given to each fragment, so titles
     * and fragment indices stay aligned by position.
     */
    private String[] tabs = {"全部", "审核中", "待支付", "发布失败", "投稿中", "定制中", "交稿中", "已完成", "已失效"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_customized;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> list = new ArrayList<>();
        // Index i runs from 0 to 8, and each fragment is created with the same index as its title.
        for (int i = 0; i < tabs.length; i++) {
            list.add(UserCustomizedFragment.newInstance(i));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll in step with page swipes in both directions.
        ViewPagerHelper.bind(mIndicator, mViewpager);
        int position = getIntent().getIntExtra("position", 0);
        // A missing extra opens the first tab. ViewPager clamps an index past the last page to the
        // last page, and false skips the scroll animation.
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The refresh event is posted before switching, so the fragments reload whichever tab ends
        // up shown.
        super.onNewIntent(intent);
        // 通知刷新列表
        EventBus.getDefault().post(new UserCustomizedRefreshEvent());
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mBottomLayout.setOnClickListener(v -> toActivity(CustomizedPublishActivity.class));
        mSearchIv.setOnClickListener(v -> {
            CommonSearchActivity.toActivity(mActivity, CommonSearchActivity.USER_CUSTOMIZED_SEARCH);
        });
    }

    @Override
    protected void requestData() {

    }

    /**
     * Starts this screen with the given tab index; onNewIntent and initView read it under the same
     * "position" key.
     */
    public static void toActivity(Context context, int position) {
        Intent intent = new Intent(context, UserCustomizedActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}

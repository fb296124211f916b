package com.yc.apebusiness.ui.hierarchy.copy_right.activity;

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
import com.yc.apebusiness.event.CopyRightMineRefreshEvent;
import com.yc.apebusiness.ui.activity.CommonSearchActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.BottomItemSelectView;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;
import com.yc.apebusiness.ui.hierarchy.copy_right.fragment.CopyRightMineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class CopyRightMineActivity extends BaseActivity {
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
     * Tab titles; their count sets how many fragments are created, and each title's index is the
     * index passed to its fragment.
     */
    private String[] tabs = {"全部", "审核中", "已发布", "发布失败"};

    public static void toActivity(Context context, int position) {
        Intent intent = new Intent(context, CopyRightMineActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            fragments.add(CopyRightMineFragment.newInstance(i, null));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scrolling and page selection to the indicator so the highlighted
        // tab follows the visible page.
        ViewPagerHelper.bind(mIndicator, mViewpager);
        // A missing extra falls back to 0, the first tab; passing false switches without a scroll
        // animation.
        int position = getIntent().getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Subscribers to this event are notified each time the activity receives a new intent,
        // before the tab switch below.
        EventBus.getDefault().post(new CopyRightMineRefreshEvent());
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mBottomLayout.setOnClickListener(v -> new BottomItemSelectView(mActivity)
                .setTitle("版权作品出版情况")
                .setItems("作品已出版", "作品未出版")
                .setItemClickListener((position, item) -> {
                    // Item 0 leads to the published flow and item 1 to the unpublished one; any
                    // other position does nothing.
                    switch (position) {
                        case 0:
                            CopyRightPublishStepActivity.toActivity(mActivity, CopyRightPublishStepActivity.Type.published);
                            break;
                        case 1:
                            CopyRightPublishStepActivity.toActivity(mActivity, CopyRightPublishStepActivity.Type.unpublished);
                            break;
                    }
                })
                .show());
        // The current tab index, for example 2 when the third tab is showing, is passed along to
        // the search screen.
        mSearchIv.setOnClickListener(v -> CommonSearchActivity.toActivity(mActivity, CommonSearchActivity.AUTHOR_COPYRIGHT_SEARCH, mViewpager.getCurrentItem()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right_mine;
    }

    @Override
    protected void requestData() {

    }
}

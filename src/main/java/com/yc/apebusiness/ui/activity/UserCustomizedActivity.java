/*
 * Shows the customized orders in nine status tabs, one CustomizedUserFragment per tab, with a
 * MagicIndicator tab strip kept in step with the ViewPager. The "position" extra chooses the
 * opening tab, both on first launch and when an existing instance gets a new intent. The toolbar
 * opens the publish screen and the customized-order search.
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
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.fragment.CustomizedUserFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * description：定制订单管理页面
 */
public class UserCustomizedActivity extends BaseActivity {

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

    /**
     * The order here sets both the tab titles and the index given to each fragment, so adding a
     * status here adds both its tab and its fragment.
     */
    private String[] tabs = new String[]{
            "全部",
            "待支付",
            "审核中",
            "发布失败",
            "投稿中",
            "定制中",
            "交稿中",
            "已完成",
            "已失效"
    };

    /**
     * position is a tab index into tabs, 0 to 8, and is read back in initView and onNewIntent.
     */
    public static void toActivity(Context context,int position){
        Intent intent = new Intent(context,UserCustomizedActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_customized;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Each fragment gets its tab index, which ties it to the title at the same place in
            // tabs.
            list.add(CustomizedUserFragment.newInstance(i));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);
        // Binding links page swipes and tab taps in both directions.
        ViewPagerHelper.bind(mIndicator, mViewpager);

        // With no extra the first tab, "全部", is shown.
        int position = getIntent().getIntExtra("position",0);
        // false jumps straight to the tab with no scroll animation.
        mViewpager.setCurrentItem(position,false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("position",0);
        // Only the visible tab changes here; the existing fragments are kept.
        mViewpager.setCurrentItem(position,false);
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mAddIv.setOnClickListener(v -> toActivity(CustomizedPublishActivity.class));
        // The constant tells the search screen which kind of search to run.
        mSearchIv.setOnClickListener(v -> CommonSearchActivity.toActivity(mContext,CommonSearchActivity.USER_CUSTOMIZED_SEARCH));
    }
}

package com.yc.apebusiness.ui.hierarchy.author.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.activity.CommonSearchActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.hierarchy.author.fragment.AuthorCustomizedFragment;
import com.yc.apebusiness.ui.hierarchy.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AuthorCustomizedActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Six tabs. An index into this array is both the fragment's newInstance argument and a valid
     * value for the "position" extra, 0 to 5.
     */
    private String[] tabs = {"全部", "投稿中", "定制中", "交稿中", "已完成", "未中标"};

    /**
     * position picks the tab shown on arrival, counted in the tabs array.
     */
    public static void toActivity(Context context, int position) {
        Intent intent = new Intent(context, AuthorCustomizedActivity.class);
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
        return R.layout.activity_author_customized;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            fragments.add(AuthorCustomizedFragment.newInstance(i));
        }
        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));

        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewpager);

        // A missing extra falls back to 0, the first tab. ViewPager clamps any value past the last
        // tab.
        int position = getIntent().getIntExtra("position", 0);
        // false jumps straight to the tab without the slide animation.
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> finish());

        mSearchIv.setOnClickListener(view -> CommonSearchActivity.toActivity(mActivity, CommonSearchActivity.AUTHOR_CUSTOMIZED_SEARCH));
    }

    /**
     * Runs when an existing instance gets a new start. Only the tab is switched, and getIntent()
     * still returns the first intent because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void requestData() {

    }
}

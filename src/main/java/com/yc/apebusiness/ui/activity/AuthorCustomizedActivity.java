/*
 * Screen with six tabs, each showing a CustomizedAuthorFragment made for that tab's index, in a
 * ViewPager linked to a MagicIndicator tab strip. toActivity starts it with a tab index in the
 * "position" extra. initView and onNewIntent both read that extra and jump to that page without
 * animation. The search icon opens CommonSearchActivity in its AUTHOR_CUSTOMIZED_SEARCH mode.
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
import com.yc.apebusiness.ui.fragment.CustomizedAuthorFragment;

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
     * This array sets both the page count and the indicator labels, so tabs[i] labels the fragment
     * created with newInstance(i).
     */
    private String[] tabs = new String[]{"全部", "投稿中", "定制中", "交稿中", "已完成", "未中标"};

    /**
     * No intent flags are set here, so the launch mode alone decides whether a repeat call reaches
     * onNewIntent or creates a new instance.
     */
    public static void toActivity(Context context, int position) {
        Intent intent = new Intent(context, AuthorCustomizedActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_author_customized;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment gets its index, 0 to 5. Because the loop runs over tabs.length, a new tab
        // label also gets its own page.
        for (int i = 0; i < tabs.length; i++) {
            CustomizedAuthorFragment fragment = CustomizedAuthorFragment.newInstance(i);
            fragmentList.add(fragment);
        }

        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new NavigatorAdapter(mViewpager, Arrays.asList(tabs)));
        mIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager, so swiping a page also moves the tab selection.
        ViewPagerHelper.bind(mIndicator, mViewpager);

        // A missing extra selects tab 0, and ViewPager clamps an out-of-range index to its first
        // or last page.
        int position = getIntent().getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> finish());
        mSearchIv.setOnClickListener(v -> CommonSearchActivity.toActivity(mContext, CommonSearchActivity.AUTHOR_CUSTOMIZED_SEARCH));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extra is read from the new intent because getIntent still returns the intent that
        // first started the activity.
        int position = intent.getIntExtra("position", 0);
        mViewpager.setCurrentItem(position, false);
    }

    @Override
    protected void doBusiness() {

    }
}

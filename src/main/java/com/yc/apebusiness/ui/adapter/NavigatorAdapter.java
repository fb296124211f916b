/*
 * Supplies tab titles and an indicator for a MagicIndicator CommonNavigator tied to a ViewPager.
 * The tab count comes from the title list, each tab is a colour-transition title that switches the
 * pager when tapped, and a line indicator marks the current tab. The title list is stored as
 * given, not copied.
 */
package com.yc.apebusiness.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.yc.apebusiness.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class NavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titleList;
    private ViewPager viewPager;

    public NavigatorAdapter(ViewPager viewPager, List<String> list) {
        this.titleList = list;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.colorNormal));
        colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimary));
        // The text size is in scaled pixels, so it follows the user's font-size setting.
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        colorTransitionPagerTitleView.setText(titleList.get(index));
        // index is final so the lambda can capture it. Passing false jumps straight to the page
        // without a smooth scroll.
        colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
        // Wrap-content mode makes the line as wide as the title text rather than the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }
}

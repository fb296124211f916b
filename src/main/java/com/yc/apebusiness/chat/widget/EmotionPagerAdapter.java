/*
 * Feeds a ViewPager from a caller-built list of GridViews, one per page; the list is held by
 * reference, and each GridView is both the page view and the key object compared in
 * isViewFromObject.
 */
package com.yc.apebusiness.chat.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * 表情页: one GridView per page.
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private final List<GridView> mGridViews;

    public EmotionPagerAdapter(List<GridView> gridViews) {
        mGridViews = gridViews;
    }

    @Override
    public int getCount() {
        return mGridViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView gridView = mGridViews.get(position);
        // A view can have only one parent, so this relies on destroyItem having removed the same
        // GridView before the page is built again.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

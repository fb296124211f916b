/*
 * Supplies a fixed list of fragments to a ViewPager. Page n is the fragment at index n of the list
 * given to the constructor, and the page count is that list's size.
 */
package com.yc.apebusiness.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面就是传进来的 Fragment 列表
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor keeps a reference to the caller's list rather than a copy, so the caller
     * must not change the list without also notifying the adapter.
     */
    private List<Fragment> mFragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

/*
 * Supplies tag data and tag views to TagFlowLayout. The layout registers itself as the
 * data-changed callback and rebuilds every tag when notifyDataChanged runs. The selection hooks do
 * nothing unless overridden.
 */
package com.yc.apebusiness.ui.customview.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器。列表改动后调用 notifyDataChanged 重建标签。
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /**
     * Set by TagFlowLayout.setAdapter; while it is null, notifyDataChanged does nothing.
     */
    private Runnable mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as zero tags, so no views are built for it.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 建标签时是否默认选中
     */
    public boolean setSelected(int position, T t) {
        return false;
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}

/*
 * Builds one child view per adapter item and tracks which positions are selected, calling the
 * adapter's onSelected and unSelected hooks as that set changes. setAdapter builds the tags at
 * once and rebuilds them whenever the adapter reports a data change. Each rebuild clears the
 * selection and applies the adapter's initial picks. A tag click updates the selection under the
 * max-count rule and then always reaches the click listener.
 */
package com.yc.apebusiness.ui.customview.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：标签由 TagAdapter 提供，点击切换选中（受 setMaxSelectCount 限制），再回调 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;
    private int mMaxSelectCount = -1;
    /**
     * Insertion order is kept, so in single-choice mode the iterator's first element is the one
     * selected position.
     */
    private final Set<Integer> mSelectedPositions = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * @param count 最多选中几个：-1 不限，0 不可选；为 1 时点另一个会替换掉原来选中的
     */
    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChangedListener(() -> changeAdapter(adapter));
        changeAdapter(adapter);
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    private <T> void changeAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        mSelectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            addView(tagView);
            // Initial picks are not checked against the max count.
            if (adapter.setSelected(i, item)) {
                mSelectedPositions.add(i);
                adapter.onSelected(i, tagView);
            }
            int position = i;
            // The loop index is copied into a final local so that each click lambda keeps its own
            // position.
            tagView.setOnClickListener(v -> onTagClick(v, position));
        }
    }

    private void onTagClick(View view, int position) {
        if (mMaxSelectCount != 0) {
            if (mSelectedPositions.remove(position)) {
                mTagAdapter.unSelected(position, view);
            } else if (mMaxSelectCount == 1 && mSelectedPositions.size() == 1) {
                // Child index equals adapter position because changeAdapter adds every tag in
                // position order and adds no other children.
                int pre = mSelectedPositions.iterator().next();
                mSelectedPositions.clear();
                mTagAdapter.unSelected(pre, getChildAt(pre));
                mSelectedPositions.add(position);
                mTagAdapter.onSelected(position, view);
            } else if (mMaxSelectCount < 0 || mSelectedPositions.size() < mMaxSelectCount) {
                mSelectedPositions.add(position);
                mTagAdapter.onSelected(position, view);
            }
        }
        // The listener runs even when the selection did not change or selecting is off, and its
        // return value is ignored.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(view, position, this);
        }
    }
}

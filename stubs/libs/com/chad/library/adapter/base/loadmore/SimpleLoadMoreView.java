/* Replacement (stubs/) for BaseRecyclerViewAdapterHelper 2.x's SimpleLoadMoreView: written from this app's calls. */
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The default load-more row, built in code: "loading", "failed, tap to retry" and "no more" texts.
 */
public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(0, pad, 0, pad);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addText(layout, LOADING_ID, "正在加载中...");
        addText(layout, FAIL_ID, "加载失败，请点我重试");
        addText(layout, END_ID, "没有更多数据");
        return layout;
    }

    private static void addText(FrameLayout layout, int id, String text) {
        TextView textView = new TextView(layout.getContext());
        textView.setId(id);
        textView.setText(text);
        textView.setVisibility(View.GONE);
        layout.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because this stub builds the row in code; the library's SimpleLoadMoreView
        // returns its own layout resource and inflates it.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}

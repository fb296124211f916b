/*
 * Supplies a load-more footer that shows nothing: a full-width plain View of zero height, with the
 * layout id and every child view id returned as 0.
 */
package com.yc.apebusiness.ui.customview.load_more_view;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 不显示任何内容的加载更多：一个零高度的空行，没有结束视图，所以加载结束后这一行会被去掉
 */
public class EmptyLoadMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        View view = new View(parent.getContext());
        // A height of 0 with MATCH_PARENT width keeps the footer row in the list without it taking
        // any space.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}

package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A FrameLayout that switches between its content and a loading, empty, error or no-network view.
 * The state views are built in code on first use and laid over the content with a white
 * background, so the content children keep their own visibility. Layouts may also place this view
 * over the content as a sibling; it is see-through in the content state.
 */
public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private int mViewStatus = STATUS_CONTENT;
    private final View[] mStatusViews = new View[5];
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    /**
     * Runs when the error or no-network view is clicked. The view itself stays as it is.
     */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        show(STATUS_CONTENT);
    }

    public void showLoading() {
        if (mStatusViews[STATUS_LOADING] == null) {
            FrameLayout layout = new FrameLayout(getContext());
            layout.addView(new ProgressBar(getContext()),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addStatusView(STATUS_LOADING, layout);
        }
        show(STATUS_LOADING);
    }

    public void showEmpty() {
        if (mStatusViews[STATUS_EMPTY] == null) {
            addStatusView(STATUS_EMPTY, createTextView("暂无数据", false));
        }
        show(STATUS_EMPTY);
    }

    /**
     * Shows the given view as the empty view. It replaces the previous empty view for later
     * showEmpty() calls too.
     */
    public void showEmpty(View emptyView) {
        if (mStatusViews[STATUS_EMPTY] != null) {
            removeView(mStatusViews[STATUS_EMPTY]);
        }
        addStatusView(STATUS_EMPTY, emptyView);
        show(STATUS_EMPTY);
    }

    public void showError() {
        if (mStatusViews[STATUS_ERROR] == null) {
            addStatusView(STATUS_ERROR, createTextView("加载失败，点击重试", true));
        }
        show(STATUS_ERROR);
    }

    public void showNoNetwork() {
        if (mStatusViews[STATUS_NO_NETWORK] == null) {
            addStatusView(STATUS_NO_NETWORK, createTextView("网络异常，点击重试", true));
        }
        show(STATUS_NO_NETWORK);
    }

    private TextView createTextView(String text, boolean retry) {
        TextView textView = new TextView(getContext());
        int padding = (int) (getResources().getDisplayMetrics().density * 24);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        if (retry) {
            textView.setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            });
        }
        return textView;
    }

    /**
     * A view without background gets a white one. Every state view is clickable, so touches do
     * not reach the content underneath.
     */
    private void addStatusView(int status, View view) {
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.WHITE);
        }
        view.setClickable(true);
        mStatusViews[status] = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(int status) {
        mViewStatus = status;
        for (int i = 0; i < mStatusViews.length; i++) {
            if (mStatusViews[i] != null) {
                mStatusViews[i].setVisibility(i == status ? VISIBLE : GONE);
                if (i == status) {
                    mStatusViews[i].bringToFront();
                }
            }
        }
    }
}

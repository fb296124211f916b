/*
 * Compares the window's visible height on each global layout pass with a remembered baseline;
 * setListener only builds the watcher and attaches the callback.
 */
package com.yc.apebusiness.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出/收起监听
 * <p>
 * Watches the visible height of the window: a drop of more than 200 px counts as the keyboard
 * showing (the drop is its height), and growing back by as much as hiding.
 */
public class SoftKeyBoardListener {

    private final View mRootView;
    private int mRootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout pass only records the baseline.
            if (mRootViewVisibleHeight == 0) {
                mRootViewVisibleHeight = visibleHeight;
                return;
            }
            if (mRootViewVisibleHeight == visibleHeight) {
                return;
            }
            // E.g. baseline 1920 and visible 1100: the drop of 820 exceeds 200, so
            // keyBoardShow(820) is called and 1100 becomes the baseline.
            if (mRootViewVisibleHeight - visibleHeight > 200) {
                if (mListener != null) {
                    mListener.keyBoardShow(mRootViewVisibleHeight - visibleHeight);
                }
                mRootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - mRootViewVisibleHeight > 200) {
                if (mListener != null) {
                    mListener.keyBoardHide(visibleHeight - mRootViewVisibleHeight);
                }
                // Changes of 200 px or less never move the baseline.
                mRootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Only the layout listener references the watcher, and it is never removed.
        new SoftKeyBoardListener(activity).mListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}

/*
 * A ScrollView whose height is capped at one tenth of the display height. The cap is computed once
 * when the view is constructed.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    private WindowManager mWindowManager;
    private int mMaxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
        init();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs){
        super(context,attrs);
        init();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init();
    }

    private void init(){
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        mWindowManager.getDefaultDisplay().getSize(point);
        // For example, a display 1920 pixels tall gives a cap of 192.
        mMaxHeight = point.y / 10;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // This replaces the parent's height spec with an AT_MOST of the cap, ignoring the
            // parent's mode and size. Even an exact parent height is measured as at most the cap.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

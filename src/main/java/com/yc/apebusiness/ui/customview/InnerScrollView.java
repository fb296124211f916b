/*
 * A ScrollView meant to wrap a single EditText. While that EditText has focus, it asks its parent
 * not to intercept touches, so an outer scrolling container does not take the drag.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView {
    public InnerScrollView(Context context) {
        super(context);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The first child must be an EditText, or the cast throws. With no children, the check
        // below is skipped.
        EditText editText = (EditText) getChildAt(0);

        if(editText != null){
            // 判断EditText是否可以滑动
            boolean canScroll = editText.hasFocus();
            // 如果可以滚动，ScrollView不拦截事件,交给子控件自己处理
            getParent().requestDisallowInterceptTouchEvent(canScroll);
        }
        return super.dispatchTouchEvent(ev);
    }
}

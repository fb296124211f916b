/*
 * A TextView that always reports itself as focused, so focus-dependent TextView behaviour such as
 * marquee scrolling runs without real focus.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    //一定要重写这两个方法
    @Override
    public boolean hasFocus() {
        // Both overrides return true whatever the real focus state is.
        return true;
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}

/*
 * A TextView that justifies text by drawing each line one character at a time. It spreads the
 * leftover width evenly over the gaps between characters, so each line fills the space inside the
 * padding. Only plain String text is handled this way, and any other CharSequence uses normal
 * drawing. The last line is drawn unstretched, unless the view has a single line and
 * alignOnlyOneLine is set. setTextColor keeps the paint color in step, because drawing goes
 * straight through getPaint.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import com.yc.apebusiness.R;

public class AlignTextView extends AppCompatTextView {
    private boolean alignOnlyOneLine;//是否两端对齐仅仅只有一行

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        // Index 0 of the AlignTextView styleable, defaulting to false.
        alignOnlyOneLine = attributes.getBoolean(0, false);
        attributes.recycle();
        // Re-applies the current color so the paint carries it before the first draw.
        setTextColor(getCurrentTextColor());
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw calls canvas.drawText with this paint, so the paint must hold the color itself.
        getPaint().setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence charSequence = getText();
        if (!(charSequence instanceof String)) {
            super.onDraw(canvas);
            return;
        }

        String text = (String) charSequence;
        Layout layout = getLayout();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // Layout baselines do not include the view's padding, so the top padding is added.
            int lineBaseline = layout.getLineBaseline(i) + getPaddingTop();

            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            if (alignOnlyOneLine && layout.getLineCount() == 1) {//只有一行，如果设置alignOnlyOneLine为true，则缩放该行
                String lineString = text.substring(lineStart, lineEnd);
                float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                drawScaledText(canvas, lineString, lineBaseline, width);
                continue;
            }

            // The last line is drawn left-aligned from its start to the end of the text.
            if (i == layout.getLineCount() - 1) {//最后一行直接绘制
                String str = text.substring(lineStart);
                canvas.drawText(str, getPaddingLeft(), lineBaseline, getPaint());
                break;
            }
            String lineString = text.substring(lineStart, lineEnd);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            drawScaledText(canvas, lineString, lineBaseline, width);
        }
    }

    private void drawScaledText(Canvas canvas, String lineString, float lineBaseline, float lineWidth) {
        if (lineString.length() < 1) {
            return;
        }
        float x = getPaddingLeft();
        // A line ending in a newline closes a paragraph and is drawn as is. A one-character line
        // has no gaps, and returning here also avoids dividing by zero.
        boolean isLastLine = lineString.charAt(lineString.length() - 1) == '\n';
        int len = lineString.length() - 1;
        if (isLastLine || len == 0) {
            canvas.drawText(lineString, x, lineBaseline, getPaint());
            return;
        }
        float d = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight()) / len;
        for (int i = 0; i < lineString.length(); i++) {
            String c = String.valueOf(lineString.charAt(i));
            // Each character advances x by its own width plus the gap.
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, lineBaseline, getPaint());
            x += cw + d;
        }
    }


}

/* Replacement (stubs/) for SmartRefreshLayout's MaterialHeader: written from this app's calls. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A round progress mark drawn in the first colour of its scheme.
 */
public class MaterialHeader extends View implements RefreshHeader {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public MaterialHeader(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xff4285f4);
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        if (colorIds.length > 0) {
            // Only the first colour is used, and the arc drawn below stays still. The library's
            // header spins its arc and cycles through all the given colours.
            mPaint.setColor(ContextCompat.getColor(getContext(), colorIds[0]));
            invalidate();
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, -90, 270, false, mPaint);
    }
}

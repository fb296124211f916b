/* Replacement (stubs/) for MagicIndicator's LinePagerIndicator: written from this app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A line along the bottom under the selected title, following page swipes. MODE_MATCH_EDGE spans
 * the whole tab, MODE_WRAP_CONTENT only the title text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_MATCH_EDGE;
    private final float mLineHeight;
    private List<PositionData> mPositions;
    private float mLeft;
    private float mRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Any value is stored, and every value but MODE_WRAP_CONTENT acts as MODE_MATCH_EDGE;
     * MagicIndicator's version throws for an unsupported mode.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    /** The line takes the first colour. */
    public void setColors(Integer... colors) {
        if (colors.length > 0) mPaint.setColor(colors[0]);
    }

    private float left(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentLeft : data.mLeft;
    }

    private float right(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentRight : data.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) return;
        PositionData current = mPositions.get(Math.max(0, Math.min(position, mPositions.size() - 1)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, mPositions.size() - 1)));
        mLeft = left(current) + (left(next) - left(current)) * positionOffset;
        mRight = right(current) + (right(next) - right(current)) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRight > mLeft) {
            canvas.drawRect(mLeft, getHeight() - mLineHeight, mRight, getHeight(), mPaint);
        }
    }
}

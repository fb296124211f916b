/*
 * Reserves a strip above each RecyclerView item and fills it with a single-colour rectangle,
 * optionally inset from both sides. The nested Builder resolves colour, thickness and margin from
 * resources through its Context, and build() hands the builder itself to the constructor, which
 * keeps it and prepares the Paint once. getItemOffsets and onDraw read the same builder fields, so
 * the space reserved at the top of an item and the rectangle painted into it stay the same height.
 * The first divider is hidden unless setShowFirstDivider(true) is called.
 */
package com.yc.apebusiness.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 描述： RecyclerView 条目分割线
 */
public class LinearItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {

    /**
     * Held by reference and read on every offset and draw pass, so size, margin and flag changes
     * made on the builder later still take effect.
     */
    private Builder mBuilder;

    /**
     * Its colour is set only in init, so a later setDividerColor on the builder does not recolour
     * an existing decoration.
     */
    private Paint mPaint;

    /**
     * 此处由builder创建实体
     *
     * @param builder 实体
     */
    public LinearItemDecoration(Builder builder) {
        init(builder);
    }

    /**
     * 初始化分割线
     *
     * @param builder 属性集合
     */
    private void init(Builder builder) {
        this.mBuilder = builder;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(builder.dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed can report RecyclerView.NO_POSITION (-1); it is then not
        // treated as the first row and gets the full top space.
        int position = parent.getChildAdapterPosition(view);
        int dividerSize = mBuilder.dividerSize;
        int left = 0;
        int right = 0;

        // Only adapter position 0 loses its space. For example, with dividerSize 2 px and the flag
        // false, position 0 gets top 0 and position 1 gets top 2.
        if (isFirstRow(position) && !mBuilder.isShowFirstDivider) {
            dividerSize = 0;
        }
        // 有margin
        if (mBuilder.margin != 0) {
            // The margin also goes into the left and right offsets, so the item itself is
            // narrowed, not just the line; with margin 0 both stay 0.
            left = mBuilder.margin;
            right = mBuilder.margin;
        }

        // Space is reserved only at the top and never at the bottom, so every divider sits above
        // its item.
        outRect.set(left, dividerSize, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Horizontal extent of every divider. For example, width 1080, no padding and margin 30
        // draws from x 30 to x 1050.
        int left = parent.getPaddingLeft() + mBuilder.margin;
        int right = parent.getWidth() - parent.getPaddingRight() - mBuilder.margin;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 第一个分割线不需要画
            if (i == 0 && !mBuilder.isShowFirstDivider) {
                continue;
            }
            View child = parent.getChildAt(i);
            // Fills the band from dividerSize above the child's top down to its top, which is the
            // space reserved by getItemOffsets.
            c.drawRect(left, child.getTop() - mBuilder.dividerSize, right, child.getTop(), mPaint);
        }
    }

    private boolean isFirstRow(int position) {
        return position == 0;
    }

    private boolean isLastRow(RecyclerView parent, int position) {
        return (position == parent.getAdapter().getItemCount() - 1);
    }

    /**
     * Setters resolve resource ids into pixel and ARGB values at call time. Fields that are never
     * set stay 0, so the default is no space and a fully transparent colour.
     */
    public static class Builder {
        /**
         * context上下文
         */
        private Context mContext;
        /**
         * 条目间距大小
         */
        private int dividerSize;
        /**
         * 间距颜色
         */
        private int dividerColor;
        /**
         * 分割线两端边距
         */
        private int margin;
        /**
         * 分割线样式
         */
        private Mode mMode;
        /**
         * 是否显示头条目
         */
        boolean isShowFirstDivider = false;
        /**
         * 是否显示尾条目
         */
        boolean isShowLastDivider = false;
        /**
         * 尾部是否存在尾部条目
         */
        boolean existFooter = false;
        /**
         * 是否显示尾部分割线
         */
        boolean isShowFooterDivider = false;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 描述：设置间距颜色 {@Color}
         *
         * @param color 资源颜色
         * @return Builder类对象
         */
        public Builder setDividerColor(@ColorRes int color) {
            // Stores the resolved ARGB colour, not the resource id.
            dividerColor = mContext.getResources().getColor(color);
            return this;
        }

        /**
         * 描述：设置分割线高度 {@size dimens}
         * <p>
         * ps: 此处使用距离传R.dimen的id
         * </p>
         *
         * @param size 高度值
         * @return Builder类对象
         */
        public Builder setDividerSize(@DimenRes int size) {
            // getDimension returns pixels as a float and the cast truncates, so 1.5 px becomes 1.
            dividerSize = (int) mContext.getResources().getDimension(size);
            return this;
        }

        /**
         * 描述：设置分割线左右边距 {@size dimens}
         * <p>
         * ps: 此处使用距离传R.dimen的id
         * </p>
         *
         * @param size 距离
         * @return Builder类对象
         */
        public Builder setMargin(@DimenRes int size) {
            margin = (int) mContext.getResources().getDimension(size);
            return this;
        }

        /**
         * 描述：描述分割线是否包含第一个条目
         *
         * @param showFirstDivider 布尔值
         * @return Builder类对象
         */
        public Builder setShowFirstDivider(boolean showFirstDivider) {
            isShowFirstDivider = showFirstDivider;
            return this;
        }

        /**
         * 描述：描述分割线是否包含最后条目
         *
         * @param showLastDivider 布尔值
         * @return Builder类对象
         */
        public Builder setShowLastDivider(boolean showLastDivider) {
            isShowLastDivider = showLastDivider;
            return this;
        }

        /**
         * 描述：设置尾部是否显示分割线
         *
         * @param showFooterDivider 布尔值
         * @return Builder类对象
         */
        public Builder setShowFooterDivider(boolean showFooterDivider) {
            isShowFooterDivider = showFooterDivider;
            // existFooter becomes true on every call, whether the value passed is true or false.
            existFooter = true;
            return this;
        }

        /**设置分割线的模式
         *
         * @param mMode 模式
         * @return Builder对象
         */
        public Builder setDividerMode(Mode mMode) {
            this.mMode = mMode;
            return this;
        }

        /**
         * 描述：创建对象
         *
         * @return 返回包装好的recyclerview分割线
         */
        public LinearItemDecoration build() {

            // The decoration keeps this same builder instance, not a copy.
            return new LinearItemDecoration(this);
        }

        /**
         * 描述：分割线模式
         */
        public enum Mode {
            /**
             * 分割线在条目顶部
             */
            TOP,
            /**
             * 下划线
             */
            BOTTOM
        }
    }
}

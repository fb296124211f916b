/*
 * Treats whatever is passed to setText as a raw amount and displays it with ¥ and the stored
 * prefix and suffix. The amount is kept, so changing the prefix redraws the same number.
 */
package com.yc.apebusiness.ui.customview.moneyview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 金额文字：setText 给的是金额，显示为“前缀 + ¥ + 金额 + 后缀”，如“实付¥80”“¥12 加入购物车”。
 * 空金额时什么也不显示。
 */
public class CurrencyTextView extends AppCompatTextView {

    /**
     * Holds the raw amount, not the shown text; passing getText() back into setText would decorate
     * the amount twice.
     */
    private CharSequence mAmount;
    private String mPrefix;
    private String mSuffix;

    public CurrencyTextView(Context context) {
        super(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param prefix 金额前的文字，null 表示没有
     */
    public void setPrefixText(String prefix) {
        mPrefix = prefix;
        setText(mAmount);
    }

    /**
     * Prefix and suffix are stored before the amount is set, so the override below already sees
     * them.
     */
    public void setText(String amount, String prefix, String suffix) {
        mPrefix = prefix;
        mSuffix = suffix;
        setText(amount);
    }

    @Override
    public void setText(CharSequence amount, BufferType type) {
        // 父类构造时也会调到这里，那时字段还没初始化
        mAmount = amount;
        // An empty or null amount skips all decoration, so a prefix or suffix never shows on its
        // own.
        if (TextUtils.isEmpty(amount)) {
            super.setText(amount, type);
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mPrefix)) {
            builder.append(mPrefix);
        }
        builder.append('¥').append(amount);
        if (!TextUtils.isEmpty(mSuffix)) {
            // The suffix follows one space: amount 12 with suffix 加入购物车 shows ¥12 加入购物车.
            builder.append(' ').append(mSuffix);
        }
        super.setText(builder, type);
    }
}

/*
 * Shows an indeterminate ProgressBar centered in a padded, translucent black box that onCreate
 * builds. The window background is made transparent, so only the box shows. mLayout is protected
 * so subclasses can add views under the spinner after calling super.onCreate.
 */
package com.yc.apebusiness.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.Objects;

/**
 * A spinner in a dark box, built in code. A touch outside does not close it; back does, unless
 * the caller turns cancelable off.
 */
public class LoadingDialog extends Dialog {
    protected LinearLayout mLayout;

    public LoadingDialog(Context context) {
        super(context);
        // Both constructors set this, so the themed and default dialogs behave the same on outside
        // touches.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (getContext().getResources().getDisplayMetrics().density * 20);
        mLayout = new LinearLayout(getContext());
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mLayout.setPadding(padding, padding, padding, padding);
        // The alpha byte 0xAA (170 of 255) keeps the black box partly see-through.
        mLayout.setBackgroundColor(0xAA000000);
        mLayout.addView(new ProgressBar(getContext()));
        setContentView(mLayout);
        // Without this, the default window background would frame the box.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

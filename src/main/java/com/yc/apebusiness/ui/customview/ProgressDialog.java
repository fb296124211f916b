package com.yc.apebusiness.ui.customview;

import android.content.Context;

/**
 * The old screens' name for {@link com.yc.apebusiness.ui.customview.dialog.ProgressDialog}.
 */
public class ProgressDialog extends com.yc.apebusiness.ui.customview.dialog.ProgressDialog {

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

package com.yc.apebusiness.ui.customview.dialog;

import android.content.Context;

/**
 * The loading spinner with a theme, e.g. R.style.ProgressDialogStyle (transparent, no dim).
 */
public class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

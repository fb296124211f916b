package com.yc.apebusiness.ui.customview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The loading spinner with a line of text under it. Upload and download callers update the text
 * with the progress while it is shown.
 */
public class LoadingDialogWithMsg extends LoadingDialog {
    private String mMessage;
    private TextView mMsgTv;

    public LoadingDialogWithMsg(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMsgTv = new TextView(getContext());
        mMsgTv.setTextColor(Color.WHITE);
        mMsgTv.setGravity(Gravity.CENTER);
        mMsgTv.setText(mMessage);
        mLayout.addView(mMsgTv);
    }

    /**
     * The text to show, set before show().
     */
    public void setMessage(String message) {
        setMsgText(message);
    }

    /**
     * Changes the text, also while shown. Progress callbacks may come from another thread; the
     * view is then updated on the main thread.
     */
    public void setMsgText(String text) {
        mMessage = text;
        if (mMsgTv == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mMsgTv.setText(text);
        } else {
            mMsgTv.post(() -> mMsgTv.setText(text));
        }
    }
}

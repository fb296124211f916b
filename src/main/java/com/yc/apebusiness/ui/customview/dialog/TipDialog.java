/*
 * Shows a fixed-width alert with a title, a message and two buttons. It is configured through
 * chained setters that only store values, and onCreate reads them when the dialog is first shown,
 * so set everything before show(). Both buttons call the optional DialogListener and then dismiss.
 * Outside touches and all key events are swallowed, so only the buttons close it.
 */
package com.yc.apebusiness.ui.customview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yc.apebusiness.R;

import java.util.Objects;

public class TipDialog extends AlertDialog {
    private String title;
    private String message;
    private String cancelText;
    private String sureText;
    private DialogListener mDialogListener;
    /**
     * The cancel button shows by default; hiding it leaves sure as the only way out.
     */
    private boolean cancelButtonVisible = true;
    /**
     * This gravity is applied only when a non-empty message is set.
     */
    private int msgGravity = Gravity.START;

    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_tip);
        setCanceledOnTouchOutside(false);

        Point point = new Point();
        // The width is four fifths of the display width; for example, 1080 px gives 864.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).getWindowManager().getDefaultDisplay().getSize(point);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = point.x * 4 / 5;
        getWindow().setAttributes(lp);

        TextView titleTv = findViewById(R.id.title_tv);
        // With an empty title or message, the layout's own text stays.
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);

        TextView messageTv = findViewById(R.id.content_tv);
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
            messageTv.setGravity(msgGravity);
        }

        TextView cancelTv = findViewById(R.id.cancel_tv);
        // Empty button texts keep the layout's 取消 / 确定.
        if (!TextUtils.isEmpty(cancelText))
            cancelTv.setText(cancelText);
        cancelTv.setVisibility(cancelButtonVisible ? View.VISIBLE : View.GONE);
        cancelTv.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onCancel();
            }
            dismiss();
        });

        TextView sureTv = findViewById(R.id.sure_tv);
        if (!TextUtils.isEmpty(sureText))
            sureTv.setText(sureText);
        sureTv.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onSure();
            }
            dismiss();
        });

        // Returning true consumes every key, back included, so the dialog cannot be dismissed from
        // the keyboard.
        setOnKeyListener((dialog, keyCode, event) -> true);
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setMsg(String msg) {
        this.message = msg;
        return this;
    }

    public TipDialog setMsgGravity(int gravity) {
        this.msgGravity = gravity;
        return this;
    }

    public TipDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public TipDialog setCancelButtonVisible(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public TipDialog setDialogListener(DialogListener dialogListener) {
        this.mDialogListener = dialogListener;
        return this;
    }

    /**
     * Callbacks run before the dialog dismisses itself, so an implementation must not dismiss it
     * again.
     */
    public interface DialogListener {
        void onSure();

        void onCancel();
    }
}

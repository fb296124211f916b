/*
 * Collects one line of text in a dialog. Chained setters store the configuration, and onCreate
 * builds the title, input field and two equal buttons from it. Sure trims the input and passes it
 * to onSure before dismissing. Cancel calls onCancel before dismissing. The window is sized to
 * four fifths of the screen width.
 */
package com.yc.apebusiness.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

/**
 * A title, one input line and cancel / sure buttons, built in code. Fields are read only in
 * onCreate, which runs on the first show().
 */
public class EditDialog extends Dialog {
    private String title;
    private String editHint;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean priceMode;
    private DialogListener mDialogListener;

    public EditDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the outside touch is turned off. The back key still cancels the dialog, and that
        // path does not call the listener's onCancel.
        setCanceledOnTouchOutside(false);
        Context context = getContext();
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(17);
        titleTv.setGravity(Gravity.CENTER);
        layout.addView(titleTv);

        EditText editText = new EditText(context);
        editText.setHint(editHint);
        // Price mode takes numbers with at most two decimals.
        if (priceMode) {
            // Keeps the caller's flags only when they are already of the number class. Example:
            // NUMBER plus SIGNED keeps the signed flag; a text-class type contributes 0, giving a
            // plain decimal number.
            int numberFlags = (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER ? inputType : 0;
            editText.setInputType(numberFlags | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // setFilters replaces any filters the EditText had, leaving only the money filter.
            editText.setFilters(new InputFilter[]{new MoneyValueFilter()});
        } else {
            editText.setInputType(inputType);
        }
        layout.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        TextView cancelTv = new TextView(context);
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onCancel();
            }
            dismiss();
        });
        TextView sureTv = new TextView(context);
        sureTv.setText("确定");
        // An empty input keeps the dialog open and calls nothing.
        sureTv.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                // The hint text is reused as the error message.
                editText.setError(editHint);
                return;
            }
            if (mDialogListener != null) {
                mDialogListener.onSure(content);
            }
            dismiss();
        });
        for (TextView button : new TextView[]{cancelTv, sureTv}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding, 0, 0);
            // Zero width with weight 1 splits the row into two equal halves.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(buttons);
        setContentView(layout);

        // Set after setContentView; WRAP_CONTENT lets the height follow the content.
        Objects.requireNonNull(getWindow()).setLayout(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) with a String parameter. A String argument
     * binds here, and the value only feeds the text view built in onCreate, since the window title
     * is turned off.
     */
    public EditDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditDialog setEditHint(String editHint) {
        this.editHint = editHint;
        return this;
    }

    /**
     * Takes InputType constants; price mode may override them.
     */
    public EditDialog setEditInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public EditDialog setPriceMode(boolean priceMode) {
        this.priceMode = priceMode;
        return this;
    }

    public EditDialog setDialogListener(DialogListener dialogListener) {
        this.mDialogListener = dialogListener;
        return this;
    }

    public interface DialogListener {
        void onSure(String content);

        void onCancel();
    }
}

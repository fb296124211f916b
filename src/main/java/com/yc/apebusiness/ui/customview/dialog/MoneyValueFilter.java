package com.yc.apebusiness.ui.customview.dialog;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount of money through: digits with at most one point and two decimals. A point typed
 * first becomes "0.". Any other edit is refused and the text stays as it was.
 */
public class MoneyValueFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (dstart == 0 && input.startsWith(".")) {
            input = "0" + input;
        }
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return input.equals(source.subSequence(start, end).toString()) ? null : input;
        }
        return dest.subSequence(dstart, dend);
    }
}

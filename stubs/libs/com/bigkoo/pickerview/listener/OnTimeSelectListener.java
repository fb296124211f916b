/* Replacement (stubs/) for Android-PickerView's OnTimeSelectListener: written from this app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Gets the time picked when the user confirms.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

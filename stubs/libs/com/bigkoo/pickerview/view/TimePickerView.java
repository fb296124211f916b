/* Replacement (stubs/) for Android-PickerView's TimePickerView: written from this app's calls, over a dialog with DatePicker/TimePicker. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with a date picker (year, month, day) and, when hours or minutes are picked, a time
 * picker. OK reports the picked time to the listener; fields not picked keep the first time's
 * values.
 */
public class TimePickerView {
    private final AlertDialog mDialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date) {
        Calendar initial = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH), null);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        // The library shows one wheel for each true entry. Here, any true date entry shows the
        // whole DatePicker. The seconds entry type[5] is ignored, so the picked seconds stay those
        // of the initial time.
        if (type[0] || type[1] || type[2]) {
            layout.addView(datePicker);
        }
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
        if (type[3] || type[4]) {
            layout.addView(timePicker);
        }
        mDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar picked = (Calendar) initial.clone();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (type[3] || type[4]) {
                        picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                        picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                    }
                    if (listener != null) {
                        // The library passes the view that was given to show(View). This stub has
                        // no such show and passes its own layout instead.
                        listener.onTimeSelect(picked.getTime(), layout);
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}

/* Replacement (stubs/) for Android-PickerView's TimePickerBuilder: written from this app's calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Sets up a TimePickerView: which fields are picked, the allowed range and the time shown first.
 */
public class TimePickerBuilder {
    final Context mContext;
    final OnTimeSelectListener mListener;
    boolean[] mType = {true, true, true, false, false, false};
    Calendar mStartDate;
    Calendar mEndDate;
    Calendar mDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Year, month, day, hour, minute, second: which of them are picked (seconds are not). */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    /** The earliest and latest time allowed; null leaves that end open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    /** The time shown first (now if not set). */
    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType, mStartDate, mEndDate, mDate);
    }
}

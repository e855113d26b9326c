/*
 * Stores the date picked in a DatePickerDialog into AttentionCpMoreNoticeActivity's start fields
 * when pickingStart is 1, or its end fields for any other value, then refreshes the date text.
 */
package com.sy.shiye.st.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class AttentionDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AttentionCpMoreNoticeActivity activity;

    AttentionDateSetListener(AttentionCpMoreNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (activity.pickingStart == 1) {
            activity.startYear = year;
            // monthOfYear is zero-based as DatePicker gives it, so March arrives as 2, and it is
            // stored unchanged.
            activity.startMonth = monthOfYear;
            activity.startDay = dayOfMonth;
        } else {
            activity.endYear = year;
            activity.endMonth = monthOfYear;
            activity.endDay = dayOfMonth;
        }
        activity.updateDateText();
    }
}

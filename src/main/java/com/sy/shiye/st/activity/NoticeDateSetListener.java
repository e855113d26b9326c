/*
 * Stores a picked date in the activity's start fields when dateTarget is 1 and in its end fields
 * otherwise, then refreshes the date views.
 */
package com.sy.shiye.st.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class NoticeDateSetListener implements DatePickerDialog.OnDateSetListener {
    final NoticeActivity activity;

    NoticeDateSetListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // dateTarget is set by the start and end date click listeners just before the picker
        // opens; monthOfYear comes from the picker counted from 0.
        if (activity.dateTarget == 1) {
            activity.startYear = year;
            activity.startMonth = monthOfYear;
            activity.startDay = dayOfMonth;
        } else {
            activity.endYear = year;
            activity.endMonth = monthOfYear;
            activity.endDay = dayOfMonth;
        }
        activity.refreshDateViews();
    }
}

/*
 * Stores the date picked in the dialog as the start date when pickerMode is 1 and as the end date
 * for any other mode, then refreshes the date labels.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    DateSetListener(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int day) {
        if (activity.pickerMode == 1) {
            activity.startYear = year;
            // month is the picker's zero-based value, stored as received.
            activity.startMonth = month;
            activity.startDay = day;
        } else {
            activity.endYear = year;
            activity.endMonth = month;
            activity.endDay = day;
        }
        activity.refreshDateText();
    }
}

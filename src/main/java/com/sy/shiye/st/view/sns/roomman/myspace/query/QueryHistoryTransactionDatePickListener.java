/*
 * Confirm handler for the date dialog: builds a yyyy-MM-dd string from the picker, stores it in
 * beginDate or endDate according to isBeginDate, shows it in that label, then reloads from page 1
 * with a progress dialog.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.content.DialogInterface;
import android.widget.DatePicker;

final class QueryHistoryTransactionDatePickListener implements DialogInterface.OnClickListener {
    final QueryHistoryTransactionView view;
    private final DatePicker picker;

    QueryHistoryTransactionDatePickListener(QueryHistoryTransactionView view, DatePicker datePicker ) {
        this.view = view;
        picker = datePicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String month;
        String date;
        // getMonth is 0-based: index 10 becomes 11 and stays two digits, while index 2 becomes 3
        // and is padded to 03; days under 10 get the same leading zero.
        if(picker.getMonth() +1 < 10)
            month = "0" + (picker.getMonth() + 1);
        else
            month = picker.getMonth() +1 + "";
        if(picker.getDayOfMonth() < 10)
            date = "0" + picker.getDayOfMonth();
        else
            date = picker.getDayOfMonth() + "";
        // Writes the same yyyy-MM-dd form that showDatePickerDialog splits on '-' when the dialog
        // next opens.
        if (view.isBeginDate) {
            view.beginDate = (picker.getYear() + "-" + month + "-" + date);
            view.beginDateView.setText(view.beginDate);
        }else {
            view.endDate = (picker.getYear() + "-" + month + "-" + date);
            view.endDateView.setText(view.endDate);
        }
        // pageIndex 1 with refresh false makes the callback call showList, which replaces the
        // rows; the empty cookie asks for the range's first page; the progress dialog is shown.
        view.cookie = "";
        view.pageIndex = 1;
        view.loadData(false, true);
    }
}

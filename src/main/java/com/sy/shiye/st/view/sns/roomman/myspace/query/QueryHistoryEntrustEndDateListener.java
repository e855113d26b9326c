/*
 * Click handler for the end-date field: clears selectingBeginDate, which
 * QueryHistoryEntrustDatePickListener reads on confirm, then opens the date picker.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.view.View;

final class QueryHistoryEntrustEndDateListener implements View.OnClickListener {
    final QueryHistoryEntrustView view;

    QueryHistoryEntrustEndDateListener(QueryHistoryEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The flag sends the picked date to endDate.
        view.selectingBeginDate = false;
        QueryHistoryEntrustView.showDatePicker(view);
    }
}

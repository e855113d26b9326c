/*
 * Click handler for the begin-date field: sets selectingBeginDate so that a confirmed pick writes
 * beginDate, then opens the date picker.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.view.View;

final class QueryHistoryEntrustBeginDateListener implements View.OnClickListener {
    final QueryHistoryEntrustView view;

    QueryHistoryEntrustBeginDateListener(QueryHistoryEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.selectingBeginDate = true;
        QueryHistoryEntrustView.showDatePicker(view);
    }
}

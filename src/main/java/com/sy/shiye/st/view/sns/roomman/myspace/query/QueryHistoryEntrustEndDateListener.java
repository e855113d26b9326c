package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.view.View;

final class QueryHistoryEntrustEndDateListener implements View.OnClickListener {
    final QueryHistoryEntrustView view;

    QueryHistoryEntrustEndDateListener(QueryHistoryEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Resets paging before the end-date dialog; the flag sends the picked date to endDate.
        view.cookie = "";
        view.pageIndex = 1;
        view.selectingBeginDate = false;
        QueryHistoryEntrustView.showDatePicker(view);
    }
}

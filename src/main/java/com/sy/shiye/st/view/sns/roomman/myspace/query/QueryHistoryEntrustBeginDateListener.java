package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.view.View;

final class QueryHistoryEntrustBeginDateListener implements View.OnClickListener {
    final QueryHistoryEntrustView view;

    QueryHistoryEntrustBeginDateListener(QueryHistoryEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Paging resets when the dialog opens, so the reload after a confirm starts at page 1 with
        // no cookie.
        view.cookie = "";
        view.pageIndex = 1;
        view.selectingBeginDate = true;
        QueryHistoryEntrustView.showDatePicker(view);
    }
}

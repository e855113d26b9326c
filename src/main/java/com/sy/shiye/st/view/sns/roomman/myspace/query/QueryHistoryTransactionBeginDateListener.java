package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.view.View;

final class QueryHistoryTransactionBeginDateListener implements View.OnClickListener {
    final QueryHistoryTransactionView view;

    QueryHistoryTransactionBeginDateListener(QueryHistoryTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Resets paging when the dialog opens so a confirmed pick reloads from page 1 with no
        // cookie.
        view.cookie = "";
        view.pageIndex = 1;
        // Tells the dialog and its confirm listener to edit beginDate.
        view.isBeginDate = true;
        QueryHistoryTransactionView.showDatePickerDialog(view);
    }
}

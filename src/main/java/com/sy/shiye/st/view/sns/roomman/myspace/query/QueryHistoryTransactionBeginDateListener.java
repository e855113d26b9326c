/*
 * Click handler for the begin-date field: sets isBeginDate so the picker opens at beginDate and a
 * confirmed pick writes there, then shows the dialog.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.view.View;

final class QueryHistoryTransactionBeginDateListener implements View.OnClickListener {
    final QueryHistoryTransactionView view;

    QueryHistoryTransactionBeginDateListener(QueryHistoryTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.isBeginDate = true;
        QueryHistoryTransactionView.showDatePickerDialog(view);
    }
}

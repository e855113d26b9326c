/*
 * Click handler for the end-date field: clears isBeginDate so showDatePickerDialog opens at
 * endDate with the end-date title, then shows the dialog.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.view.View;

final class QueryHistoryTransactionEndDateListener implements View.OnClickListener {
    final QueryHistoryTransactionView view;

    QueryHistoryTransactionEndDateListener(QueryHistoryTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The false flag makes a confirmed pick update endDate.
        view.isBeginDate = false;
        QueryHistoryTransactionView.showDatePickerDialog(view);
    }
}

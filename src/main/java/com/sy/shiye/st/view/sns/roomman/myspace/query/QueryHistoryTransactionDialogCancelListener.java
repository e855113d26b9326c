/*
 * Cancel handler: dismisses the date dialog and sets the view's reference to it to null;
 * showDatePickerDialog builds a new dialog on every open, and the stored dates stay unchanged.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.content.DialogInterface;

final class QueryHistoryTransactionDialogCancelListener implements DialogInterface.OnClickListener {
    final QueryHistoryTransactionView view;

    QueryHistoryTransactionDialogCancelListener(QueryHistoryTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        view.datePickerDialog.dismiss();
        QueryHistoryTransactionView.clearDatePickerDialog(view);
    }
}

/*
 * Cancel handler for the date dialog: dismisses it, then calls clearDatePicker, and leaves the
 * stored dates, cookie and page unchanged.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import android.content.DialogInterface;

final class QueryHistoryEntrustDialogCancelListener implements DialogInterface.OnClickListener {
    final QueryHistoryEntrustView view;

    QueryHistoryEntrustDialogCancelListener(QueryHistoryEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        view.datePicker.dismiss();
        QueryHistoryEntrustView.clearDatePicker(view);
    }
}

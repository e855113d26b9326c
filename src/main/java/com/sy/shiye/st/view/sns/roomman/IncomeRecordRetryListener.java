/*
 * Click handler for the retry button that reloads the income records by calling the view's
 * loadRecords with false and true.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.view.View;

final class IncomeRecordRetryListener implements View.OnClickListener {

    final IncomeRecordView view;

    IncomeRecordRetryListener(IncomeRecordView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.loadRecords(false, true);
    }
}

/*
 * Swipe-to-refresh hook that reloads the income records by calling the view's loadRecords with
 * true and false.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class IncomeRecordRefreshListener implements OnRefreshListener {

    final IncomeRecordView view;

    IncomeRecordRefreshListener(IncomeRecordView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.loadRecords(true, false);
    }
}

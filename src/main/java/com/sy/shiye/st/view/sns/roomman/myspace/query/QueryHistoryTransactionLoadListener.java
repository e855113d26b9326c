/*
 * On load-more, raises QueryHistoryTransactionView's pageIndex and requests that page with neither
 * refresh nor progress; a failure lowers the index again.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.ui.ActionCallback;

final class QueryHistoryTransactionLoadListener implements ActionCallback {
    final QueryHistoryTransactionView view;

    QueryHistoryTransactionLoadListener(QueryHistoryTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        view.pageIndex++;
        view.loadData(false, false);
    }
}

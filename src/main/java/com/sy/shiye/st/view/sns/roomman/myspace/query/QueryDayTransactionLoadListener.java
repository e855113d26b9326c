/*
 * On load-more, advances QueryDayTransactionView's pageIndex and requests that page with refresh
 * and progress both off; a failure rolls the index back.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.ui.ActionCallback;

final class QueryDayTransactionLoadListener implements ActionCallback {
    final QueryDayTransactionView view;

    QueryDayTransactionLoadListener(QueryDayTransactionView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        view.pageIndex++;
        view.loadData(false, false);
    }
}

/*
 * On load-more, advances QueryHistoryEntrustView to the next page and requests it without a
 * progress dialog; the result callback restores pageIndex if that request fails.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.ui.ActionCallback;

final class QueryHistoryEntrustLoadListener implements ActionCallback {
    final QueryHistoryEntrustView view;

    QueryHistoryEntrustLoadListener(QueryHistoryEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        view.pageIndex++;
        view.loadData(false, false);
    }
}

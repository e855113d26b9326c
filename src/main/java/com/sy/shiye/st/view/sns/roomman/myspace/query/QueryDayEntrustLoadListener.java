/*
 * On load-more, moves QueryDayEntrustView to its next page and requests it; the result callback
 * steps pageIndex back if that request fails.
 */
package com.sy.shiye.st.view.sns.roomman.myspace.query;

import com.sy.shiye.st.ui.ActionCallback;

final class QueryDayEntrustLoadListener implements ActionCallback {
    final QueryDayEntrustView view;

    QueryDayEntrustLoadListener(QueryDayEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        view.pageIndex++;
        view.loadData(false, false);
    }
}

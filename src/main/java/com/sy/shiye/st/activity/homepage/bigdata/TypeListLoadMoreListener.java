/*
 * Load-more for the type list. It adds one to page before calling loadData(false, false).
 * TypeListDataCallback moves page back by one if that response fails.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import com.sy.shiye.st.ui.ActionCallback;

final class TypeListLoadMoreListener implements ActionCallback {
    final BigDataTypeListActivity activity;

    TypeListLoadMoreListener(BigDataTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.page = activity.page + 1;
        activity.loadData(false, false);
    }
}

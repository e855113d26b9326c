/*
 * Pull-to-refresh for the type list. It clears searchContent and the search box, restarts at page
 * 1 with an empty cookie, and loads with the refresh flag set.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.support.v4.widget.SwipeRefreshLayout;

final class TypeListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BigDataTypeListActivity activity;

    TypeListRefreshListener(BigDataTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.searchContent = "";
        activity.searchEditText.setText("");
        activity.page = 1;
        activity.cookie = "";
        activity.loadData(true, false);
    }
}

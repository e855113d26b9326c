/*
 * On pull-to-refresh, it empties the search box, resets pageNum to 1 and calls loadList(true,
 * false), so ColumnListCallback replaces the list rather than appending.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final SpecialListActivity activity;

    RefreshListener2(SpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.searchInput.setText("");
        activity.pageNum = 1;
        activity.loadList(true, false);
    }
}

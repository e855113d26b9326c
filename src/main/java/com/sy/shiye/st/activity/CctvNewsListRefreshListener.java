package com.sy.shiye.st.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class CctvNewsListRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final BigDataCCTVNewsListActivity activity;
    
    CctvNewsListRefreshListener(final BigDataCCTVNewsListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRefresh() {
        // Pull-to-refresh runs setNotFirstLoad on the activity first, then reloads the list via
        // loadList(true, false).
        BigDataCCTVNewsListActivity.setNotFirstLoad(this.activity);
        this.activity.loadList(true, false);
    }
}

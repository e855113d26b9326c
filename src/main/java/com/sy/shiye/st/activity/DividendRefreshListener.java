package com.sy.shiye.st.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class DividendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CompanyDividendActivity activity;

    DividendRefreshListener(CompanyDividendActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onRefresh() {
        activity.loadDividends(true, false);
    }
}

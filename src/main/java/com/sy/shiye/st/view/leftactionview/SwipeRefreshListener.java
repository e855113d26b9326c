/*
 * Pull-to-refresh listener that answers each gesture with marketView.requestMarketData(true,
 * false), the same request the refresh button sends.
 */
package com.sy.shiye.st.view.leftactionview;

import android.support.v4.widget.SwipeRefreshLayout;

final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AShareIndexMarketView marketView;

    SwipeRefreshListener(final AShareIndexMarketView marketview)
    {
        marketView = marketview;
    }

    public final void onRefresh()
    {
        marketView.requestMarketData(true, false);
    }
}

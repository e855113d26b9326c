/*
 * Turns each swipe-to-refresh gesture into loadData(true, false) on the economy chart view, which
 * is the reverse of the flag pair the click listener sends.
 */
package com.sy.shiye.st.view.leftactionview;

import android.support.v4.widget.SwipeRefreshLayout;

final class ChinaEconomyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AshareIndexChinaEconomyChartView chinaEconomyView;

    ChinaEconomyRefreshListener(AshareIndexChinaEconomyChartView chinaEconomyChartView) {
        this.chinaEconomyView = chinaEconomyChartView;
    }

    @Override
    public final void onRefresh() {
        this.chinaEconomyView.loadData(true, false);
    }
}

/*
 * Turns each swipe-to-refresh gesture into loadData(true, false, false) on the ranking view given
 * to the constructor.
 */
package com.sy.shiye.st.view.leftactionview;

import android.support.v4.widget.SwipeRefreshLayout;

final class RankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AShareIndexRankingView rankingView;

    RankingRefreshListener(
            AShareIndexRankingView rankingView) {
        this.rankingView = rankingView;
    }

    @Override
    public final void onRefresh() {
        this.rankingView.loadData(true, false, false);
    }
}

/*
 * Click listener that calls rankingView.loadData(false, true, false) on every tap, whichever view
 * was tapped.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;

final class RankingClickListener implements android.view.View.OnClickListener {
    final AShareIndexRankingView rankingView;

    RankingClickListener(final AShareIndexRankingView rankingview)
    {
        rankingView = rankingview;
    }

    public final void onClick(View view)
    {
        rankingView.loadData(false, true, false);
    }
}

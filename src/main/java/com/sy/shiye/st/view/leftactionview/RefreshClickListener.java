/*
 * Click listener that calls marketView.requestMarketData(true, false) on every tap, the same
 * request the swipe refresh makes.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
    final AShareIndexMarketView marketView;

    RefreshClickListener(final AShareIndexMarketView marketview)
    {
        marketView = marketview;
    }

    public final void onClick(View view)
    {
        marketView.requestMarketData(true, false);
    }
}

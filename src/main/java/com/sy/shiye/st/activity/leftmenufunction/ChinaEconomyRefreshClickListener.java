package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * Reloads the economy detail data on click by calling the activity's loadData directly, with no
 * state reset first.
 */
final class ChinaEconomyRefreshClickListener implements View.OnClickListener {
    final ChinaEconomyDetailActivity activity;

    ChinaEconomyRefreshClickListener(ChinaEconomyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadData();
    }
}

package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * Closes the economy detail screen with the default transition when its back control is clicked.
 */
final class ChinaEconomyBackClickListener implements View.OnClickListener {
    final ChinaEconomyDetailActivity activity;

    ChinaEconomyBackClickListener(ChinaEconomyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

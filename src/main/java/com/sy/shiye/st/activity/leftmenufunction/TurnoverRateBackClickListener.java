/*
 * Back button handler. It finishes TurnoverRateActivity and passes the two resource ids to
 * overridePendingTransition as the enter and exit animations.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class TurnoverRateBackClickListener implements View.OnClickListener {
    TurnoverRateBackClickListener(TurnoverRateActivity turnoverActivity) {
        this.activity = turnoverActivity;
    }

    final TurnoverRateActivity activity;

    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
    }
}

/*
 * Click handler that calls loadTurnover with only its second flag true. The refresh listener sets
 * the first flag instead.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class TurnoverRateLoadMoreListener implements View.OnClickListener {
    TurnoverRateLoadMoreListener(TurnoverRateActivity turnoverActivity) {
        this.activity = turnoverActivity;
    }

    final TurnoverRateActivity activity;

    public final void onClick(View view) {
        this.activity.loadTurnover(false, true, false);
    }
}

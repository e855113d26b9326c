/*
 * Back button handler. It finishes TradeMoreActivity and passes the two resource ids to
 * overridePendingTransition as the enter and exit animations.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class TradeMoreBackClickListener implements View.OnClickListener {
    TradeMoreBackClickListener(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
    }
}

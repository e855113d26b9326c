/*
 * Click handler that calls loadTrades with only its second flag true. The refresh listener sets
 * the first flag instead.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class TradeMoreLoadMoreListener implements View.OnClickListener {
    TradeMoreLoadMoreListener(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final void onClick(View view) {
        this.activity.loadTrades(false, true, false);
    }
}

/*
 * Message handler for TradeMoreActivity that dispatches on message.what. Codes other than 10 and
 * 250 are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class TradeMoreHandler extends Handler {
    TradeMoreHandler(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 10:
                // Code 10 starts refreshTimer's session timer with HttpUtil's current request
                // count. refreshTimer must be non-null when this message arrives.
                this.activity.refreshTimer.startSessionTimer(HttpUtil.getRequestCount());
                break;
            case 250:
                // Code 250 calls loadTrades with only its third flag true, unlike the refresh and
                // load-more listeners.
                this.activity.loadTrades(false, false, true);
                break;
            default:
                break;
        }
    }
}

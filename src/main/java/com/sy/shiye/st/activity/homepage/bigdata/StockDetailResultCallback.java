/*
 * Handles the result of an action on the stock detail screen. Code 1 finishes the screen with
 * result 218 for the caller, and any other code shows msgtxt as a short message.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class StockDetailResultCallback implements MapConsumer {
    final BigDataStockDetailActivity activity;

    StockDetailResultCallback(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap map) {
        if (Integer.parseInt((String) map.get("code")) == 1) {
            activity.setResult(218);
            activity.finish();
        } else {
            activity.showShortMsg((String) map.get("msgtxt"));
        }
    }
}

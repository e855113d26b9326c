/*
 * Passes the list that StockSearchParser stored under list_data1 to StockActivity.showResult. If
 * parsing never set that key, null is passed.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class StockListCallback implements MapHandler {
    final StockActivity activity;

    StockListCallback(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        StockActivity.showResult(activity, (List)hashmap.get("list_data1"));
    }
}

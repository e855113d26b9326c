/*
 * Passes the list stored under list_data1 straight to showStocks, including null when the parser
 * stored nothing.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ProfessionStockListCallback implements MapHandler {
    final ProfessionStockActivity activity;
    ProfessionStockListCallback(ProfessionStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap resultMap) {
        ProfessionStockActivity.showStocks(activity, 
                (List<HashMap>) resultMap.get(
                        "list_data1"));
    }
}

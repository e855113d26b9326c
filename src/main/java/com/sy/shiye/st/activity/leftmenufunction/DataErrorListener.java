/*
 * Builds display rows for the economy detail screen from the raw response. The activity's
 * typeIndex, from 1 to 6, selects the builder that turns "data" into "list_data1". Any other
 * index, or a null "data", leaves "list_data1" unset. "data" is removed afterwards in every case.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class DataErrorListener implements MapTransformer {
    final ChinaEconomyDetailActivity activity;

    DataErrorListener(ChinaEconomyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject data = (JSONObject) map.get("data");
            if (data != null) {
                // For example, typeIndex 2 uses buildGdpItems and typeIndex 6 uses
                // buildEconomicIndexItems; typeIndex 0 or 7 falls to default and adds nothing.
                switch (activity.typeIndex) {
                    case 1:
                        map.put("list_data1", ChinaEconomyDetailActivity.buildKeqiangItems(data));
                        break;
                    case 2:
                        map.put("list_data1", ChinaEconomyDetailActivity.buildGdpItems(data));
                        break;
                    case 3:
                        map.put("list_data1", ChinaEconomyDetailActivity.buildPriceTradeItems(data));
                        break;
                    case 4:
                        map.put("list_data1", ChinaEconomyDetailActivity.buildFinanceItems(data));
                        break;
                    case 5:
                        map.put("list_data1", ChinaEconomyDetailActivity.buildReservesItems(data));
                        break;
                    case 6:
                        map.put("list_data1", ChinaEconomyDetailActivity.buildEconomicIndexItems(data));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // If a builder throws, the error is logged and the map goes on without "list_data1".
            e.printStackTrace();
        }
        // Dropping "data" leaves only the built rows and the response flags for the handler.
        map.remove("data");
        return map;
    }
}

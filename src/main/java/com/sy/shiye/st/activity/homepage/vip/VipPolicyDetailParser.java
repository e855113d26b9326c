/*
 * Unpacks the gzipped JSON held under data.data of the response map and flattens the fields the
 * detail screen needs into string entries of the same map. The map is then returned for
 * VipPolicyDetailLoadCallback. The objects strategy_desc, win_rate_list_map, yield_rate_list_map
 * with its yield_rate_list, and trade_plan_list_map are read in turn. The plan rows become
 * list_data1.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class VipPolicyDetailParser implements MapTransformer {
    final VipPolicyDetailActivity activity;

    VipPolicyDetailParser(VipPolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject payload = null;
        try {
            // If the inner string fails to gunzip or parse, the trace is logged, payload stays
            // null and no fields are added.
            payload = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (payload != null) {
            // All lookups share one try block, so an exception midway keeps the keys already put
            // and silently skips the rest.
            try {
                JSONObject strategyDescObj = JsonHelper.getJsonObject(payload, "strategy_desc");
                map.put("commentTotal", JsonHelper.getStringOrEmpty(strategyDescObj, "commentTotal"));
                map.put("goodTotal", JsonHelper.getStringOrEmpty(strategyDescObj, "goodTotal"));
                map.put("goodFlag", JsonHelper.getStringOrEmpty(strategyDescObj, "goodFlag"));
                map.put("strategy_desc", JsonHelper.getStringOrEmpty(strategyDescObj, "strategy_desc"));
                map.put("holding_period", JsonHelper.getStringOrEmpty(strategyDescObj, "holding_period"));
                JSONObject winRateMapObj = JsonHelper.getJsonObject(payload, "win_rate_list_map");
                map.put("latest_1_month", JsonHelper.getStringOrEmpty(winRateMapObj, "latest_1_month"));
                map.put("accuracy_acc", JsonHelper.getStringOrEmpty(winRateMapObj, "accuracy_acc"));
                JSONObject yieldRateMapObj = JsonHelper.getJsonObject(payload, "yield_rate_list_map");
                JSONObject yieldRateListObj = JsonHelper.getJsonObject(yieldRateMapObj, "yield_rate_list");
                map.put("minvalue", JsonHelper.getStringOrEmpty(yieldRateMapObj, "minvalue"));
                map.put("maxvalue", JsonHelper.getStringOrEmpty(yieldRateMapObj, "maxvalue"));
                map.put("sse_latest_3_month", JsonHelper.getStringOrEmpty(yieldRateListObj, "sse_latest_3_month"));
                // The strategy returns are read from the trade_sys_ keys but stored as
                // strategy_latest_*, the names the load callback reads.
                map.put("strategy_latest_3_month", JsonHelper.getStringOrEmpty(yieldRateListObj, "trade_sys_latest_3_month"));
                map.put("sse_latest_1_month", JsonHelper.getStringOrEmpty(yieldRateListObj, "sse_latest_1_month"));
                map.put("strategy_latest_1_month", JsonHelper.getStringOrEmpty(yieldRateListObj, "trade_sys_latest_1_month"));
                JSONObject tradePlanMapObj = JsonHelper.getJsonObject(payload, "trade_plan_list_map");
                map.put("plan_date", JsonHelper.getStringOrEmpty(tradePlanMapObj, "plan_date"));
                JSONArray tradePlanList = JsonHelper.getJsonArray(tradePlanMapObj, "trade_plan_list");
                // list_data1 is put only when trade_plan_list is present. Each row copies the same
                // ten key names from JSON into a map.
                if (tradePlanList != null) {
                    map.put("list_data1", JsonListMapper.toMapList(new String[]{"st_code", "plan_buy_date", "plan_sell_date", "rateName", "fee", "feeName", "fundType", "orgid", "stock_name", "stock_type"}, new String[]{"st_code", "plan_buy_date", "plan_sell_date", "rateName", "fee", "feeName", "fundType", "orgid", "stock_name", "stock_type"}, tradePlanList));
                }
            } catch (Exception e2) {
            }
        }
        // Removed on every path, including a failed unpack, so the raw payload is not passed on.
        map.remove("data");
        return map;
    }
}

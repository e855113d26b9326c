/*
 * Handles the stock-page response. When errorcode is "444" it turns the "groupList" array under
 * "data" into group rows for bindSwipeAdapter and "policyList" into policy rows for
 * bindStockAdapter; on a pull-to-refresh load it then ends the refresh animation.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import org.json.JSONObject;

final class SelectStockLoadCallback implements MapHandler {
    final BigDataSelectStockActivity activity;
    private final boolean isRefresh;

    SelectStockLoadCallback(BigDataSelectStockActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode"))) {
            try {
                JSONObject data = (JSONObject) hashmap.get("data");
                BigDataSelectStockActivity.bindSwipeAdapter(activity, JsonListMapper.toMapList(
                        new String[] {"group_id", "policy_name", "label", "stock_type", "u_time", "rise", "code_count", "stock", "update_date"},
                        new String[] {"group_id", "policy_name", "label", "stock_type", "u_time", "rise", "code_count", "stock", "update_date"},
                        JsonHelper.getJsonArray(data, "groupList")));
                // Policy rows are bound after the group rows, so an exception while building the
                // group list also skips the policy list.
                BigDataSelectStockActivity.bindStockAdapter(activity, JsonListMapper.toMapList(
                        new String[] {"cond_id", "policy_name", "userAddFlag"},
                        new String[] {"cond_id", "policy_name", "userAddFlag"},
                        JsonHelper.getJsonArray(data, "policyList")));
            } catch (Exception e) {
                // Parsing failures are only printed; the adapters keep their earlier data.
                e.printStackTrace();
            }
        }
        // The refresh completion sits outside both the errorcode check and the try, so the
        // indicator stops on failed responses too.
        if (isRefresh) {
            activity.scrollView.completeRefresh();
        }
    }
}

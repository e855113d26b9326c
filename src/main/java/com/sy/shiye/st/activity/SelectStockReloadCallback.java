/*
 * Rebinds the stock page from a response map. On errorcode "444" it turns "groupList" under "data"
 * into group rows for bindSwipeAdapter and "policyList" into policy rows for bindStockAdapter;
 * unlike SelectStockLoadCallback, it never ends a refresh animation.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import org.json.JSONObject;

final class SelectStockReloadCallback implements MapHandler {
    final BigDataSelectStockActivity activity;

    SelectStockReloadCallback(BigDataSelectStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        // Any other errorcode leaves both lists unchanged and shows no message.
        if ("444".equals((String) hashmap.get("errorcode"))) {
            try {
                JSONObject data = (JSONObject) hashmap.get("data");
                BigDataSelectStockActivity.bindSwipeAdapter(activity, JsonListMapper.toMapList(
                        new String[] {"group_id", "policy_name", "label", "stock_type", "u_time", "rise", "code_count", "stock", "update_date"},
                        new String[] {"group_id", "policy_name", "label", "stock_type", "u_time", "rise", "code_count", "stock", "update_date"},
                        JsonHelper.getJsonArray(data, "groupList")));
                // Both binds share one try, so an exception while building the group list also
                // skips the policy list.
                BigDataSelectStockActivity.bindStockAdapter(activity, JsonListMapper.toMapList(
                        new String[] {"cond_id", "policy_name", "userAddFlag"},
                        new String[] {"cond_id", "policy_name", "userAddFlag"},
                        JsonHelper.getJsonArray(data, "policyList")));
            } catch (Exception e) {
                // The exception is only printed, and the adapters keep their earlier data.
                e.printStackTrace();
            }
        }
    }
}

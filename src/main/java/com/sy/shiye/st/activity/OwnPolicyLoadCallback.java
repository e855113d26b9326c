/*
 * Loads the policy screen's data: on errorcode "444" it maps the response's "policyList" and
 * "stockList" arrays into lists of maps, stores them as policyItems and stockItems, and binds each
 * list to its adapter.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import org.json.JSONObject;

final class OwnPolicyLoadCallback implements MapHandler {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyLoadCallback(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        // Any other errorcode returns without touching the current lists or adapters.
        if (!"444".equals((String) hashmap.get("errorcode"))) {
            return;
        }
        try {
            JSONObject data = (JSONObject) hashmap.get("data");
            // Each key array is passed twice, so every JSON field is stored under its own name;
            // "policyName", for example, is read and kept as "policyName".
            activity.policyItems = JsonListMapper.toMapList(
                    new String[] {"policyId", "policyName", "parameterFlag", "param1", "param2", "parameterOne", "parameterTwo", "desc"},
                    new String[] {"policyId", "policyName", "parameterFlag", "param1", "param2", "parameterOne", "parameterTwo", "desc"},
                    JsonHelper.getJsonArray(data, "policyList"));
            activity.stockItems = JsonListMapper.toMapList(
                    new String[] {"code", "shortName", "orgid", "stockType"},
                    new String[] {"code", "shortName", "orgid", "stockType"},
                    JsonHelper.getJsonArray(data, "stockList"));
            // Binding comes after both lists are mapped, so a failure while mapping stockList
            // leaves both adapters unbound even though policyItems has already been replaced.
            BigDataOwnPolicyActivity.bindPolicyAdapter(activity, activity.policyItems);
            BigDataOwnPolicyActivity.bindStockAdapter(activity, activity.stockItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Turns the list response for the more screen into list_data1. The content array under
 * data.response_content is mapped to row maps with renamed keys, and the response cookie is stored
 * on the activity, where MoreRefreshListener clears it on refresh. The map is modified in place
 * and returned without data.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class PolicyListDataParser implements MapTransformer {
    private final VipPolicyMoreActivity activity;

    PolicyListDataParser(VipPolicyMoreActivity vipPolicyMoreActivity) {
        activity = vipPolicyMoreActivity;
    }

    @Override
    public final HashMap transform(HashMap data) {
        List list;
        try {
            JSONObject jsonObject = (JSONObject) data.get("data");
            if (jsonObject != null) {
                jsonObject = JsonHelper.getJsonObject(jsonObject, "response_content");
                // The two name arrays differ in three places: trade_sys_name/strategy_name,
                // trade_sys_id/strategy_id and evaluation_date/strategy_date.
                list = JsonListMapper.toMapList(new String[]{"trade_sys_name", "earning_rate", "trade_sys_id", "accuracy", "evaluation_date", "vip_type"}, 
						new String[]{"strategy_name", "earning_rate", "strategy_id", "accuracy", "strategy_date", "vip_type"},
						JsonHelper.getJsonArray(jsonObject, "content"));
                if (list != null) {
                    // Every row's vip_type is overwritten with "1", whatever the response held.
                    for (HashMap h : (List<HashMap>) list) h.put("vip_type", "1");
                    data.put("list_data1", list);
                }
                // Runs whether or not a list was produced.
                activity.cookie = JsonHelper.getStringOrEmpty(jsonObject, "cookie");
            }
        } catch (Exception e) {

        }
        // Removed on every path, so only list_data1 and the other keys reach the result callback.
        data.remove("data");
        return data;
    }
}

/*
 * Turns a raw response map for the income detail screen into display data. The gzip-compressed
 * JSON string under data.data is unpacked and parsed, and its strategy description is copied out.
 * Up to three yield-rate sections are wrapped as typed entries in list_data1. The input map is
 * changed in place and returned, so the consumer reads strategy_desc and list_data1 from the same
 * map. If decompression or parsing fails, jsonObject stays null and neither key is added.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

final class IncomeDetailDataHandler implements MapTransformer {
    private final VipPolicyIncomeDetailActivity activity;

    IncomeDetailDataHandler(VipPolicyIncomeDetailActivity vipPolicyIncomeDetailActivity) {
        activity = vipPolicyIncomeDetailActivity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject jsonObject;
        try {
            // Any exception from reading the inner string, from gunzip or from the JSONObject
            // parse lands in the catch below, which leaves jsonObject null.
            String data = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data"));
            jsonObject = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        if (jsonObject != null) {
            try {
                map.put("strategy_desc", JsonHelper.getStringOrEmpty(jsonObject, "strategy_desc"));
                // Entries keep the order of the sections below, types 1, 2, 3. For example, a
                // reply holding only last_week_yield_rate_map yields a single entry with type "3"
                // whose data is that section's JSON text.
                ArrayList list = new ArrayList();
                // each yield section is optional; a missing or broken one is skipped
                try {
                    JSONObject yieldRateMap = JsonHelper.getJsonObject(jsonObject, "yield_rate_list_map");
                    if (yieldRateMap != null) {
                        HashMap yieldRateItem = new HashMap();
                        yieldRateItem.put("type", "1");
                        yieldRateItem.put("data", yieldRateMap.toString());
                        list.add(yieldRateItem);
                    }
                } catch (Exception e) {
                }
                try {
                    JSONObject pmap = JsonHelper.getJsonObject(jsonObject, "last_month_yield_rate_map");
                    if (pmap != null) {
                        HashMap pm = new HashMap();
                        pm.put("type", "2");
                        pm.put("data", pmap.toString());
                        list.add(pm);
                    }
                } catch (Exception e) {
                }
                try {
                    JSONObject cjo = JsonHelper.getJsonObject(jsonObject, "last_week_yield_rate_map");
                    if (cjo != null) {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("type", "3");
                        hashMap2.put("data", cjo.toString());
                        list.add(hashMap2);
                    }
                } catch (Exception e) {
                }
                // list_data1 is set even when all three sections are absent, as an empty list.
                map.put("list_data1", list);
            } catch (Exception e) {
            }
        }
        // Runs on every path, including parse failure, so the compressed payload is not handed on
        // to the consumer.
        map.remove("data");
        return map;
    }

}

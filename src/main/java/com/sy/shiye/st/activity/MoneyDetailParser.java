/*
 * Reads response_content inside the "data" JSON object into the keys MoneyDetailCallback reads.
 * These are the strategy description, the update time, the column settings and the code_list rows.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import org.json.JSONObject;

final class MoneyDetailParser implements MapTransformer
{
    final BigDataMoneyDetailActivity activity;
    
    MoneyDetailParser(final BigDataMoneyDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final HashMap transform(final HashMap map) {
        try {
            final JSONObject jsonObject = (JSONObject)map.get("data");
            if (jsonObject != null) {
                final JSONObject jsonObject2 = JsonHelper.getJsonObject(jsonObject, "response_content");
                // strategy_desc and u_time are the only keys this parser adds beyond those of
                // MoneyDetailListParser.
                map.put("strategy_desc", JsonHelper.getStringOrEmpty(jsonObject2, "strategy_desc"));
                map.put("u_time", JsonHelper.getStringOrEmpty(jsonObject2, "u_time"));
                map.put("col_count", JsonHelper.getStringOrEmpty(jsonObject2, "col_count"));
                map.put("nav_colname", JsonHelper.getStringOrEmpty(jsonObject2, "nav_colname"));
                // The key arrays match MoneyDetailListParser's, so fund_id, fund_org_id and
                // sec_type sit where code, orgid and stockType do.
                map.put("list_data1", JsonListMapper.toMapList(new String[] { "value3", "value4", "value1", "value2", "fund_id", "fund_org_id", "sec_type", "desc", "trade" }, new String[] { "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade" }, JsonHelper.getJsonArray(jsonObject2, "code_list")));
            }
        }
        catch (Exception ex) {}
        // Runs outside the try, so "data" is removed even after a parse failure.
        map.remove("data");
        return map;
    }
}

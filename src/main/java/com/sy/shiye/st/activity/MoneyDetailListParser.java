/*
 * Reads col_count, nav_colname and the code_list rows from response_content inside the "data" JSON
 * object into the keys MoneyDetailListCallback reads. "data" is then removed from the map on every
 * path.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import org.json.JSONObject;

final class MoneyDetailListParser implements MapTransformer
{
    final BigDataMoneyDetailActivity activity;
    
    MoneyDetailListParser(final BigDataMoneyDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final HashMap transform(final HashMap map) {
        try {
            final JSONObject jsonObject = (JSONObject)map.get("data");
            if (jsonObject != null) {
                final JSONObject jsonObject2 = JsonHelper.getJsonObject(jsonObject, "response_content");
                map.put("col_count", JsonHelper.getStringOrEmpty(jsonObject2, "col_count"));
                map.put("nav_colname", JsonHelper.getStringOrEmpty(jsonObject2, "nav_colname"));
                // The two key arrays differ only in their fifth to seventh entries, where fund_id,
                // fund_org_id and sec_type line up with code, orgid and stockType.
                map.put("list_data1", JsonListMapper.toMapList(new String[] { "value3", "value4", "value1", "value2", "fund_id", "fund_org_id", "sec_type", "desc", "trade" }, new String[] { "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade" }, JsonHelper.getJsonArray(jsonObject2, "code_list")));
            }
        }
        catch (Exception ex) {}
        map.remove("data");
        return map;
    }
}

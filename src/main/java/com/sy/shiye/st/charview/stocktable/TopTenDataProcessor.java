/*
 * Converts the raw "data" JSON object in a result map into a list of maps stored under
 * "list_data1", the key that ListDataCallback reads.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class TopTenDataProcessor
    implements MapTransformer
{

    TopTenDataProcessor(FinanceTabView financetabview)
    {
        panel = financetabview;
    }

    @Override
    public final HashMap transform(HashMap hashmap)
    {
        try
        {
            JSONObject jsonobject = (JSONObject)hashmap.get("data");
            if(jsonobject != null)
            {
                // The array sits under "topTenList" inside a nested "topTenList" object; each
                // element becomes a map over the same 15 names, which are given twice as both name
                // arrays.
                JSONArray jsonarray = JsonHelper.getJsonArray(JsonHelper.getJsonObject(jsonobject, "topTenList"), "topTenList");
                hashmap.put("list_data1", JsonListMapper.toMapList(new String[] {
                    "unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", 
                    "tValid", "logoId", "logoName", "orgid", "stockType"
                }, new String[] {
                    "unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", 
                    "tValid", "logoId", "logoName", "orgid", "stockType"
                }, jsonarray));
            }
        }
        catch(Exception exception) { }
        // Any exception above, including a missing nested object, is swallowed and leaves
        // "list_data1" unset, but "data" is removed either way, so the returned map never carries
        // the raw JSON.
        hashmap.remove("data");
        return hashmap;
    }

    final FinanceTabView panel;
}

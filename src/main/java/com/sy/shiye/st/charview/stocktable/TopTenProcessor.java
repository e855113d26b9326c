/*
 * Turns the raw reply of a tab refresh into the map that ResultHandler reads. Unlike LoadTask's
 * reply, the array sits one level deeper, under "topTenList" inside the "topTenList" object of
 * "data". Its elements become maps with the fifteen listed keys and are stored under "list_data1".
 * If any exception is thrown, "list_data1" is left unset.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class TopTenProcessor
    implements MapTransformer
{

    TopTenProcessor(StockRankPanel tsp)
    {
        panel = tsp;
    }

    @Override
    @SuppressWarnings("unchecked")
	public final HashMap transform(HashMap hashmap)
    {
        try
        {
            JSONObject jsonobject = (JSONObject)hashmap.get("data");
            if(jsonobject != null)
            {
                JSONObject jsonobject_topTenList = JsonHelper.getJsonObject(jsonobject, "topTenList");
                List list_data1 = JsonListMapper.toMapList(new String[] {
                    "unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", 
                    "tValid", "logoId", "logoName", "orgid", "stockType"
                }, new String[] {
                    "unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", 
                    "tValid", "logoId", "logoName", "orgid", "stockType"
                }, JsonHelper.getJsonArray(jsonobject_topTenList, "topTenList"));
                hashmap.put("list_data1", list_data1);
            }
        }
        catch(Exception exception) { }
        // Removed whether or not parsing succeeded, so the returned map never carries the raw JSON
        // object.
        hashmap.remove("data");
        return hashmap;
    }

    final StockRankPanel panel;
}

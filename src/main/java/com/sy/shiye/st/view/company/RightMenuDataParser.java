/*
 * Maps the myTradeList array of a menu response into list_data1, copying logoName, logoId, valid
 * and logoFlag from each element. A malformed payload leaves list_data1 unset. "data" is removed
 * before the map is returned in every case.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class RightMenuDataParser implements MapTransformer {
    final RightMenuView view;
    RightMenuDataParser(RightMenuView view) {
        this.view = view;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject json = (JSONObject)map.get("data");
            if (json != null) {
                // Both arrays hold the same names in the same order, so each output map uses the
                // JSON field names as its keys.
                String[] keys = { "logoName", "logoId", "valid","logoFlag" };
                String[] fields = { "logoName", "logoId", "valid","logoFlag" };
                List<Map<String, String>> list_data1 = JsonListMapper.toMapList(keys, fields, JsonHelper.getJsonArray(json, "myTradeList"));
                map.put("list_data1", list_data1);
            }
        } catch (Exception e) {
            // a malformed payload leaves the list data out
        }
        map.remove("data");
        return map;
    }
}

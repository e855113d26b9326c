/*
 * Transforms the industry response map. It turns the "logoTradeList" array under "data" into maps
 * keyed logoId, logoFlag and logoName, appends them to allIndustries, builds sortable items from
 * them with buildSortItems, sorts those with pinyinComparator and stores the result as
 * "list_data1".
 */
package com.sy.shiye.st.activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import org.json.JSONObject;

final class RegisterIndustryErrorCallback implements MapTransformer {
    final RegisterAllIndustryActivity activity;

    RegisterIndustryErrorCallback(RegisterAllIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            if (jsonobject != null) {
                List list = JsonListMapper.toMapList(new String[] {"logoId", "logoFlag", "logoName"},
                        new String[] {"logoId", "logoFlag", "logoName"}, JsonHelper.getJsonArray(jsonobject, "logoTradeList"));
                // allIndustries receives the raw rows before buildSortItems runs, so it keeps them
                // even if a later step throws.
                activity.allIndustries.addAll(list);
                list = activity.buildSortItems(list);
                if (list != null && list.size() > 0) {
                    Collections.sort(list, activity.pinyinComparator);
                }
                hashmap.put("list_data1", list);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // "data" is removed whether or not parsing succeeded; after a failure, list_data1 is
        // simply absent and the exception is only printed.
        hashmap.remove("data");
        return hashmap;
    }
}

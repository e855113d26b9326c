/*
 * Turns the industry response JSON into two lists of maps keyed logoId, logoName and logoFlag:
 * "hotTradeList" becomes "list_data1" unchanged, and "tradeList" goes through the activity's
 * sortList and is then sorted with its sortComparator before being stored as "list_data2".
 */
package com.sy.shiye.st.activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import org.json.JSONObject;

import android.util.Log;

final class IndustryLoadErrorListener implements MapTransformer {
    final RegisterIndustryActivity activity;

    IndustryLoadErrorListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            if (jsonobject != null) {
                String as[] = new String[] {"logoId", "logoName", "logoFlag"};
                hashmap.put("list_data1", JsonListMapper.toMapList(as, as, JsonHelper.getJsonArray(jsonobject, "hotTradeList")));
                List list = RegisterIndustryActivity.sortList(activity,
                        JsonListMapper.toMapList(as, as, JsonHelper.getJsonArray(jsonobject, "tradeList")));
                // Sorting is skipped for a null or empty list, which is then stored as
                // "list_data2" just as it came back.
                if (list != null && list.size() > 0) {
                    Collections.sort(list, activity.sortComparator);
                }
                hashmap.put("list_data2", list);
            }
        } catch (Exception exception) {
            // A parse failure is logged and skips the steps after it, so "list_data1" can be set
            // while "list_data2" is not.
            Log.e("IndustryLoadErrorListener", "Failed to parse industry lists", exception);
        }
        // The raw JSON is removed in every case before the map is returned.
        hashmap.remove("data");
        return hashmap;
    }
}

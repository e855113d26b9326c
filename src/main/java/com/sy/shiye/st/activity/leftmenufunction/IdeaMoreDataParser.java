/*
 * Converts a raw response map for the idea-more screen. The "conceptMoreList" array inside the
 * JSONObject under "data" goes through JsonListMapper with the same eight names in both arrays,
 * and the resulting list is stored as "list_data1". IdeaMoreDataCallback reads that key, and
 * IdeaMoreSortClickListener copies these same eight keys.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class IdeaMoreDataParser implements MapTransformer {
    final IdeaMoreActivity activity;
    IdeaMoreDataParser(IdeaMoreActivity ideamoreactivity) {
        activity=ideamoreactivity;
    }

    @Override
    public HashMap transform(HashMap data) {
        // Any parsing exception is swallowed and leaves "list_data1" unset, which the callback
        // shows as no data when errorcode is "444".
        try {
            JSONObject jsonObject = (JSONObject) data.get("data");
            if (jsonObject != null) {
                final List list_data1 = JsonListMapper.toMapList(new String[]{
                                "logo",
                                "tradeName",
                                "avg",
                                "company",
                                "code",
                                "tId",
                                "orgid",
                                "stockType"
                        },
                        new String[]{
                                "logo",
                                "tradeName",
                                "avg",
                                "company",
                                "code",
                                "tId",
                                "orgid",
                                "stockType"
                        }, JsonHelper.getJsonArray(jsonObject, "conceptMoreList"));
                data.put("list_data1", list_data1);
            }
        } catch (Exception e) {
        }
        // The raw JSONObject is dropped on every path, success or failure, before the same map is
        // returned.
        data.remove("data");
        return data;
    }
}

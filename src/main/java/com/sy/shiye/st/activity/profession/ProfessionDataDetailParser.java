/*
 * Converts the raw industry reply into a sorted list of plain maps for the detail screen. Each
 * entry of logoTradeList becomes a map with logoId, logoFlag, logoName, valid and logoList. The
 * activity then adds sort keys, its comparator orders the list, and the result is stored under
 * list_data1.
 */
package com.sy.shiye.st.activity.profession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

final class ProfessionDataDetailParser implements MapTransformer {
    final ProfessionDataDetailIdIndexActivity activity;
    ProfessionDataDetailParser(ProfessionDataDetailIdIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap resultMap2) {
        try
        {
            JSONObject jsonData = (JSONObject)resultMap2.get("data");

            if(jsonData != null)
            {
                List<HashMap> dataList = new ArrayList<HashMap>();

                JSONArray logos      = JsonHelper.getJsonArray(jsonData, "logoTradeList");

                for(int i = 0; i < logos.length(); i++)
                {
                    JSONObject jsonData2 = JsonHelper.getJsonObjectAt(logos, i);

                    HashMap resultMap3 = new HashMap();
                    resultMap3.put("logoId", JsonHelper.getStringOrEmpty(jsonData2, "logoId"));
                    resultMap3.put("logoFlag", JsonHelper.getStringOrEmpty(jsonData2, "logoFlag"));
                    resultMap3.put("logoName", JsonHelper.getStringOrEmpty(jsonData2, "logoName"));
                    resultMap3.put("valid", JsonHelper.getStringOrEmpty(jsonData2, "valid"));
                    // logoList is kept as a JSON string, and the row click listener rebuilds a
                    // JSONArray from it.
                    resultMap3.put("logoList", JsonHelper.getJsonArray(jsonData2, "logoList").toString());
                    dataList.add(resultMap3);
                }

                // addSortKeys may return null or an empty list; sorting is then skipped, but that
                // value is still stored under list_data1.
                List<HashMap> dataList2 = activity.addSortKeys(dataList);

                if(dataList2 != null && dataList2.size() > 0)
                {
                    Collections.sort(dataList2, activity.comparator);
                }

                resultMap2.put("list_data1", dataList2);
            }
        }
        catch(Exception e)
        {

        }

        // The removal also runs after a swallowed exception, so callers never see data, and
        // list_data1 may then be missing.
        resultMap2.remove("data");
        return resultMap2;
    }
}

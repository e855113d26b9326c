package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//行业数据转换器
final class IndustryDataParser implements MapTransformer {
  final IndustryActivity activity;

  IndustryDataParser(IndustryActivity paramIndustryActivity) {
    this.activity = paramIndustryActivity;
  }

  /**
   * Builds list_data1 from data.logoTradeList and always removes the raw "data" entry. Any failure
   * leaves list_data1 unset.
   */
  public final HashMap transform(HashMap paramHashMap) {
    try {
      JSONObject localJSONObject = (JSONObject) paramHashMap.get("data");
      if (localJSONObject != null) {
        // The source and target key arrays are identical, so each map keeps the JSON field names.
        List localList = JsonListMapper
            .toMapList(
                new String[] { "logoId", "logoFlag", "logoName", "valid",
                  "logoList" },
                new String[] { "logoId", "logoFlag", "logoName", "valid",
                  "logoList" },
                JsonHelper.getJsonArray(localJSONObject, "logoTradeList"));
        try {
          JSONArray localJSONArray = JsonHelper.getJsonArray(
              localJSONObject, "conceptListInfo");
          if (localJSONArray != null) {
            // The concept list becomes an extra entry inserted at index 0, with logoName "啊" and
            // its array string as logoList.
            HashMap localHashMap = new HashMap();
            localHashMap.put("logoName", "啊");
            localHashMap.put("logoList", localJSONArray.toString());
            localList.add(0, localHashMap);
            // Also stored as a JSONArray, which IndustryListCallback uses to build the header
            // view.
            paramHashMap.put("conceptListInfo", localJSONArray);
          }
        } catch (Exception localException) {
        }
        localList = this.activity.buildLogoList(localList);
        if ((localList != null) && (localList.size() > 0)) {
          // Sorting runs after buildLogoList, so it orders that method's output with the
          // activity's comparator.
          Collections.sort(localList, this.activity.sortComparator);
        }
        paramHashMap.put("list_data1", localList);
      }
    } catch (Exception localException1) {
    }
    paramHashMap.remove("data");
    return paramHashMap;
  }
}

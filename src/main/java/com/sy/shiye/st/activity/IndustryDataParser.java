/*
 * Rewrites the industry response map in place. Each object of data's logoTradeList becomes a map
 * with five keys. When conceptListInfo exists, an entry holding that array is put first. The list
 * is then passed through activity.buildLogoList, sorted with activity.sortComparator and stored as
 * "list_data1". The "data" entry is removed last.
 */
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

  IndustryDataParser(IndustryActivity activity) {
    this.activity = activity;
  }

  public final HashMap transform(HashMap result) {
    // Any failure in this block is swallowed silently, so the map comes back without list_data1.
    try {
      JSONObject data = (JSONObject) result.get("data");
      if (data != null) {
        // The same five names are passed as both key arrays.
        List industries = JsonListMapper
            .toMapList(
                new String[] { "logoId", "logoFlag", "logoName", "valid",
                  "logoList" },
                new String[] { "logoId", "logoFlag", "logoName", "valid",
                  "logoList" },
                JsonHelper.getJsonArray(data, "logoTradeList"));
        try {
          // A failure while reading conceptListInfo is ignored, and the industry list is kept
          // without the concept entry.
          JSONArray conceptArray = JsonHelper.getJsonArray(
              data, "conceptListInfo");
          if (conceptArray != null) {
            // The concept entry carries only logoName and logoList, with no logoId or valid. It is
            // inserted before buildLogoList and the sort run.
            HashMap conceptEntry = new HashMap();
            conceptEntry.put("logoName", "啊");
            conceptEntry.put("logoList", conceptArray.toString());
            industries.add(0, conceptEntry);
            // The raw array is also kept in the map so IndustryListCallback can build the header
            // view from it.
            result.put("conceptListInfo", conceptArray);
          }
        } catch (Exception e) {
        }
        industries = this.activity.buildLogoList(industries);
        if ((industries != null) && (industries.size() > 0)) {
          Collections.sort(industries, this.activity.sortComparator);
        }
        result.put("list_data1", industries);
      }
    } catch (Exception e) {
    }
    // This runs whether parsing succeeded or not.
    result.remove("data");
    return result;
  }
}

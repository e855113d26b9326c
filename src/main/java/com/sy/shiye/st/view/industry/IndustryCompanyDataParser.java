/*
 * Turns the raw JSON response into entries the company view can use. The grouped trade list is
 * written straight to owner.groupData. The per-group stock rows go into the map under
 * "list_data1". The raw "data" entry is removed before the map reaches
 * IndustryCompanyDataCallback.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class IndustryCompanyDataParser implements MapTransformer {
    final IndustryCompanyView owner;

    IndustryCompanyDataParser(IndustryCompanyView owner) {
        this.owner = owner;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject jsonObj = (JSONObject) map.get("data");
            if (jsonObj != null) {
                JSONObject object = JsonHelper.getJsonObject(jsonObj, "data");
                // A failure reading tradeList leaves groupData unchanged, and the tradeListInfo
                // rows are still parsed.
                try {
                    JSONArray jsonArray = JsonHelper.getJsonArray(object, "tradeList");
                    owner.groupData = JsonListMapper.toMapList(new String[] {"logoName", "logoId", "childName", "conceptId"}, new String[] {"logoName", "logoId", "childName", "conceptId"}, jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each element of tradeListInfo is itself an array and becomes its own list of
                // maps, so list_data1 holds one inner list per element.
                List listInfo = new ArrayList();
                JSONArray tradeListArray = JsonHelper.getJsonArray(object, "tradeListInfo");
                int tradeListArrayL = tradeListArray.length();
                for(int i = 0; i < tradeListArrayL; i++) {
                    listInfo.add(JsonListMapper.toMapList(new String[] {"lastPrice", "peltm", "code", "conceptName", "logoName", "logoId", "orgid", "rise", "name", "conceptId", "evebitdaltm", "marketValue", "pb", "valid", "stockType"}, new String[] {"lastPrice", "peltm", "code", "conceptName", "logoName", "logoId", "orgid", "rise", "name", "conceptId", "evebitdaltm", "marketValue", "pb", "valid", "stockType"}, JsonHelper.getJsonArrayAt(tradeListArray, i)));
                }
                map.put("list_data1", listInfo);
            }
        } catch (Exception e) {
            
        }
        // This runs even after a swallowed exception, so the raw JSON never goes further.
        // list_data1 is missing if parsing stopped early, and the callback then reads null for it.
        map.remove("data");
        return map;
    }
}

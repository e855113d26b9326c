/*
 * Turns response_content inside the "data" JSON object into two lists of single-entry maps. Each
 * hot_words string becomes a map keyed "title" in list_data1, and each news_titles string becomes
 * a map keyed "value" in list_data2. "data" is then removed on every path.
 */
package com.sy.shiye.st.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import org.json.JSONArray;
import org.json.JSONObject;

final class CctvNewsListParser implements MapTransformer
{
    final BigDataCCTVNewsListActivity activity;
    
    CctvNewsListParser(final BigDataCCTVNewsListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final HashMap transform(final HashMap map) {
        try {
            final JSONObject jsonObject = (JSONObject)map.get("data");
            if (jsonObject != null) {
                // Both lists are put only after both loops finish. If either array fails to read,
                // neither key is added and the callback gets null for both.
                final List dataList1 = new ArrayList();
                final List dataList2 = new ArrayList();
                final JSONObject jsonObject2 = JsonHelper.getJsonObject(jsonObject, "response_content");
                final JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject2, "hot_words");
                for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                    final HashMap<String, String> e = new HashMap<String, String>();
                    // For example, hot_words ["a","b"] gives [{title=a}, {title=b}].
                    e.put("title", jsonArray.getString(i));
                    dataList1.add(e);
                }
                final JSONArray jsonArray2 = JsonHelper.getJsonArray(jsonObject2, "news_titles");
                for (int length2 = jsonArray2.length(), j = 0; j < length2; ++j) {
                    final HashMap<String, String> e2 = new HashMap<String, String>();
                    e2.put("value", jsonArray2.getString(j));
                    dataList2.add(e2);
                }
                map.put("list_data1", dataList1);
                map.put("list_data2", dataList2);
            }
        }
        catch (Exception ex) {}
        map.remove("data");
        return map;
    }
}

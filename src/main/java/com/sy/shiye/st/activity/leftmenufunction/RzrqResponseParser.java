/*
 * Turns the raw table reply for RZRQMoreActivity into lists under topName and list_data2 to
 * list_data4, and stores the reply's cookie string on the activity as a side effect. The rows come
 * from data.rzrqList.bigList, and each cell is read by its name field. The raw data entry is
 * removed whatever happens.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class RzrqResponseParser implements MapTransformer {
    final RZRQMoreActivity activity;

    RzrqResponseParser(RZRQMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        int i = 0;
        try {
            JSONObject data = (JSONObject) hashMap.get("data");
            if (data != null) {
                JSONObject rzrqList = JsonHelper.getJsonObject(data, "rzrqList");
                // The cookie is written before any row is read, so it is kept even if a later row
                // fails.
                this.activity.cookie = JsonHelper.getStringOrEmpty(data, "cookie");
                JSONArray bigList = JsonHelper.getJsonArray(rzrqList, "bigList");
                // If any row throws, the catch skips all four puts, so none of these keys appear;
                // RzrqListResultHandler then finds neither list_data3 nor topName.
                List firstNames = new ArrayList();
                List headerNames = new ArrayList();
                List rowValues = new ArrayList();
                List topNames = new ArrayList();
                // Row 0 of bigList is the header: its first name goes to topName and the rest to
                // list_data2. Each later row puts its first name in list_data4 and the rest, as
                // one firstNames, in list_data3. For example, [[A,B,C],[X,1,2]] gives topName [A],
                // list_data2 [B,C], list_data4 [X] and list_data3 [[1,2]].
                int length = bigList.length();
                while (i < length) {
                    JSONArray row = bigList.getJSONArray(i);
                    int cellCount = row.length();
                    int j;
                    if (i == 0) {
                        for (j = 0; j < cellCount; j++) {
                            if (j == 0) {
                                topNames.add(JsonHelper.getStringAt(row, "name", j));
                            } else {
                                headerNames.add(JsonHelper.getStringAt(row, "name", j));
                            }
                        }
                    } else {
                        // A fresh list for each row keeps the rows apart inside list_data3, one
                        // inner list per data row, aligned by index with list_data4.
                        List values = new ArrayList();
                        for (j = 0; j < cellCount; j++) {
                            if (j == 0) {
                                firstNames.add(JsonHelper.getStringAt(row, "name", j));
                            } else {
                                values.add(JsonHelper.getStringAt(row, "name", j));
                            }
                        }
                        rowValues.add(values);
                    }
                    i++;
                }
                hashMap.put("topName", topNames);
                hashMap.put("list_data2", headerNames);
                hashMap.put("list_data3", rowValues);
                hashMap.put("list_data4", firstNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so even a failed parse returns the map without the raw JSON.
        hashMap.remove("data");
        return hashMap;
    }
}

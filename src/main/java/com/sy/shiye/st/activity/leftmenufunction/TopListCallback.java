/*
 * Turns the response's "data" JSON into list-ready values under topName, list_data2, list_data3
 * and list_data4, and stores the response cookie on the activity. Row 0 of bigList supplies the
 * headers and every other row supplies a title plus its values.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class TopListCallback implements MapTransformer {
    final DZJYMoreActivity activity;

    TopListCallback(DZJYMoreActivity dzjyMoreActivity) {
        this.activity = dzjyMoreActivity;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        try {
            JSONObject data = (JSONObject) hashMap.get("data");
            if (data != null) {
                JSONObject dzjyList = JsonHelper.getJsonObject(data, "dzjyList");
                // The cookie is stored on the activity before any list parsing, so it is kept even
                // if parsing fails later.
                this.activity.cookie = JsonHelper.getStringOrEmpty(data, "cookie");
                JSONArray bigList = JsonHelper.getJsonArray(dzjyList, "bigList");
                ArrayList firstNames = new ArrayList();
                ArrayList headerNames = new ArrayList();
                ArrayList rowValues = new ArrayList();
                ArrayList topNames = new ArrayList();
                // For example, bigList [[A,B,C],[X,1,2]] gives topName [A], list_data2 [B,C],
                // list_data4 [X] and list_data3 [[1,2]].
                int length = bigList.length();
                for (int i = 0; i < length; i++) {
                    JSONArray row = bigList.getJSONArray(i);
                    int cellCount = row.length();
                    // the first row holds the header: its first cell is the top name, the rest are column names
                    if (i == 0) {
                        for (int j = 0; j < cellCount; j++) {
                            if (j == 0) {
                                topNames.add(JsonHelper.getStringAt(row, "name", j));
                            } else {
                                headerNames.add(JsonHelper.getStringAt(row, "name", j));
                            }
                        }
                    } else {
                        ArrayList values = new ArrayList();
                        for (int j = 0; j < cellCount; j++) {
                            if (j == 0) {
                                firstNames.add(JsonHelper.getStringAt(row, "name", j));
                            } else {
                                values.add(JsonHelper.getStringAt(row, "name", j));
                            }
                        }
                        rowValues.add(values);
                    }
                }
                // These four keys are added only after the whole loop succeeds; an exception or a
                // null "data" leaves all of them out.
                hashMap.put("topName", topNames);
                hashMap.put("list_data2", headerNames);
                hashMap.put("list_data3", rowValues);
                hashMap.put("list_data4", firstNames);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "data" is removed on every path, including a failure, so consumers only ever see the
        // parsed keys.
        hashMap.remove("data");
        return hashMap;
    }
}

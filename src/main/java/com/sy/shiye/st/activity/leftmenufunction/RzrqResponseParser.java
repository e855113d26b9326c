package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the "data" JSON into the lists read by RzrqListResultHandler, then drops "data" from the
 * map.
 */
final class RzrqResponseParser implements MapTransformer {
    final RZRQMoreActivity activity;

    RzrqResponseParser(RZRQMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        int i = 0;
        try {
            JSONObject jSONObject = (JSONObject) hashMap.get("data");
            if (jSONObject != null) {
                JSONObject jsonObject = JsonHelper.getJsonObject(jSONObject, "rzrqList");
                // cookie is stored on the activity before bigList is read, so it is kept even if
                // bigList parsing fails.
                this.activity.cookie = JsonHelper.getStringOrEmpty(jSONObject, "cookie");
                JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject, "bigList");
                List list = new ArrayList();
                List list2 = new ArrayList();
                List arrayList = new ArrayList();
                List arrayList2 = new ArrayList();
                // Row 0 of bigList is the header: its first name goes to topName and the rest to
                // list_data2. Each later row puts its first name in list_data4 and the rest, as
                // one list, in list_data3. For example, [[A,B,C],[X,1,2]] gives topName [A],
                // list_data2 [B,C], list_data4 [X] and list_data3 [[1,2]].
                int length = jsonArray.length();
                while (i < length) {
                    JSONArray jSONArray = jsonArray.getJSONArray(i);
                    int length1 = jSONArray.length();
                    int i2;
                    if (i == 0) {
                        for (i2 = 0; i2 < length1; i2++) {
                            if (i2 == 0) {
                                arrayList2.add(JsonHelper.getStringAt(jSONArray, "name", i2));
                            } else {
                                list2.add(JsonHelper.getStringAt(jSONArray, "name", i2));
                            }
                        }
                    } else {
                        List arrayList3 = new ArrayList();
                        for (i2 = 0; i2 < length1; i2++) {
                            if (i2 == 0) {
                                list.add(JsonHelper.getStringAt(jSONArray, "name", i2));
                            } else {
                                arrayList3.add(JsonHelper.getStringAt(jSONArray, "name", i2));
                            }
                        }
                        arrayList.add(arrayList3);
                    }
                    i++;
                }
                // The four keys are put only after the whole loop finishes, so any exception
                // leaves all of them unset.
                hashMap.put("topName", arrayList2);
                hashMap.put("list_data2", list2);
                hashMap.put("list_data3", arrayList);
                hashMap.put("list_data4", list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "data" is removed even when parsing fails.
        hashMap.remove("data");
        return hashMap;
    }
}

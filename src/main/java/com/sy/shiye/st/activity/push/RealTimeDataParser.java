/*
 * Turns the data object of a real-time response into a list of item maps, collects the policyIds
 * whose flag is "1", and stores every policyId as a comma-joined string on the activity. Results
 * go under list_data1 and list_data2 for RealTimeDataCallback, and the raw data entry is removed
 * in every case.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Data parser for real-time JSON response
 */
final class RealTimeDataParser implements MapTransformer {
    private final MsgPushRealTimeActivity activity;

    RealTimeDataParser(MsgPushRealTimeActivity activity) {
        this.activity = activity;
    }

    private static final String[] VALUE_KEYS = new String[]{"id", "policyId",
            "title", "flag", "class"};
    private static final String[] ITEM_IDS = new String[]{"id", "policyId",
            "title", "flag", "class"};

    @Override
    public HashMap transform(HashMap response) {
        try {
            JSONObject data = (JSONObject) response.get("data");
            if (data != null) {
                List selectData = JsonListMapper.toMapList(VALUE_KEYS,
                        ITEM_IDS, JsonHelper.getJsonArray(data, "list"));
                List<String> selectedGroupIds = new ArrayList<String>();

                // The buffer is replaced before the loop, so it holds only this response's ids; if
                // parsing fails midway, it keeps a partial list.
                activity.selectedIds = new StringBuffer();
                int m = 0;
                for (Object element : selectData) {
                    HashMap item = (HashMap) element;
                    // Only flag "1" marks an item selected; "0", other values and null are
                    // skipped.
                    if ("1".equals(item.get("flag"))) {
                        selectedGroupIds.add((String) item.get("policyId"));
                    }
                    // policyId 以逗号分隔, 最后一个不加逗号
                    if (m != selectData.size() - 1) {
                        activity.selectedIds.append((String) item.get("policyId") + ",");
                    } else {
                        activity.selectedIds.append((String) item.get("policyId"));
                    }
                    m++;
                }
                response.put("list_data1", selectData);
                response.put("list_data2", selectedGroupIds);
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }
        // Removing data runs even after an exception, so later stages do not see the raw JSON
        // object.
        response.remove("data");
        return response;
    }
}

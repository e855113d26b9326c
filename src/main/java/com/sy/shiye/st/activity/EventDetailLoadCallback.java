package com.sy.shiye.st.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import org.json.JSONArray;
import org.json.JSONObject;

final class EventDetailLoadCallback implements MapHandler {
    final GeneralEventDetailActivity activity;
    private final boolean showDialog;
    private final String itemCode;
    private final String id;
    private final String orgId;

    EventDetailLoadCallback(GeneralEventDetailActivity activity0, boolean showDialog0, String itemCode0, String id0, String orgId0) {
        activity = activity0;
        showDialog = showDialog0;
        itemCode = itemCode0;
        id = id0;
        orgId = orgId0;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if (!"444".equals((String) hashmap.get("errorcode"))) {
            return;
        }
        try {
            JSONArray rows = JsonHelper.getJsonArray((JSONObject) hashmap.get("data"), "detailList");
            List list = new ArrayList();
            for (int i = 0; i < rows.length(); i++) {
                list.add(new String[] { JsonHelper.getStringAt(rows, "title", i), JsonHelper.getStringAt(rows, "content", i) });
            }
            GeneralEventDetailActivity.addDetailRows(activity, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

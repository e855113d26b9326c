/*
 * Handles the event-detail response. On errorcode "444", it reads data's detailList and turns each
 * entry into a two-element array of its title and content. It then adds all rows to the activity
 * in one call. Other codes are ignored.
 */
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

    EventDetailLoadCallback(GeneralEventDetailActivity activity, boolean showDialog, String itemCode, String id, String orgId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.itemCode = itemCode;
        this.id = id;
        this.orgId = orgId;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if (!"444".equals((String) hashmap.get("errorcode"))) {
            return;
        }
        // A parse failure is only printed, so no rows are added, not even those read before the
        // failure.
        try {
            JSONArray rows = JsonHelper.getJsonArray((JSONObject) hashmap.get("data"), "detailList");
            List list = new ArrayList();
            for (int i = 0; i < rows.length(); i++) {
                // Index 0 holds the entry's title and index 1 its content.
                list.add(new String[] { JsonHelper.getStringAt(rows, "title", i), JsonHelper.getStringAt(rows, "content", i) });
            }
            GeneralEventDetailActivity.addDetailRows(activity, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

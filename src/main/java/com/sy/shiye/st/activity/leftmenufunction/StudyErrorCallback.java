/*
 * Reshapes a study report response in place. It reads response_content from the JSON under "data",
 * stores its help_info as text in the activity's cookie, and puts the trade_news_report entries as
 * row maps under "list_data1". The "data" entry is removed in every case, and the same map is
 * returned.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class StudyErrorCallback implements MapTransformer {
    final AshareIndexStudyReportActivity activity;

    StudyErrorCallback(AshareIndexStudyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject data = (JSONObject) map.get("data");
            // With no data, or after a parse error, list_data1 is never set, so the returned map
            // has no list for it.
            if (data != null) {
                JSONObject content = JsonHelper.getJsonObject(data, "response_content");
                // The cookie is assigned before the list is read, so a failure on the list still
                // leaves the new cookie in place.
                activity.cookie = JsonHelper.getJsonObject(content, "help_info").toString();
                String[] keys = new String[] { "report_type", "url", "title", "researcher", "created_time", "news_id",
                        "organization" };
                map.put("list_data1", JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(content, "trade_news_report")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.remove("data");
        return map;
    }
}

/*
 * Unpacks a news response for MroNewsActivity. From data.response_content it stores help_info as a
 * string on the activity and maps the trade_news array into list_data1, with seven fields per
 * item. data is removed before the map is returned, whatever happens in the try.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/** 响应转换 */
final class MroNewsResponseParser implements MapTransformer {

    final MroNewsActivity activity;

    MroNewsResponseParser(MroNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap transform(HashMap result) {
        try {
            JSONObject data = (JSONObject) result.get("data");
            if (data != null) {
                JSONObject contentObj = JsonHelper.getJsonObject(data, "response_content");
                // helpInfo is written before the list is mapped, so it is already updated even if
                // mapping trade_news throws.
                activity.helpInfo = JsonHelper.getJsonObject(contentObj, "help_info").toString();
                result.put("list_data1", JsonListMapper.toMapList(new String[]{"source", "url", "title", "raw", "created_time", "news_id", "summary"}, new String[]{"source", "url", "title", "raw", "created_time", "news_id", "summary"}, JsonHelper.getJsonArray(contentObj, "trade_news")));
            }
        } catch (Exception e) {
        }
        result.remove("data");
        return result;
    }
}

/*
 * Turns the JSON object under "data" into a list of maps stored as "list_data1", taking
 * stock_code, stock_name, title, url and ggsj from each gg_list entry inside response_content. It
 * also saves response_content.cookie into the activity's keyWords. Parse errors are swallowed, so
 * the map may lack "list_data1". "data" is removed in every case before the map is returned.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class AttentionCpResponseParser implements MapTransformer {
    final AttentionCpMoreNoticeActivity activity;

    AttentionCpResponseParser(AttentionCpMoreNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap result) {
        String[] keys = {"stock_code", "stock_name", "title", "url", "ggsj"};
        String[] columns = {"stock_code", "stock_name", "title", "url", "ggsj"};
        try {
            JSONObject data = (JSONObject)result.get("data");
            if (data != null) {
                JSONObject content = JsonHelper.getJsonObject(data, "response_content");
                this.activity.keyWords = JsonHelper.getStringOrEmpty(content, "cookie");
                result.put("list_data1", JsonListMapper.toMapList(keys, columns, JsonHelper.getJsonArray(content, "gg_list")));
            } 
        } catch (Exception e) {}
        result.remove("data");
        return result;
    }
}

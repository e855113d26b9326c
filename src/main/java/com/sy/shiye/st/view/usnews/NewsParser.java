/*
 * Turns the raw news JSON into a list of maps stored under "list_data1". Each entry from
 * "response_content.news_list" contributes seven fields. The returned cookie is saved on the view
 * for the next request. The raw "data" entry is removed afterwards in every case, so the callback
 * only sees the parsed values.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NewsParser implements MapTransformer {
    
    final USNewsView view;

    NewsParser(USNewsView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap data) {
        try {
            JSONObject jsonObject = (JSONObject) data.get("data");
            if (null != jsonObject) {
                JSONObject res = JsonHelper.getJsonObject(jsonObject, "response_content");
                data.put("list_data1", JsonListMapper.toMapList(
                        new String[] { "source", "url", "title", "raw", "created_time", "news_id", "summary" },
                        new String[] { "source", "url", "title", "raw", "created_time", "news_id", "summary" },
                        JsonHelper.getJsonArray(res, "news_list")));
                view.cookie = JsonHelper.getStringOrEmpty(res, "cookie");
            }
        } catch (Exception e) {
        }
        data.remove("data");
        return data;
    }
}

/*
 * Turns the raw notice response into list_data1 for NoticeListCallback. It reads response_content,
 * saves its cookie on the activity, and maps each gg_list entry's stock_code, stock_name, title,
 * url and ggsj under the same names.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class NoticeResponseParser implements MapTransformer {
    NoticeResponseParser(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public HashMap transform(HashMap hashMap) {
        try {
            JSONObject jsonObject = (JSONObject) hashMap.get("data");
            if (null != jsonObject) {
                jsonObject = JsonHelper.getJsonObject(jsonObject, "response_content");
                // RefreshListener and SearchClickListener reset this cookie to empty before a
                // fresh load.
                activity.cookie = JsonHelper.getStringOrEmpty(jsonObject, "cookie");
                final JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject, "gg_list");
                hashMap.put("list_data1",
                        JsonListMapper.toMapList(new String[]{"stock_code", "stock_name",
                                        "title", "url", "ggsj" },
                                new String[]{"stock_code", "stock_name",
                                        "title", "url", "ggsj" },
                                jsonArray));
            }
        } catch (Exception e) {

        }
        // data is removed even after a parse failure, which is swallowed and leaves list_data1
        // absent.
        hashMap.remove("data");
        return hashMap;
    }
}

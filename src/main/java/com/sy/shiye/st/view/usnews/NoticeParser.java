/*
 * Converts the notice response JSON into a list of maps under "list_data1". It copies ggsj, title
 * and url from each "announcement_list" entry under "response_content", and stores the returned
 * cookie on the view for the next page request. Parse failures are printed, and "data" is removed
 * before returning either way.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NoticeParser implements MapTransformer {

    final USNoticeView view;

    NoticeParser(USNoticeView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap data) {
        try {
            JSONObject jsonObject = (JSONObject) data.get("data");
            if (null != jsonObject) {
                JSONObject res = JsonHelper.getJsonObject(jsonObject, "response_content");
                data.put("list_data1", JsonListMapper.toMapList(
                        new String[] { "ggsj", "title", "url" }, new String[] { "ggsj", "title", "url" },
                        JsonHelper.getJsonArray(res, "announcement_list")));
                view.cookie = JsonHelper.getStringOrEmpty(res, "cookie");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        data.remove("data");

        return data;
    }
}

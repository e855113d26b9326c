/*
 * Turns a raw response map for HeadlineActivity into list data. It reads "response_content" from
 * the "data" object, stores its "help_info" object on the activity as a string, and maps the
 * "news_headlines" array into "list_data1" using six field names. Exceptions are swallowed and
 * "data" is removed in every case.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class HeadlineDataParser implements MapTransformer {
    final HeadlineActivity activity;

    HeadlineDataParser(final HeadlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap maps) {
        try {
            final JSONObject jsonObject = (JSONObject) maps.get("data");
            if (jsonObject != null) {
                final JSONObject responseContent = JsonHelper.getJsonObject(jsonObject, "response_content");
                // This runs before the list is built, so an exception here also leaves
                // "list_data1" unset.
                this.activity.helpInfo = JsonHelper.getJsonObject(responseContent, "help_info").toString();
                maps.put("list_data1", (Object) JsonListMapper.toMapList(new String[]{"title", "source", "created_time", "news_id", "similarity", "summary"}, new String[]{"title", "source", "created_time", "news_id", "similarity", "summary"}, JsonHelper.getJsonArray(responseContent, "news_headlines")));
            }
        } catch (Exception e) {
        }
        maps.remove("data");
        return maps;
    }
}

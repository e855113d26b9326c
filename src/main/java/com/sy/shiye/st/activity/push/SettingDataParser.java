/*
 * Converts the data object of a settings response into flat entries for SettingLoadCallback: the
 * placard and news flags, the four key values, and the mapped list under list_data1; the raw data
 * entry is removed whatever happens.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Data parser for setting JSON response
 */
final class SettingDataParser implements MapTransformer {
    private final MsgPushActivity activity;

    SettingDataParser(MsgPushActivity activity) {
        this.activity = activity;
    }

    private static final String[] VALUE_KEYS = new String[]{"unique-id",
            "class", "code", "id", "token", "stock"};
    private static final String[] ITEM_IDS = new String[]{"unique-id",
            "class", "code", "id", "token", "stock"};

    @Override
    public HashMap transform(HashMap response) {
        try {
            JSONObject data = (JSONObject) response.get("data");
            if (data != null) {
                // getString throws if a key is absent, which skips every later put, the list
                // included, so a response missing key2 yields only placard_flag, news_flag, key4
                // and key3.
                response.put("placard_flag", data.getString("placard_flag"));
                response.put("news_flag", data.getString("news_flag"));
                response.put("key4", data.getString("key4"));
                response.put("key3", data.getString("key3"));
                response.put("key2", data.getString("key2"));
                response.put("key1", data.getString("key1"));
                List list = JsonListMapper.toMapList(VALUE_KEYS,
                        ITEM_IDS, JsonHelper.getJsonArray(data, "list"));
                response.put("list_data1", list);
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }
        // This runs after the try, so the JSONObject is dropped even on a parse failure.
        response.remove("data");
        return response;
    }
}

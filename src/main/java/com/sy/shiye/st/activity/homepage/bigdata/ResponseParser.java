/*
 * Turns a raw response into list rows. It reads the "data" string inside the map's "data" JSON
 * object, gunzips it and parses it as JSON. Each element of its "results" array becomes a map of
 * eleven fields, stored as "list_data1", and the response's cookie is saved on the activity.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class ResponseParser implements MapTransformer {
    final BigDataTypeListActivity activity;

    ResponseParser(BigDataTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject gunzip;
        try {
            gunzip = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
            // If unzipping or parsing fails, gunzip stays null, so no list_data1 is added and the
            // cookie keeps its old value.
            gunzip = null;
        }
        if (gunzip != null) {
            try {
                // The source and target key arrays are identical, so each row keeps the JSON field
                // names.
                map.put("list_data1", JsonListMapper.toMapList(new String[]{"category_2_name", "condition_name", "u_period", "u_time", "category_1_name", "select_num", "condition_desc", "condition", "vip_type", "category_1_id", "category_2_id"}, new String[]{"category_2_name", "condition_name", "u_period", "u_time", "category_1_name", "select_num", "condition_desc", "condition", "vip_type", "category_1_id", "category_2_id"}, JsonHelper.getJsonArray(gunzip, "results")));
                activity.cookie = JsonHelper.getStringOrEmpty(gunzip, "cookie");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // The raw "data" entry is removed whether or not parsing succeeded, so later handlers see
        // only the parsed keys.
        map.remove("data");
        return map;
    }
}

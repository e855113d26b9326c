/*
 * Transforms a profession-list response map: it converts the "professionList" JSON array under
 * "data" into a list of maps keyed "code" and "name", stored as "list_data1".
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import org.json.JSONObject;

final class ProfessLoadErrorListener implements MapTransformer {
    final RgProfessListActivity activity;

    ProfessLoadErrorListener(RgProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        // Any exception is swallowed and the map is still returned, only without list_data1.
        try {
            JSONObject data = (JSONObject) hashmap.get("data");
            if (data != null) {
                hashmap.put("list_data1", JsonListMapper.toMapList(new String[] {"code", "name"},
                        new String[] {"code", "name"}, JsonHelper.getJsonArray(data, "professionList")));
            }
        } catch (Exception ignored) {
        }
        // "data" is removed in every case, so later handlers see only the converted list.
        hashmap.remove("data");
        return hashmap;
    }
}

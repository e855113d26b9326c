/*
 * Reshapes the raw industry-and-concept response. tradeList entries become maps of logoId,
 * logoName and logoFlag under list_data1. conceptList entries become maps of tId, type and logo
 * under list_data2.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import org.json.JSONObject;

final class IdeaLoadErrorListener implements MapTransformer {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaLoadErrorListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            if (jsonobject != null) {
                String as[] = new String[] {"logoId", "logoName", "logoFlag"};
                hashmap.put("list_data1", JsonListMapper.toMapList(as, as, JsonHelper.getJsonArray(jsonobject, "tradeList")));
                String as1[] = new String[] {"tId", "type", "logo"};
                hashmap.put("list_data2", JsonListMapper.toMapList(as1, as1, JsonHelper.getJsonArray(jsonobject, "conceptList")));
            }
        } catch (Exception exception) {
        }
        // The raw data object is removed even after a parse failure. Such failures are silently
        // ignored and can leave one or both lists absent.
        hashmap.remove("data");
        return hashmap;
    }
}

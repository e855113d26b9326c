/*
 * Reshapes a response map before a handler sees it: the JSON object under "data" has its
 * "conceptList" array turned into a list of maps keyed tId, type and logo, stored as "list_data2".
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import org.json.JSONObject;

final class IdeaQueryErrorListener implements MapTransformer {
    final RegisterIndustryAndIdeaActivity activity;
    private final String freshFlag;

    IdeaQueryErrorListener(RegisterIndustryAndIdeaActivity activity, String freshFlag) {
        this.activity = activity;
        this.freshFlag = freshFlag;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            if (jsonobject != null) {
                String as1[] = new String[] {"tId", "type", "logo"};
                hashmap.put("list_data2", JsonListMapper.toMapList(as1, as1, JsonHelper.getJsonArray(jsonobject, "conceptList")));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The raw JSON is removed whether or not parsing worked, so handlers only ever see the
        // mapped list; a parse failure is printed and leaves "list_data2" unset.
        hashmap.remove("data");
        return hashmap;
    }
}

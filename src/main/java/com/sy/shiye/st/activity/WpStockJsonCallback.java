/*
 * Turns a stock search response into rows. The rows are shown only if the search box still holds
 * the query this callback was made for.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import org.json.JSONObject;

final class WpStockJsonCallback implements MapHandler {
    final WpStockActivity activity;
    private final String query;

    WpStockJsonCallback(WpStockActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void handle(HashMap hashmap) {
        List list = null;
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            // These two parallel key lists go to JsonListMapper.toMapList with the "mySearch"
            // array. They differ only in their fourth and fifth entries.
            String as[] = new String[] {"code", "shortName", "orgid", "logoId", "logoName", "valid", "tValid", "logoFlag", "stockType"};
            String as1[] = new String[] {"code", "shortName", "orgid", "tradeCode", "tradeName", "valid", "tValid", "logoFlag", "stockType"};
            list = JsonListMapper.toMapList(as, as1, JsonHelper.getJsonArray(jsonobject, "mySearch"));
        } catch (Exception exception) {
        }
        // Stale replies are dropped. For example, a reply for "60" that arrives after the box
        // reads "600" is ignored.
        if (query.equals(activity.searchEdit.getText().toString().trim())) {
            WpStockActivity.showResults(activity, list);
        }
    }
}

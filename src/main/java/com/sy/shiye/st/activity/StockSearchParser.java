/*
 * Turns a stock search response into a list of row maps. It reads the mySearch array from the data
 * object and maps its fields through two parallel key arrays of nine entries each. The result is
 * stored under list_data1, and the raw data entry is removed before the map is returned.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class StockSearchParser implements MapTransformer {
    final StockActivity activity;

    StockSearchParser(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        // Any exception is swallowed, so a malformed response gives a map without list_data1
        // instead of a crash, and the removal of data below still runs.
        try {
            JSONObject jsonobject = (JSONObject)hashmap.get("data");
            if (jsonobject != null) {
                // as and as1 pair up by index. Only positions 3 and 4 differ: logoId and logoName
                // line up with tradeCode and tradeName.
                String as[] = new String[9];
                as[0] = "code";
                as[1] = "shortName";
                as[2] = "orgid";
                as[3] = "logoId";
                as[4] = "logoName";
                as[5] = "valid";
                as[6] = "tValid";
                as[7] = "logoFlag";
                as[8] = "stockType";
                String as1[] = new String[9];
                as1[0] = "code";
                as1[1] = "shortName";
                as1[2] = "orgid";
                as1[3] = "tradeCode";
                as1[4] = "tradeName";
                as1[5] = "valid";
                as1[6] = "tValid";
                as1[7] = "logoFlag";
                as1[8] = "stockType";
                hashmap.put("list_data1", JsonListMapper.toMapList(as, as1, JsonHelper.getJsonArray(jsonobject, "mySearch")));
            }
        }
        catch (Exception exception) { }
        // data is removed whether or not parsing succeeded, so callers only ever see the mapped
        // list.
        hashmap.remove("data");
        return hashmap;
    }
}

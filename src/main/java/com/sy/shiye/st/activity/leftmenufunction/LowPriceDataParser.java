/*
 * Converts a raw response map for the low-price screen. The "lowPriceList" array inside the
 * JSONObject under "data" is mapped by JsonListMapper into a list of maps stored as "list_data1",
 * using the eleven names listed, identical in both arrays. LowPriceDataCallback reads that key,
 * and LowPriceSortClickListener copies exactly these eleven keys, so a new field must be added in
 * both places.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class LowPriceDataParser implements MapTransformer {
    final LowPriceActivity activity;
    LowPriceDataParser(LowPriceActivity lowpriceactivity) {
        activity=lowpriceactivity;
    }

    @Override
    public HashMap transform(HashMap data) {
        // Exceptions are swallowed, so "list_data1" stays absent and the callback shows the
        // no-data image when errorcode is "444".
        try {
            JSONObject jsonObject = (JSONObject) data.get("data");
            if (jsonObject != null) {
                final List list_data1 = JsonListMapper.toMapList(new String[]{
                                "code",
                                "logoId",
                                "logoName",
                                "currPrice",
                                "stockType",
                                "orgid",
                                "rise",
                                "name",
                                "logoFlag",
                                "changeRate",
                                "reportTime"
                        },
                        new String[]{
                                "code",
                                "logoId",
                                "logoName",
                                "currPrice",
                                "stockType",
                                "orgid",
                                "rise",
                                "name",
                                "logoFlag",
                                "changeRate",
                                "reportTime"
                        }, JsonHelper.getJsonArray(jsonObject, "lowPriceList"));

                data.put("list_data1", list_data1);
            }
        } catch (Exception e) {
        }
        // The raw JSONObject is removed on every path before the map is returned.
        data.remove("data");
        return data;
    }
}

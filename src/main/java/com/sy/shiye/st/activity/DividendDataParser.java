/*
 * Converts the raw dividend response before it is handled. Each array in data's bonusList becomes
 * a map whose data entry is that array's JSON text, and these maps are collected under list_data1.
 */
package com.sy.shiye.st.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import org.json.JSONArray;
import org.json.JSONObject;

final class DividendDataParser implements MapTransformer {
    final CompanyDividendActivity activity;

    DividendDataParser(CompanyDividendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap hashmap) {
        try {
            JSONObject jsonobject = (JSONObject) hashmap.get("data");
            if (jsonobject != null) {
                JSONArray rows = JsonHelper.getJsonArray(jsonobject, "bonusList");
                List list = new ArrayList();
                // Example: bonusList [[1,2],[3]] gives two maps, with data set to "[1,2]" and
                // "[3]".
                for (int i = 0; i < rows.length(); i++) {
                    HashMap item = new HashMap();
                    item.put("data", rows.getJSONArray(i).toString());
                    list.add(item);
                }
                hashmap.put("list_data1", list);
            }
        } catch (Exception exception) {
        }
        // Removal runs even after a parse failure, so handlers never see the raw object. A failure
        // leaves list_data1 absent.
        hashmap.remove("data");
        return hashmap;
    }
}

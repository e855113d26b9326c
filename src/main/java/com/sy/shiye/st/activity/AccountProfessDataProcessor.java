/*
 * Converts the raw response map for AccountProfessListActivity: the professionList array inside
 * the JSON "data" object becomes a list of maps keyed code and name, stored under list_data1.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountProfessDataProcessor implements MapTransformer {
    final AccountProfessListActivity activity;

    AccountProfessDataProcessor(AccountProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap result) {
        try {
            // A missing data entry, a non-JSONObject value or a parse error leaves list_data1
            // unset.
            JSONObject data = (JSONObject) result.get("data");
            if (data != null) {
                JSONArray professList = JsonHelper.getJsonArray(data, "professionList");
                result.put("list_data1", JsonListMapper.toMapList(
                        new String[]{"code", "name"},
                        new String[]{"code", "name"},
                        professList
                ));
            }
        } catch (Exception ignored) {
        }
        // The raw data entry is removed whether or not the conversion succeeded.
        result.remove("data");
        return result;
    }
}

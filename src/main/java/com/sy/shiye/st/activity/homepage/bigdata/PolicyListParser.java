/*
 * Turns a policy-list response into a list of maps stored under list_data1. It reads a gzipped
 * string from the data object's data field, unzips it, parses it as JSON, and maps each
 * policy_list entry to maps with seven keys. Each item is then marked isAdd 1 or 0, depending on
 * whether gridList already holds an entry with the same condition_name. The raw data entry is
 * removed before the map is returned, whether or not parsing succeeded.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class PolicyListParser implements MapTransformer {
    final BigDataCreateOwnPolicyActivity activity;
    PolicyListParser(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public HashMap transform(HashMap resultMap) {
        try {
            String gzipped = JsonHelper.getStringOrEmpty((JSONObject) resultMap.get("data"), "data");
            JSONObject inner = new JSONObject(ZipFileUtils.gunzip(gzipped));
            String[] keys = {"category_2_name", "condition_name", "condition", "category_1_name", "vip_type", "category_1_id", "category_2_id"};
            JSONArray array = JsonHelper.getJsonArray(inner, "policy_list");
            List<HashMap> list = JsonListMapper.toMapList(keys, keys, array);

            // A null or empty list skips the marking but is still stored under list_data1.
            if (list != null && list.size() != 0) {
                for (HashMap item : list) {
                    if (this.activity.gridList != null && this.activity.gridList.size() != 0) {
                        boolean found = false;
                        for (HashMap added : (List<HashMap>) this.activity.gridList) {
                            // Matching compares condition_name only. For example, if gridList
                            // holds one entry named X, an item named X gets isAdd 1 and every
                            // other item gets 0.
                            if (item.get("condition_name").equals(added.get("condition_name"))) {
                                found = true; break;
                            }
                        }
                        item.put("isAdd", found ? "1" : "0");
                    } else {
                        item.put("isAdd", "0");
                    }
                }
            }
            // If anything before this line throws, list_data1 is never set, and a later get on
            // that key returns null.
            resultMap.put("list_data1", list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resultMap.remove("data");
        return resultMap;
    }
}

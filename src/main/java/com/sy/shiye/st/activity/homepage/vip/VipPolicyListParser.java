/*
 * Unpacks the gzipped JSON under data.data for the policy list screen and writes its parts into
 * the response map for VipPolicyLoadCallback. Banner rows go to list_data1 only before the
 * activity is marked refreshed, and the member count goes to total. The free and VIP policy arrays
 * become up to two typed section entries in list_data2. The raw data entry is removed before the
 * map is returned.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class VipPolicyListParser implements MapTransformer {
    final VipPolicyActivity activity;

    VipPolicyListParser(VipPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject payload = null;
        try {
            payload = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (payload != null) {
            try {
                // Once refreshed is true, banner rows are no longer parsed, so a reload does not
                // rebuild the banner.
                if (!this.activity.refreshed) {
                    JSONArray imagesArray = JsonHelper.getJsonArray(payload, "bannerPic");
                    if (!(imagesArray == null || imagesArray.length() == 0)) {
                        map.put("list_data1", JsonListMapper.toMapList(new String[]{"createTime", "title", "pic", "url"}, new String[]{"createTime", "title", "pic", "url"}, imagesArray));
                    }
                }
                map.put("total", JsonHelper.getStringOrEmpty(payload, "total"));
                // Each section keeps its array as a JSON string under data. Type "1" is the free
                // list and type "2" the VIP list, which also carries more_vip_flag. An absent or
                // empty array adds no entry, so the list holds 0, 1 or 2 entries, free first.
                List result = new ArrayList();
                // Each section has its own try, so a failure in one still lets the other be added.
                try {
                    JSONArray freePolicyArray = JsonHelper.getJsonArray(payload, "free_policy_list");
                    if (!(freePolicyArray == null || freePolicyArray.length() == 0)) {
                        HashMap freePolicyEntry = new HashMap();
                        freePolicyEntry.put("type", "1");
                        freePolicyEntry.put("data", freePolicyArray.toString());
                        result.add(freePolicyEntry);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    JSONArray vipPolicyArray = JsonHelper.getJsonArray(payload, "vip_policy_list");
                    if (!(vipPolicyArray == null || vipPolicyArray.length() == 0)) {
                        HashMap vipPolicyEntry = new HashMap();
                        vipPolicyEntry.put("type", "2");
                        vipPolicyEntry.put("more_vip_flag", JsonHelper.getStringOrEmpty(payload, "more_vip_flag"));
                        vipPolicyEntry.put("data", vipPolicyArray.toString());
                        result.add(vipPolicyEntry);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("list_data2", result);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Removed on every path, including a failed unpack.
        map.remove("data");
        return map;
    }
}

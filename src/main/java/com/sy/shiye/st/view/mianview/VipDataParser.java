/*
 * Turns the VIP page's gzipped response into map keys for its callback. The inner "data" string is
 * gunzipped and parsed, and banner pictures, the total and a typed list of policy sections are
 * added. The raw "data" entry is removed before every return.
 */
package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class VipDataParser
implements MapTransformer {
    final VipPageView vipPageView;

    VipDataParser(VipPageView view) {
        this.vipPageView = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject object;
        try {
            JSONObject jSONObject = (JSONObject)map.get("data");
            String data = JsonHelper.getStringOrEmpty(jSONObject, "data");
            object = new JSONObject(ZipFileUtils.gunzip(data));
        }
        catch (Exception exception) {
            try {
                exception.printStackTrace();
                object = null;
            }
            catch (Exception ignored) {
                map.remove("data");
                return map;
            }
        }
        // If unpacking failed, object is null and the map comes back with only "data" removed and
        // no parsed keys.
        if (object != null) {
            try {
                JSONArray jSONArray;
                // Banner pictures are taken only while the page's bannerLoaded flag is false, so
                // later loads leave list_data1 out.
                if (!this.vipPageView.bannerLoaded && (jSONArray = JsonHelper.getJsonArray(object, "bannerPic")) != null && jSONArray.length() != 0) {
                    String[] keys = new String[]{"createTime", "title", "pic", "url"};
                    String[] names = new String[]{"createTime", "title", "pic", "url"};
                    map.put("list_data1", JsonListMapper.toMapList(keys, names, jSONArray));
                }
                map.put("total", JsonHelper.getStringOrEmpty(object, "total"));
                // Holds up to two entries in fixed order: type "1" for free policies, and type "2"
                // for VIP policies, with more_vip_flag copied from the top level. Empty arrays are
                // skipped, e.g. no free policies and three VIP policies give one entry, of type
                // "2".
                ArrayList arrayList = new ArrayList();
                // Each section has its own try, so a bad section drops only itself.
                try {
                    JSONArray freeList = JsonHelper.getJsonArray(object, "free_policy_list");
                    if (freeList != null && freeList.length() != 0) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", "1");
                        hashMap.put("data", freeList.toString());
                        arrayList.add(hashMap);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    JSONArray vipList = JsonHelper.getJsonArray(object, "vip_policy_list");
                    if (vipList != null && vipList.length() != 0) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", "2");
                        hashMap.put("more_vip_flag", JsonHelper.getStringOrEmpty(object, "more_vip_flag"));
                        hashMap.put("data", vipList.toString());
                        arrayList.add(hashMap);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                // If the banner or total step throws, list_data2 is never set.
                map.put("list_data2", arrayList);
            }
            catch (Exception exception) {
                // the lists parsed so far stay in the map
            }
        }
        map.remove("data");
        return map;
    }
}

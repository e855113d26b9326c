/*
 * Turns a raw banner reply into list data. It reads the "bannerPic" array under "data", stores the
 * rows as "list_data1" and the full picture addresses as "list_data2", and drops "data" before
 * returning the same map. A parse failure leaves the list keys unset.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class BannerDataParser implements MapTransformer {
    final ZQAccountActivity activity;

    BannerDataParser(ZQAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject jo = (JSONObject) map.get("data");
            if (jo != null) {
                List data = JsonListMapper.toMapList(
                        new String[] { "title", "pic", "url" }, new String[] { "title", "pic", "url" },
                                JsonHelper.getJsonArray(jo, "bannerPic"));
                if (data != null && data.size() != 0) {
                    List piclist = new ArrayList();

                    for (HashMap innerHash: (List<HashMap>) data) {
                        // Each address is the API base URL followed by the row's "pic" value, so
                        // the picture list lines up index by index with list_data1.
                        piclist.add(UrlConstants.apiBaseUrl + (String) innerHash.get("pic"));
                    }

                    map.put("list_data1", data);
                    map.put("list_data2", piclist); // 并转换好所有图片的地址
                }
            }
        } catch (Exception e) {}

        map.remove("data");
        return map;
    }
}

/*
 * Turns the raw home response into the map keys the callback reads. The "data" string inside the
 * response object is gunzipped and parsed as JSON. Banner pictures, the menu flag and a typed list
 * of sections go into the map, while the stock list goes straight into the view's dataList and the
 * VIP flags into the USER_INFO preferences. The raw "data" entry is removed before every return.
 */
package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class HomeDataParser
implements MapTransformer {
    final HomePageView homeView;

    HomeDataParser(HomePageView view) {
        this.homeView = view;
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
        // If unpacking failed, object is null and the map comes back with no parsed keys, keeping
        // only its other existing entries.
        if (object != null) {
            try {
                JSONArray jSONArray;
                // Banner pictures are read only before the view is initialized, so later refreshes
                // carry no list_data1 and leave the banner alone.
                if (!this.homeView.initialized && (jSONArray = JsonHelper.getJsonArray(object, "bannerPic")) != null && jSONArray.length() != 0) {
                    String[] keys = new String[]{"createTime", "title", "pic", "url"};
                    String[] names = new String[]{"createTime", "title", "pic", "url"};
                    map.put("list_data1", JsonListMapper.toMapList(keys, names, jSONArray));
                }
                JSONArray jSONArray2 = JsonHelper.getJsonArray(object, "astock_list");
                if (jSONArray2 != null) {
                    String[] keys = new String[]{"stockName", "rise", "currentPrice", "riseFlag", "comparePrice", "stockCode"};
                    String[] names = new String[]{"stockName", "rise", "currentPrice", "riseFlag", "comparePrice", "stockCode"};
                    List list = JsonListMapper.toMapList(keys, names, jSONArray2);
                    // Stock rows go onto the view itself rather than into the map;
                    // BannerAnimationListener checks this list before it redraws the ticker.
                    this.homeView.dataList = list;
                }
                map.put("newshiye_open_flag", JsonHelper.getStringOrEmpty(object, "newshiye_open_flag"));
                SharedPrefsWriter.putString(this.homeView.mContext.getApplicationContext(), "USER_INFO", "USER_ISZGVIP ", JsonHelper.getStringOrEmpty(object, "isZgVip"));
                SharedPrefsWriter.putString(this.homeView.mContext.getApplicationContext(), "USER_INFO", "USER_ISVIP", JsonHelper.getStringOrEmpty(object, "isVip"));
                SharedPrefsWriter.putString(this.homeView.mContext.getApplicationContext(), "USER_INFO", "USER_ISBIGDATAVIP ", JsonHelper.getStringOrEmpty(object, "isXgVip"));
                HomePageView.handlerRef.sendEmptyMessage(11);
                // Each non-empty section becomes an entry with a type ("1" VIP, "2" fund, "3"
                // activity) and its array re-serialized as JSON text, in that fixed order. For
                // example, an empty VIP list, two funds and one activity give two entries, typed
                // "2" and "3".
                ArrayList arrayList = new ArrayList();
                // Each section has its own try, so a bad section drops only itself.
                try {
                    JSONArray jSONArray3 = JsonHelper.getJsonArray(object, "vip_list");
                    if (jSONArray3 != null && jSONArray3.length() != 0) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", "1");
                        hashMap.put("data", jSONArray3.toString());
                        arrayList.add(hashMap);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    JSONArray jSONArray4 = JsonHelper.getJsonArray(object, "fund_list");
                    if (jSONArray4 != null && jSONArray4.length() != 0) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", "2");
                        hashMap.put("data", jSONArray4.toString());
                        arrayList.add(hashMap);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    JSONArray jSONArray5 = JsonHelper.getJsonArray(object, "activity_list");
                    if (jSONArray5 != null && jSONArray5.length() != 0) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("type", "3");
                        hashMap.put("data", jSONArray5.toString());
                        arrayList.add(hashMap);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                // If anything earlier in this block throws, list_data2 is never set and the
                // callback receives a null list.
                map.put("list_data2", arrayList);
            }
            catch (Exception exception) {
                // the values parsed so far stay in the map
            }
        }
        map.remove("data");
        return map;
    }
}

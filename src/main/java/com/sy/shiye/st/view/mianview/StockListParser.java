/*
 * Refreshes the home view's stock rows from a gzipped response: the inner "data" string is
 * gunzipped and parsed, and its "astock_list" replaces the view's dataList directly. The returned
 * map only loses its "data" entry and gains no keys.
 */
package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class StockListParser
implements MapTransformer {
    final HomePageView homeView;

    StockListParser(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        Object object;
        try {
            JSONObject response = (JSONObject)map.get("data");
            String data = JsonHelper.getStringOrEmpty(response, "data");
            // A failed gunzip or parse leaves object null, so dataList keeps its previous rows.
            object = null;
            try {
                object = new JSONObject(ZipFileUtils.gunzip(data));
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            // object is reused: it holds the parsed JSONObject, then the astock_list array, which
            // must be non-null for the list to be replaced.
            if (object != null && (object = JsonHelper.getJsonArray((JSONObject)object, "astock_list")) != null) {
                String[] keys = new String[]{"stockName", "rise", "currentPrice", "riseFlag", "comparePrice", "stockCode"};
                String[] names = new String[]{"stockName", "rise", "currentPrice", "riseFlag", "comparePrice", "stockCode"};
                this.homeView.dataList = JsonListMapper.toMapList(keys, names, (JSONArray)object);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        map.remove("data");
        return map;
    }
}

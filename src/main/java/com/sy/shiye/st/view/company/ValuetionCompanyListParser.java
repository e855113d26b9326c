/*
 * Decodes a gzip-compressed company list for the valuation view. The string under data.data is
 * gunzipped and parsed as JSON, then the companyList object is stored as text in list_data1, along
 * with its moduleKey, iconFlag, helpUrl and tradeName. "data" is removed in every case.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ValuetionCompanyListParser implements MapTransformer {
    final ValuetionView view;
    
    ValuetionCompanyListParser(ValuetionView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        try {
            // Any failure while decoding or parsing is printed and leaves json null, so no entries
            // are added.
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json != null) {
            try {
                JSONObject companyList = JsonHelper.getJsonObject(json, "companyList");
                map.put("list_data1", companyList.toString());
                map.put("moduleKey", JsonHelper.getStringOrEmpty(companyList, "moduleKey"));
                map.put("iconFlag", JsonHelper.getStringOrEmpty(companyList, "iconFlag"));
                map.put("helpUrl", JsonHelper.getStringOrEmpty(companyList, "helpUrl"));
                map.put("tradeName", JsonHelper.getStringOrEmpty(companyList, "tradeName"));
            } catch (Exception e) {
            	// If reading companyList throws, the view's loadingMore flag is set to false, and
            	// any entries already put into the map stay there.
            	view.loadingMore = false;
            }
        }
        map.remove("data");
        return map;
    }
}

/*
 * Decodes the gzipped valuation payload under data.data, copies cvalid, and builds list_data1 with
 * one of two module parsers on the view, chosen by stockType. A decoding failure is printed and
 * leaves both keys out. A non-numeric stockType makes parseInt throw into the outer catch, which
 * keeps cvalid but adds no list. "data" is removed before returning in every case.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ValuetionDataParser implements MapTransformer {
    final ValuetionView view;
    ValuetionDataParser(ValuetionView view) {
        this.view = view;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject json = null;
            try {
                JSONObject data = (JSONObject)map.get("data");
                json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(data, "data")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json != null){
                map.put("cvalid", JsonHelper.getStringOrEmpty(json, "cvalid"));
                // An empty stockType leaves dd at 1; for example, "3" parses to 3 and takes the
                // default branch.
                int dd = 1;
                if(! CommonUtils.isEmpty(view.stockType)){
                	dd = Integer.parseInt(view.stockType);
                }
                // Type 1 uses parseModules; every other number uses parseModulesLogged.
                switch (dd) {
                default:
                    map.put("list_data1", view.parseModulesLogged(json));
                    break;
                case 1:
                	map.put("list_data1", view.parseModules(json));
                }
            }
            
        } catch (Exception e) {
            // a malformed payload leaves the list data out
        }
        map.remove("data");
        return map;
    }
}

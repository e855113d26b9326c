/*
 * Rewrites a positions response map in place: it unzips and parses the string at data.data, stores
 * MoneyPositionsView.parseSections output as list_data1, and removes the raw data entry.
 */
package com.sy.shiye.st.view.money;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/** 持仓接口专用解析：解析 data 字段并生成 list_data1。 */
final class PositionsDataParser implements MapTransformer {
    final MoneyPositionsView view;

    PositionsDataParser(MoneyPositionsView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject wrapper;
        try {
            // Decode failures, such as a missing data entry, bad gzip content or invalid JSON, are
            // caught and leave wrapper null.
            wrapper = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
            wrapper = null;
        }
        if (wrapper != null) {
            try {
                map.put("list_data1", MoneyPositionsView.parseSections(wrapper));
            } catch (Exception e) {
                // a failed parse leaves list_data1 unset
            }
        }
        // This runs on every path, so the returned map never carries the raw payload.
        map.remove("data");
        return map;
    }
}

/*
 * Turns the JSONObject under "data" into the news list, stored as "list_data1", the key that
 * CpNewsDataCallback reads.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;

import org.json.JSONObject;

/** 新闻数据解析 */
final class CpNewsDataParser implements com.sy.shiye.st.util.MapTransformer {

    final MyViewCpNewsView view;

    CpNewsDataParser(MyViewCpNewsView view) { this.view = view; }

    @Override
    public final HashMap transform(HashMap resultMap) {
        try {
            JSONObject json = (JSONObject) resultMap.get("data");
            if (json != null) {
                resultMap.put("list_data1", MyViewCpNewsView.parseNewsSections(json));
            }
        } catch (Exception ignored) {}
        // Parse failures are ignored, which leaves list_data1 absent. "data" is removed in every
        // case.
        resultMap.remove("data");
        return resultMap;
    }
}

/*
 * Turns the raw result of an industry message request into two lists of maps: news under
 * list_data1 and research reports under list_data2. Both lists come from the response_content
 * object. The same map is changed in place and returned.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class IndustryMessageParser implements MapTransformer {
    final IndustryMessageView view;
    
    IndustryMessageParser(IndustryMessageView messageView) {
        this.view = messageView;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject data = (JSONObject)map.get("data");
            // With no data entry, neither list key is set, so readers get null for both lists.
            if(data !=null){
            JSONObject content = JsonHelper.getJsonObject(data, "response_content");
            List newsList = JsonListMapper.toMapList(new String[]{"source", "url", "title", "raw", "created_time", "news_id", "summary"}, new String[]{"source", "url", "title", "raw", "created_time", "news_id", "summary"}, JsonHelper.getJsonArray(content, "trade_news"));
            map.put("list_data1", newsList);
            List reportList = JsonListMapper.toMapList(new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"}, new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"}, JsonHelper.getJsonArray(content, "report_news"));
            map.put("list_data2", reportList);
            }
        } catch (Exception e) {
            // Any parse failure is swallowed. A list already put stays in the map and later ones
            // stay absent.
            ;
        }

        // data is removed on every path, so the raw JSON is not passed on with the lists.
        map.remove("data");
        return map;
    }
}

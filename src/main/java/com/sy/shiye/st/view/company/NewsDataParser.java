/*
 * Splits a news response into company and trade news lists. Both arrays under response_content are
 * mapped with the same seven keys into list_data1 and list_data2. The trade name is stored on the
 * view as extraText, which NewsTradeMoreListener sends on. "data" is removed whatever happens.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NewsDataParser implements MapTransformer {
    final NewsView view;
    NewsDataParser(NewsView view) {
        this.view = view;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject json = (JSONObject)map.get("data");
            if (json != null) {
                String[] newsKeys = { "source", "url", "title", "raw", "created_time", "news_id", "summary" };
                // extraText is written before the lists are built, so it keeps its new value even
                // if the mapping below throws.
                view.extraText = JsonHelper.getStringOrEmpty(json, "tradeName");
                JSONObject content = JsonHelper.getJsonObject(json, "response_content");
                map.put("list_data1", JsonListMapper.toMapList(newsKeys, newsKeys, JsonHelper.getJsonArray(content, "company_news")));
                map.put("list_data2", JsonListMapper.toMapList(newsKeys, newsKeys, JsonHelper.getJsonArray(content, "trade_news")));
            }
        } catch (Exception e) {
            // a malformed payload leaves the news lists out
        }
        map.remove("data");
        return map;
    }
}

/*
 * Extracts the news list for NewsListCallback from data.response_content. It reads company_news
 * when the activity's type is "3" and trade_news otherwise, maps the same seven fields into
 * list_data1, and keeps help_info as JSON text in helpInfo.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;

import org.json.JSONObject;

final class NewsListParser implements com.sy.shiye.st.util.MapTransformer {
    final NewsMoreActivity activity;

    NewsListParser(final NewsMoreActivity newsMoreActivity) {
        activity = newsMoreActivity;
    }

    @Override
    public final HashMap transform(final HashMap hashMap) {
        try {
            final JSONObject jsonObject = (JSONObject) hashMap.get("data");
            if (jsonObject != null) {
                final JSONObject jsonObject1 = JsonHelper.getJsonObject(jsonObject,
                        "response_content");
                // Both branches use identical field lists; only the JSON array they read differs.
                if ("3".equals(activity.type)) {
                    hashMap.put(
                            "list_data1",
                            JsonListMapper.toMapList(new String[]{"source", "url", "title", "raw",
                                            "created_time", "news_id", "summary"},
                                    new String[]{"source", "url", "title", "raw", "created_time",
                                            "news_id", "summary"}, JsonHelper.getJsonArray(
                                            jsonObject1, "company_news")));
                } else {
                    hashMap.put(
                            "list_data1",
                            JsonListMapper.toMapList(new String[]{"source", "url", "title", "raw",
                                            "created_time", "news_id", "summary"},
                                    new String[]{"source", "url", "title", "raw", "created_time",
                                            "news_id", "summary"}, JsonHelper.getJsonArray(
                                            jsonObject1, "trade_news")));
                }
                // Runs after list_data1 is stored, so if this line throws, the list is still
                // returned and only helpInfo keeps its old value.
                activity.helpInfo = JsonHelper.getJsonObject(jsonObject1, "help_info").toString();
            }
        } catch (Exception exception) {
        }
        // Reached after any swallowed exception too; a reply without data returns with no
        // list_data1, and NewsListCallback then passes null on.
        hashMap.remove("data");
        return hashMap;
    }

}

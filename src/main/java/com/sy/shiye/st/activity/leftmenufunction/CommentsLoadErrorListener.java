/*
 * Reshapes the raw news-detail response for the A-share news screen. It reads "response_content"
 * from the first newsInfo entry and stores the title, the publish time and the body parts on the
 * activity. It builds the share text, then puts the source, the author and the mapped comment rows
 * into the map. The "data" entry is removed afterwards in every case, whether or not parsing
 * succeeded.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class CommentsLoadErrorListener implements MapTransformer {
    final AShareIndexNewsDetailActivity activity;

    CommentsLoadErrorListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map) {
        try {
            JSONObject data = (JSONObject) map.get("data");
            // With no data, only the removal below runs, and the map goes on without "list_data1",
            // "src" or "author".
            if (data != null) {
                JSONObject content = JsonHelper.getJsonObject(JsonHelper.getJsonObjectAt(JsonHelper.getJsonArray(data, "newsInfo"), 0),
                        "response_content");
                activity.title = JsonHelper.getStringOrEmpty(content, "title");
                activity.newsTime = JsonHelper.getStringOrEmpty(content, "publish_time");
                try {
                    // "raw" holds a JSON array written as a string. If it is missing or
                    // unreadable, the body becomes an empty array instead of failing the whole
                    // parse.
                    activity.bodyParts = new JSONArray(JsonHelper.getStringOrEmpty(content, "raw"));
                } catch (Exception e) {
                    activity.bodyParts = new JSONArray();
                }
                // The body parts are joined in order into one string, which is used only for the
                // preview in the share text.
                StringBuffer text = new StringBuffer();
                for (int i = 0; i < activity.bodyParts.length(); i++) {
                    text.append(activity.bodyParts.getString(i));
                }
                // The share text is the title, "@", at most the first 50 characters of the body,
                // "@", then the share URL with the app version and newsId. An 80-character body
                // keeps characters 0 to 49; a 30-character body is kept whole.
                activity.content = activity.title + "@" + (text.length() > 50 ? text.substring(0, 50) : text.toString()) + "@"
                        + UrlConstants.wxShareUtilsPath + "?ver=" + CommonUtils.getVersionName(activity.getApplicationContext())
                        + "&pt=2&typeFlag=4&newsId=" + activity.newsId;
                map.put("src", JsonHelper.getStringOrEmpty(content, "src"));
                map.put("author", JsonHelper.getStringOrEmpty(content, "author"));
                // The two key arrays are paired by position: "content" pairs with "comment", and
                // the other six names pair with themselves.
                map.put("list_data1", JsonListMapper.toMapList(
                        new String[] { "content", "nickname", "createTime", "headPic", "officialFlag", "baseContent", "baseNickname" },
                        new String[] { "comment", "nickname", "createTime", "headPic", "officialFlag", "baseContent", "baseNickname" },
                        JsonHelper.getJsonArray(data, "commentInfo")));
            }
        } catch (Exception e) {
        }
        // An exception inside the try leaves whatever was set before it and still ends here, so
        // "data" is dropped either way.
        map.remove("data");
        return map;
    }
}

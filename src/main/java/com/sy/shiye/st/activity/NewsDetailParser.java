/*
 * Turns the raw news detail reply into the map NewsDetailCallback reads, setting several activity
 * fields along the way. It reads title, url (kept as newsKey), created_time and source from
 * data.newsInfo[0].response_content. It builds shareUrl and pageTitle from the title and the
 * joined summary, and parses the raw field into contentArray. data.commentInfo becomes list_data1.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsDetailParser implements com.sy.shiye.st.util.MapTransformer {
    final NewsDetailActivity activity;

    NewsDetailParser(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final HashMap transform(final HashMap hashMap) {
        try {
            final JSONObject jsonObject = (JSONObject) hashMap.get("data");
            if (jsonObject != null) {
                final JSONArray jsonArray = JsonHelper.getJsonArray(jsonObject, "newsInfo");
                final JSONObject jsonObject1 = JsonHelper.getJsonObject(
                        JsonHelper.getJsonObjectAt(jsonArray, 0), "response_content");
                try {
                    final String s = JsonHelper.getStringOrEmpty(jsonObject1, "title");
                    activity.newsKey = JsonHelper.getStringOrEmpty(jsonObject1, "url");
                    hashMap.put("created_time",
                            JsonHelper.getStringOrEmpty(jsonObject1, "created_time"));
                    hashMap.put("title", s);
                    hashMap.put("source", JsonHelper.getStringOrEmpty(jsonObject1, "source"));
                    // Example: newsId 12, title "A" and summary ["x","y"] end up as "6@12@A@xy"
                    // once the joined summary is appended below.
                    activity.shareUrl = "6" + "@" + activity.newsId + "@" + s + "@";
                    final JSONArray jsonArray1 = JsonHelper.getJsonArray(jsonObject1, "summary");
                    final StringBuffer stringBuffer = new StringBuffer();
                    if (jsonArray1 != null && jsonArray1.length() > 0) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            stringBuffer.append(jsonArray1.getString(i));
                        }

                    }
                    activity.shareUrl = (new StringBuilder(String.valueOf(activity.shareUrl)))
                            .append(stringBuffer.toString()).toString();
                    // pageTitle is title@summary@link, with the summary cut to its first 50
                    // characters, so a 120-character summary keeps characters 0 to 49. The link is
                    // wxShareUtilsPath with ver, pt=2, typeFlag=1 and newsId parameters.
                    activity.pageTitle = (new StringBuilder(String.valueOf(s)))
                            .append("@")
                            .append(stringBuffer.toString().length() <= 50 ? stringBuffer.toString() : stringBuffer
                                    .toString().substring(0, 50)).append("@")
                            .append(UrlConstants.wxShareUtilsPath).append("?ver=")
                            .append(CommonUtils.getVersionName(activity.getApplicationContext()))
                            .append("&pt=2&typeFlag=1").append("&newsId=")
                            .append(activity.newsId).toString();
                } catch (Exception exception) {
                    // A failure here leaves the header entries out of the map, but the body and
                    // comments are still parsed below.
                    exception.printStackTrace();
                }
                try {
                    // A raw value that is not JSON array text falls back to an empty array, which
                    // FontSizeChangeListener treats as nothing to re-render.
                    activity.contentArray = new JSONArray(JsonHelper.getStringOrEmpty(jsonObject1,
                            "raw"));
                } catch (Exception exception) {
                    activity.contentArray = new JSONArray();
                }
                // The two name arrays pair up by position and differ only in the first entry,
                // content versus comment.
                hashMap.put("list_data1", JsonListMapper.toMapList(new String[]{"content",
                                "nickname", "createTime", "headPic", "officialFlag", "baseContent", "baseNickname",},
                        new String[]{
                                "comment", "nickname", "createTime", "headPic", "officialFlag",
                                "baseContent", "baseNickname",}, JsonHelper.getJsonArray(jsonObject,
                                "commentInfo")));
            }
        } catch (Exception exception1) {
        }
        // Reached even after the outer catch swallows an error, so the data entry is dropped in
        // every case that returns.
        hashMap.remove("data");
        return hashMap;
    }
}

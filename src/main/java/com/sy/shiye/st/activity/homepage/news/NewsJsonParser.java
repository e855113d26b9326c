/*
 * Turns the raw detail reply into the flat map that NewsDetailCallback reads. It walks
 * data.newsInfo[0].response_content to get the title, source, publish time, url and raw text
 * array. It also maps data.commentInfo into a list of maps under list_data1. Along the way it
 * writes newsUrl, shareContent, shareText and contentArray onto the activity, and the share and
 * link listeners read them later.
 */
package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻JSON解析
 */
final class NewsJsonParser implements com.sy.shiye.st.util.MapTransformer {

    final AShareIndexNewsDetailActivity activity;

    NewsJsonParser(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Flattens "data" into title, src, publish_time and list_data1. Also fills newsUrl,
     * shareContent, shareText and contentArray on the activity. "data" is removed in every case.
     */
    @Override
    public final HashMap transform(HashMap resultMap) {
        try {
            JSONObject dataObject = (JSONObject) resultMap.get("data");
            if (dataObject != null) {
                JSONArray jsonArray = JsonHelper.getJsonArray(dataObject, "newsInfo");
                // Only the first newsInfo entry is used.
                JSONObject newsInfoObj = JsonHelper.getJsonObjectAt(jsonArray, 0);
                JSONObject responseContent = JsonHelper.getJsonObject(newsInfoObj, "response_content");
                try {
                    String title = JsonHelper.getStringOrEmpty(responseContent, "title");
                    activity.newsUrl = JsonHelper.getStringOrEmpty(responseContent, "url");

                    resultMap.put("title", title);
                    resultMap.put("src", JsonHelper.getStringOrEmpty(responseContent, "src"));
                    resultMap.put("publish_time", JsonHelper.getStringOrEmpty(responseContent, "publish_time"));
                    activity.shareContent = "14@" + activity.newsId + "@" + title + "@";

                    // raw holds a JSON array string of text pieces, which are joined with no
                    // separator. If raw does not parse, shareContent keeps only its
                    // 14@newsId@title@ prefix, and this call leaves shareText unset.
                    JSONArray rawJsonArray = new JSONArray(JsonHelper.getStringOrEmpty(responseContent, "raw"));
                    StringBuffer bufferTest = new StringBuffer();
                    for (int i = 0; i < rawJsonArray.length(); i++) {
                        bufferTest.append(rawJsonArray.getString(i));
                    }
                    // Appends at most 140 characters of the joined text. For example, with 300
                    // characters only the first 140 go in; with 90 characters all 90 do.
                    activity.shareContent += (bufferTest.toString().length() > 140 ? bufferTest.toString().substring(0, 140) : bufferTest.toString());
                    // shareText has the form title@excerpt@link. The excerpt is up to 50
                    // characters, and the link carries the app version name and newsId as query
                    // parameters.
                    activity.shareText = title + "@" + (bufferTest.toString().length() > 50 ? bufferTest.toString().substring(0, 50) : bufferTest.toString()) + "@" + UrlConstants.wxShareUtilsPath + "?ver=" + CommonUtils.getVersionName(activity.getApplicationContext()) + "&pt=2&typeFlag=4&newsId=" + activity.newsId;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // raw is parsed again for contentArray, so this step succeeds or fails on its own.
                    activity.contentArray = new JSONArray(JsonHelper.getStringOrEmpty(responseContent, "raw"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray commentJsonArray = JsonHelper.getJsonArray(dataObject, "commentInfo");
                // The two key arrays differ only in their first entry, content versus comment.
                List jsonList = JsonListMapper.toMapList(
                    new String[]{"content", "nickname", "createTime", "headPic", "officialFlag", "baseContent", "baseNickname"},
                    new String[]{"comment", "nickname", "createTime", "headPic", "officialFlag", "baseContent", "baseNickname"},
                    commentJsonArray);
                resultMap.put("list_data1", jsonList);
            }
        } catch (Exception e) {
        }
        // This runs even after a failure, so the caller always receives the map without data, even
        // when it is only partly filled.
        resultMap.remove("data");
        return resultMap;
    }
}

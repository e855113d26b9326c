/*
 * Turns the detail JSON in "data" into map entries and activity fields. While commentSent is
 * false, it reads the first newsInfo entry's response_content and parses its "raw" string into the
 * paragraphs array. It copies title, researcher, organization and created_time into the map. It
 * also builds the newsTitle, newsSubtitle and newsSource strings. On every call it maps
 * "commentInfo" into "list_data1". Exceptions are swallowed and "data" is always removed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 报告详情页面加载数据解析
 */
final class StudyReportDetailParser implements MapTransformer
{
    final StudyReportDetailActivity activity;

    StudyReportDetailParser(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public HashMap transform(HashMap map)
    {
        try
        {
            final JSONObject json = (JSONObject) map.get("data");

            if (json != null)
            {
                if (!activity.commentSent)
                {
                    final JSONObject object = JsonHelper.getJsonObject(
                            JsonHelper.getJsonObjectAt(JsonHelper.getJsonArray(json, "newsInfo"), 0), "response_content");

                    // "raw" holds a JSON array encoded as a string, so it is parsed a second time
                    // here.
                    activity.paragraphs = new JSONArray(JsonHelper.getStringOrEmpty(object, "raw"));

                    final String title = JsonHelper.getStringOrEmpty(object, "title");
                    map.put("title", title);

                    map.put("researcher", JsonHelper.getStringOrEmpty(object, "researcher"));
                    map.put("organization", JsonHelper.getStringOrEmpty(object, "organization"));
                    map.put("created_time", JsonHelper.getStringOrEmpty(object, "created_time"));

                    activity.newsTitle = JsonHelper.getStringOrEmpty(object, "url");
                    // For example, newsId 57, title T and url U give "11@57@T@U".
                    activity.newsSubtitle = "11@" + activity.newsId + "@" + title + "@" + activity.newsTitle;

                    // getString(0) throws when paragraphs is empty. That skips everything after
                    // it, including list_data1.
                    activity.newsSource = title + "@" + activity.paragraphs.getString(0) + "@" + UrlConstants.wxShareUtilsPath +
                            "?ver=" + CommonUtils.getVersionName(activity.getApplicationContext()) +
                            "&pt=" + "2" + "&typeFlag=" + "3" + "&newsId=" + activity.newsId;
                }

                // The two arrays pair JSON names with map keys by position. Only "comment" is
                // renamed, to "content".
                map.put("list_data1", JsonListMapper.toMapList(
                        new String[]{"content", "nickname", "createTime", "headPic", "officialFlag", "baseContent", "baseNickname"},
                        new String[]{"comment", "nickname", "createTime", "headPic", "officialFlag", "baseContent", "baseNickname"},
                        JsonHelper.getJsonArray(json, "commentInfo")));
            }
        }
        catch (Exception ignored)
        {
        }

        map.remove("data");

        return map;
    }
}

/*
 * Parses a gzip-compressed content detail for SpecialDetailActivity. Display fields and comments
 * go into the map, while the HTML address, content array and share strings are written straight
 * onto the activity. Only element 0 of "columnInfo" is read. A failure partway stops the remaining
 * assignments but keeps those already made, and "data" is removed on every path.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.ZipFileUtils;

final class DetailDataParser implements MapTransformer {
    final SpecialDetailActivity activity;

    DetailDataParser(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap item) {
        // This is null when decompression or parsing throws, and then the map only loses "data".
        JSONObject detailJson = null;
        try {
            detailJson = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) item.get("data"), "data")));
        } catch (Exception ignored) {
        }
        if (detailJson != null) {
            try {
                JSONArray columnArray = JsonHelper.getJsonArray(detailJson, "columnInfo");
                String title = JsonHelper.getStringAt(columnArray, "title", 0);
                String summary = JsonHelper.getStringAt(columnArray, "summary", 0);
                item.put("title", title);
                item.put("summary", summary);
                item.put("author", JsonHelper.getStringAt(columnArray, "author", 0));
                item.put("createTime", JsonHelper.getStringAt(columnArray, "createTime", 0));
                // Despite the field name, this holds the entry's "htmlUrl" value.
                activity.commentText = JsonHelper.getStringAt(columnArray, "htmlUrl", 0);
                activity.contentArray = JsonHelper.getJsonArray(JsonHelper.getJsonObjectAt(columnArray, 0), "contentList");
                // This builds four '@'-separated parts: the literal "12", contentId, title and
                // summary, for example "12@88@Title@Sum". ShareDialogClickListener uses it only
                // when it is non-empty.
                activity.pageTitle = "12" + '@' + activity.contentId + '@' + title + '@' + summary;
                // Joins title, summary and a link with '@'. The link is built from
                // wxShareUtilsPath, the app version name, fixed pt and typeFlag values, and
                // contentId as newsId.
                activity.shareUrl = title + '@' + summary + '@'
                        + UrlConstants.wxShareUtilsPath
                        + "?ver=" + CommonUtils.getVersionName(activity.getApplicationContext())
                        + "&pt=2&typeFlag=6&newsId=" + activity.contentId;

                // commentList is held as a JSON string inside the entry, so it is parsed into a
                // JSONArray before mapping.
                List commentList = JsonListMapper.toMapList(
                        new String[]{"comment", "createTime", "nickname", "headPic",
                                "officialFlag", "baseContent", "baseNickname"},
                        new String[]{"comment", "createTime", "nickname", "headPic",
                                "officialFlag", "baseContent", "baseNickname"},
                        new JSONArray(JsonHelper.getStringAt(columnArray, "commentList", 0)));
                item.put("list_data1", commentList);
            } catch (Exception ignored) {
            }
        }
        item.remove("data");
        return item;
    }
}

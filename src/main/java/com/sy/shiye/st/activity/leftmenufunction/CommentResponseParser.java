/*
 * Converts the raw detail response into flat map entries for CommentLoadCallback. From the first
 * sysMessageInfo entry it copies message, nickname, headPic and createTime as strings and stores
 * that entry's contentList on the activity; from commentInfo it builds list_data1. The raw data
 * entry is removed before the map is returned, whether or not parsing succeeded.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class CommentResponseParser implements MapTransformer {
    CommentResponseParser(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public HashMap transform(HashMap hashMap) {
        try {
            JSONObject jsonObject, sysMessage;
            JSONArray jsonArray, commentInfo;
            jsonObject = (JSONObject) hashMap.get("data");
            if (null != jsonObject) {
                jsonArray = JsonHelper.getJsonArray(jsonObject, "sysMessageInfo");
                sysMessage = JsonHelper.getJsonObjectAt(jsonArray, 0);
                // A missing or empty first entry leaves the header keys absent and contentArray
                // unchanged, but the comment list is still built.
                if (null != sysMessage && (0 != sysMessage.length())) {
                    hashMap.put("message", JsonHelper.getStringOrEmpty(sysMessage, "message"));
                    hashMap.put("nickname", JsonHelper.getStringOrEmpty(sysMessage, "nickname"));
                    hashMap.put("headPic", JsonHelper.getStringOrEmpty(sysMessage, "headPic"));
                    hashMap.put("createTime", JsonHelper.getStringOrEmpty(sysMessage, "createTime"));
                    activity.contentArray = JsonHelper.getJsonArray(sysMessage, "contentList");
                }
                // 评论列表
                commentInfo = JsonHelper.getJsonArray(jsonObject, "commentInfo");
                // The two key arrays are matched by position, so comment pairs with content while
                // the other names pair with themselves; keep both arrays in the same order.
                hashMap.put(
                        "list_data1",
                        JsonListMapper.toMapList(new String[]{"content",
                                        "nickname", "createTime", "headPic",
                                        "officialFlag", "baseContent", "baseNickname" },
                                new String[]{"comment", "nickname",
                                        "createTime", "headPic",
                                        "officialFlag", "baseContent", "baseNickname" },
                                commentInfo));
            }
        } catch (Exception e) {

        }
        // A parse exception is swallowed, so a bad response yields a map holding only the keys
        // added before the failure.
        hashMap.remove("data");
        return hashMap;
    }
}

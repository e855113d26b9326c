/*
 * Converts a message-list response: the myMessageList array under data is mapped into list_data1,
 * one map per message with nineteen fields of the same names, and data is then removed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/** 响应转换 */
final class MyNewsResponseParser implements MapTransformer {

    final MyNewsActivity activity;

    MyNewsResponseParser(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap transform(HashMap result) {
        try {
            JSONObject data = (JSONObject) result.get("data");
            if (data != null) {
                // The readFlag and deleteFlag copied here are the per-item fields that
                // MyNewsHandler and MyNewsEditClickListener later overwrite in place.
                result.put("list_data1", JsonListMapper.toMapList(new String[]{"cuserId", "messageId", "createTime", "headPic", "nickname", "comment", "title", "readFlag", "content", "moduleFlag", "contentId", "picList", "deleteFlag", "officialFlag", "contentFlag", "closeFlag", "baseNickname", "baseComment", "baseContent"}, new String[]{"cuserId", "messageId", "createTime", "headPic", "nickname", "comment", "title", "readFlag", "content", "moduleFlag", "contentId", "picList", "deleteFlag", "officialFlag", "contentFlag", "closeFlag", "baseNickname", "baseComment", "baseContent"}, JsonHelper.getJsonArray(data, "myMessageList")));
            }
        } catch (Exception e) {
        }
        // This runs outside the try, so an absent data or a mapping exception still yields a map
        // without data or list_data1.
        result.remove("data");
        return result;
    }
}

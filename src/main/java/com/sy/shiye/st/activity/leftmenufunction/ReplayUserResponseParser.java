/*
 * Converts the raw reply for the user list: the atUserList array inside "data" becomes a list of
 * maps under list_data1 with nickname, userId, headPic and officialFlag, and the raw JSON entry is
 * then dropped before the map is returned.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class ReplayUserResponseParser implements MapTransformer {
    final ReplayUserListActivity activity;

    ReplayUserResponseParser(ReplayUserListActivity replayUserListActivity) {
        this.activity = replayUserListActivity;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        try {
            JSONObject data = (JSONObject) hashMap.get("data");
            if (data != null) {
                // Both name arrays are the same, so the source and target keys match.
                hashMap.put("list_data1", JsonListMapper.toMapList(new String[]{"nickname", "userId", "headPic", "officialFlag"}, new String[]{"nickname", "userId", "headPic", "officialFlag"}, JsonHelper.getJsonArray(data, "atUserList")));
            }
        } catch (Exception e) {
        }
        // This runs after the try, so "data" is removed even when parsing fails; list_data1 is
        // then simply absent.
        hashMap.remove("data");
        return hashMap;
    }
}

/*
 * Handles a NewViewActivity list response for one load, with showRefresh recording whether that
 * load was a refresh.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class NewViewListCallback implements MapHandler {
    final NewViewActivity activity;
    private final boolean showRefresh;

    NewViewListCallback(NewViewActivity activity, boolean showRefresh) {
        this.activity = activity;
        this.showRefresh = showRefresh;
    }

    @Override
    public final void handle(HashMap result) {
        // Any errorcode other than "444" is treated as a failed load: both list spinners stop and
        // no data changes.
        if (!"444".equals(result.get("errorcode"))) {
            // Example: load-more moved pageNum from 2 to 3 and failed, so it drops back to 2 and
            // the next load-more asks for page 3 again. Page 1 is never decremented.
            if (!showRefresh && activity.pageNum > 1) activity.pageNum--;
            activity.listView.completeRefresh();
            activity.listView.completeLoad();
            return;
        }
        // If parsing throws, list stays null and is still handed to the activity.
        List list = null;
        try {
            // Each item is converted from data.list into a map with these ten fields.
            String[] keys = new String[] { "contentId", "userId", "nickname", "headPic", "content", "createTime",
                    "goodFlag", "goodTotal", "commentCount", "readFlag" };
            list = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray((JSONObject) result.get("data"), "list"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-refresh load past page 1 appends. A refresh or page 1 replaces the whole
        // list.
        if (!showRefresh && activity.pageNum > 1) {
            activity.appendData(list);
        } else {
            activity.refreshData(list);
        }
    }
}

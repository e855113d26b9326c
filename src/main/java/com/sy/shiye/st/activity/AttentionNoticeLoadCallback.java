/*
 * Handles the notice list response. When errorcode is "444", it parses response_content into maps
 * of five keys, stores the cookie on the activity and hands the list to the activity. Otherwise it
 * just stops the list's refresh and load-more indicators.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import org.json.JSONObject;

final class AttentionNoticeLoadCallback implements MapHandler {
    final AttentionCpNoticeActivity activity;
    private final boolean isRefresh;

    AttentionNoticeLoadCallback(AttentionCpNoticeActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if (!"444".equals((String) hashmap.get("errorcode"))) {
            activity.listView.completeRefresh();
            activity.listView.completeLoad();
            return;
        }
        // list stays null if parsing throws, and that null is still passed on below.
        List list = null;
        try {
            String[] keys = {"stock_code", "stock_name", "title", "url", "ggsj"};
            JSONObject content = JsonHelper.getJsonObject((JSONObject) hashmap.get("data"), "response_content");
            // Stored on the activity for later requests; AttentionNoticeRefreshListener clears it
            // before a refresh.
            activity.cookie = JsonHelper.getStringOrEmpty(content, "cookie");
            list = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(content, "gg_list"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A refresh replaces the items. showType "2", set by the load-more listener, appends them.
        // Any other case binds a new adapter.
        if (isRefresh)
            AttentionCpNoticeActivity.refreshItems(activity, list);
        else if ("2".equals(activity.showType))
            AttentionCpNoticeActivity.appendItems(activity, list);
        else
            activity.bindAdapter(list);
    }
}

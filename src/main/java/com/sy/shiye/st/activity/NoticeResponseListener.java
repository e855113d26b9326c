/*
 * Parses a notice list response and routes it. An error stops the list's refresh and load
 * indicators. A "444" result stores the response cookie in helpInfo and maps each "gg_list" item
 * to stock_code, stock_name, title, url and ggsj before passing the list on.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import org.json.JSONObject;

final class NoticeResponseListener implements MapHandler {
    final NoticeActivity activity;
    private final boolean isRefresh;

    NoticeResponseListener(NoticeActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashmap) {
        // Any errorcode other than "444" ends both the refresh and the load-more state, so the
        // list does not stay busy.
        if (!"444".equals((String) hashmap.get("errorcode"))) {
            activity.listView.completeRefresh();
            activity.listView.completeLoad();
            return;
        }
        List list = null;
        try {
            String[] keys = {"stock_code", "stock_name", "title", "url", "ggsj"};
            JSONObject content = JsonHelper.getJsonObject((JSONObject) hashmap.get("data"), "response_content");
            activity.helpInfo = JsonHelper.getStringOrEmpty(content, "cookie");
            list = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(content, "gg_list"));
        } catch (Exception e) {
        }
        // A parse failure is swallowed and leaves list null, which is still passed on. A refresh
        // goes to onRefreshResult, showType "2" goes to onLoadMoreResult, and anything else
        // replaces the list through setListData.
        if (isRefresh)
            NoticeActivity.onRefreshResult(activity, list);
        else if ("2".equals(activity.showType))
            NoticeActivity.onLoadMoreResult(activity, list);
        else
            activity.setListData(list);
    }
}

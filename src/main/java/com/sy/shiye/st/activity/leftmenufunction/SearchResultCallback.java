/*
 * Handles HostSearchActivity's search responses.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class SearchResultCallback implements MapHandler {
    final HostSearchActivity activity;
    private final String host;
    private final boolean isRefresh;

    SearchResultCallback(HostSearchActivity activity, String host, boolean isRefresh) {
        this.activity = activity;
        this.host = host;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap result) {
        // Any errorcode other than "444" is a failed load: both list spinners stop and the data is
        // left alone.
        if (!"444".equals(result.get("errorcode"))) {
            // A failed load-more past page 1 gives back its page. Example: pageNum 3 returns to 2,
            // so the next scroll asks for page 3 again.
            if (!isRefresh && activity.pageNum > 1) activity.pageNum--;
            activity.listView.completeRefresh();
            activity.listView.completeLoad();
            return;
        }
        // If mapping throws, list stays null and is still passed on.
        List list = null;
        try {
            // Each entry of data.list becomes a map with topicId, mainTitle and topicPic.
            list = JsonListMapper.toMapList(new String[] { "topicId", "mainTitle", "topicPic" },
                    new String[] { "topicId", "mainTitle", "topicPic" },
                    JsonHelper.getJsonArray((JSONObject) result.get("data"), "list"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the isRefresh flag chooses between replacing and appending; pageNum is not checked
        // here.
        if (isRefresh) {
            HostSearchActivity.refreshList(activity, list);
        } else {
            HostSearchActivity.appendList(activity, list);
        }
    }
}

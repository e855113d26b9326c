/*
 * Applies a parsed user-list reply to ReplayUserListActivity. On errorcode "444", list_data1
 * either replaces the current items or is shown for the first time, chosen by the isRefresh flag
 * fixed at construction; any other code only stops the refresh spinner.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ReplayUserResultHandler implements MapHandler {
    final ReplayUserListActivity activity;
    private final boolean isRefresh;

    ReplayUserResultHandler(ReplayUserListActivity replayUserListActivity, boolean isRefresh) {
        this.activity = replayUserListActivity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            List list_data1 = (List) hashMap.get("list_data1");
            if (this.isRefresh) {
                ReplayUserListActivity.refreshItems(this.activity, list_data1);
            } else {
                this.activity.showItems(list_data1);
            }
        } else {
            this.activity.refreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Applies a parsed table reply, keyed topName and list_data2 to list_data4, to RZRQMoreActivity.
 * On errorcode "444" it first sets the title bar and spinner state from list_data3, then, when
 * topName is non-empty, fills tabTitle and refreshes, appends or first builds the tabs. Any other
 * code stops both spinners and shows the title bar with a different back image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class RzrqListResultHandler implements MapHandler {
    final RZRQMoreActivity activity;
    private final boolean isRefresh;

    RzrqListResultHandler(RZRQMoreActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            List list_data3 = (List) hashMap.get("list_data3");
            // A non-null list_data3 hides the title bar, unless it is empty, in which case the bar
            // is shown again.
            if (list_data3 != null) {
                this.activity.titleBar.setVisibility(View.GONE);
                if (list_data3.size() == 0) {
                    this.activity.titleBar.setVisibility(View.VISIBLE);
                    this.activity.backButton.setImageResource(2130838572);
                }
            } else if ("2".equals(this.activity.showType)) {
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.refreshLayout.setLoading(false);
                this.activity.refreshLayout.isCanLoad(0);
            } else {
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.titleBar.setVisibility(View.VISIBLE);
                this.activity.backButton.setImageResource(2130838572);
            }
            ArrayList topNames = (ArrayList) hashMap.get("topName");
            if (topNames != null && topNames.size() != 0) {
                Iterator it = topNames.iterator();
                // Each name overwrites the last, so tabTitle ends up showing the final entry;
                // RzrqResponseParser adds at most one.
                while (it.hasNext()) {
                    this.activity.tabTitle.setText((String) it.next());
                }
                // A refresh replaces all three lists, showType "2" appends only the rows and first
                // names, and otherwise the tabs are built from scratch.
                if (this.isRefresh) {
                    RZRQMoreActivity.refreshItems(this.activity, (List) hashMap.get("list_data2"), (List) hashMap.get("list_data3"), (List) hashMap.get("list_data4"));
                } else if ("2".equals(this.activity.showType)) {
                    hashMap.get("list_data2");
                    RZRQMoreActivity.appendItems(this.activity, (List) hashMap.get("list_data3"), (List) hashMap.get("list_data4"));
                } else {
                    this.activity.showTabs((List) hashMap.get("list_data2"), (List) hashMap.get("list_data3"), (List) hashMap.get("list_data4"));
                }
            }
        } else {
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.refreshLayout.setLoading(false);
            this.activity.titleBar.setVisibility(View.VISIBLE);
            this.activity.backButton.setImageResource(2130838573);
        }
    }
}

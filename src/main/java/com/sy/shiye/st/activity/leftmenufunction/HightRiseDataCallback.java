/*
 * Applies a parsed response to HightRiseActivity's screen. A success code with a non-empty
 * "list_data1" hides the header layout and reactivates the refresher if one exists. It then passes
 * the list to refreshList, updateList or bindAdapter, according to the flags fixed at
 * construction. An empty or absent list, or a failed response, stops the swipe-refresh spinner and
 * shows the header, with a different sort button image for each of the two cases.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class HightRiseDataCallback implements MapHandler {
    final HightRiseActivity activity;
    /**
     * refreshing is checked before loadingMore, so if both are true the list goes to refreshList;
     * if neither is set, it goes to bindAdapter.
     */
    private final boolean refreshing;
    private final boolean loadingMore;

    HightRiseDataCallback(final HightRiseActivity activity,
                         final boolean refreshing,
                         final boolean loadingMore) {
        this.activity = activity;
        this.refreshing = refreshing;
        this.loadingMore = loadingMore;
    }

    @Override
    public final void handle(final HashMap hashMap) {
        // "444" marks a successful response
        if ("444".equals(hashMap.get("errorcode"))) {
            final List<Object> list = (List<Object>) hashMap.get("list_data1");
            if (list != null && list.size() != 0) {
                this.activity.headerLayout.setVisibility(View.GONE);
                if (this.activity.refresher != null) {
                    this.activity.refresher.setActive(true);
                }
                if (this.refreshing) {
                    HightRiseActivity.refreshList(this.activity, list);
                } else if (this.loadingMore) {
                    HightRiseActivity.updateList(this.activity, list);
                } else {
                    this.activity.bindAdapter(list);
                }
            } else {
                // This branch is reached when the success code arrives but the parser left no
                // rows, for example after swallowing a parse error.
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.headerLayout.setVisibility(View.VISIBLE);
                this.activity.sortButton.setImageResource(2130838572);
            }
        } else {
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            this.activity.sortButton.setImageResource(2130838573);
        }
    }
}

/*
 * Applies a parsed response to HighZDFActivity's screen. On the success code it hides the header
 * layout and reactivates the refresher if one exists. It then passes "list_data1" to refreshList,
 * updateList or bindAdapter, according to the flags given at construction. On any other code it
 * stops the swipe-refresh spinner, shows the header and sets the sort button's image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class HighZDFDataCallback implements MapHandler {
    final HighZDFActivity activity;
    private final boolean refreshing;
    private final boolean loadingMore;

    HighZDFDataCallback(final HighZDFActivity activity,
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
            this.activity.headerLayout.setVisibility(View.GONE);
            if (this.activity.refresher != null) {
                this.activity.refresher.setActive(true);
            }
            // The list is passed on as stored, with no size check, so an empty or absent
            // "list_data1" still reaches one of the three methods.
            if (this.refreshing) {
                HighZDFActivity.refreshList(this.activity, (List<Object>) hashMap.get("list_data1"));
            } else if (this.loadingMore) {
                HighZDFActivity.updateList(this.activity, (List<Object>) hashMap.get("list_data1"));
            } else {
                this.activity.bindAdapter((List<Object>) hashMap.get("list_data1"));
            }
        } else {
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            this.activity.sortButton.setImageResource(2130838573);
        }
    }
}

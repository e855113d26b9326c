/*
 * Applies a parsed response to HighPriceActivity's screen. A success code with a non-empty
 * "list_data1" hides the bottom layout and reactivates the refresh timer if one exists. It then
 * passes the list to refreshList, sortList or showList, depending on the two flags fixed at
 * construction. Any other outcome stops the swipe-refresh spinner and shows the bottom button,
 * with one image for an empty list and another for a failed response.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class HighPriceDataCallback implements MapHandler {
    final HighPriceActivity activity;
    /**
     * These flags are set per request. refreshing is checked first, so if both are true the list
     * goes to refreshList; if neither is set, it goes to showList.
     */
    private final boolean refreshing;
    private final boolean loadingMore;

    HighPriceDataCallback(final HighPriceActivity activity,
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
                this.activity.bottomLayout.setVisibility(View.GONE);
                if (this.activity.refreshTimer != null) {
                    this.activity.refreshTimer.setActive(true);
                }
                if (this.refreshing) {
                    HighPriceActivity.refreshList(this.activity, list);
                } else if (this.loadingMore) {
                    HighPriceActivity.sortList(this.activity, list);
                } else {
                    this.activity.showList(list);
                }
            } else {
                // An absent list, such as one the parser could not build, is handled here like an
                // empty one.
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.bottomLayout.setVisibility(View.VISIBLE);
                this.activity.bottomButton.setVisibility(View.VISIBLE);
                this.activity.bottomButton.setImageResource(2130838572);
            }
        } else {
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.bottomLayout.setVisibility(View.VISIBLE);
            this.activity.bottomButton.setVisibility(View.VISIBLE);
            this.activity.bottomButton.setImageResource(2130838573);
        }
    }
}

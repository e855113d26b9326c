/*
 * Receives the parsed response for TurnoverRateActivity's list request, with its mode flags fixed
 * at construction. On errorcode "444" with rows in list_data1, it hides filterLayout, reactivates
 * refreshTimer and hands the list to refreshList, sortList or showList. An empty list, or any
 * other errorcode, stops the spinner and shows filterLayout with one of two filterButton images.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class TurnoverRateDataCallback implements MapHandler {
    /**
     * isRefresh is checked before isLoadMore, so if both are true the list goes to refreshList.
     */
    private final boolean isRefresh;
    private final boolean isLoadMore;
    final TurnoverRateActivity activity;

    TurnoverRateDataCallback(TurnoverRateActivity turnoverActivity, boolean isRefresh, boolean isLoadMore) {
        this.activity = turnoverActivity;
        this.isRefresh = isRefresh;
        this.isLoadMore = isLoadMore;
    }

    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            List list = (List) hashMap.get("list_data1");
            // A null or empty list shows filterLayout and stops the refresh spinner.
            if (list == null || list.size() == 0) {
                this.activity.refreshLayout.setRefreshing(false);
                this.activity.filterLayout.setVisibility(View.VISIBLE);
                this.activity.filterButton.setImageResource(2130838572);
            } else {
                this.activity.filterLayout.setVisibility(View.GONE);
                // refreshTimer can still be null at this point, so it is reactivated only when
                // present.
                if (this.activity.refreshTimer != null) {
                    this.activity.refreshTimer.setActive(true);
                }
                if (this.isRefresh) {
                    TurnoverRateActivity.refreshList(this.activity, list);
                } else if (this.isLoadMore) {
                    TurnoverRateActivity.sortList(this.activity, list);
                } else {
                    this.activity.showList(list);
                }
            }
        } else {
            // A missing errorcode also lands here, since "444".equals(null) is false.
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.filterLayout.setVisibility(View.VISIBLE);
            this.activity.filterButton.setImageResource(2130838573);
        }
    }
}

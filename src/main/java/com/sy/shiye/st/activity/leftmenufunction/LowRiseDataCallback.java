/*
 * Handles the parsed LowRise response that LowRiseResponseParser stores under list_data1 and
 * decides how LowRiseActivity receives it. A non-empty list hides the bottom bar, re-arms
 * refreshTimer and is routed by the two flags fixed at construction. An empty list or another
 * errorcode shows the bottom button instead, each case with its own image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/** 数据回调 */
final class LowRiseDataCallback implements MapHandler {

    final LowRiseActivity activity;
    /**
     * isRefresh is checked before isLoadMore, so with both true the list goes to refreshStocks;
     * with neither set it goes to bindStocks.
     */
    private final boolean isRefresh;
    private final boolean isLoadMore;

    LowRiseDataCallback(LowRiseActivity activity, boolean isRefresh, boolean isLoadMore) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void handle(HashMap result) {
        if ("444".equals((String) result.get("errorcode"))) {
            List list = (List) result.get("list_data1");
            if (list != null && list.size() != 0) {
                activity.bottomBar.setVisibility(View.GONE);
                if (activity.refreshTimer != null) activity.refreshTimer.setActive(true);
                if (isRefresh) LowRiseActivity.refreshStocks(activity, list);
                else if (isLoadMore) LowRiseActivity.sortStocks(activity, list);
                else activity.bindStocks(list);
            } else {
                // An empty or absent list stops the spinner and shows the bottom button
                // with the first image.
                activity.refreshLayout.setRefreshing(false);
                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.bottomButton.setVisibility(View.VISIBLE);
                activity.bottomButton.setImageResource(2130838572);
            }
        } else {
            // Any errorcode other than "444", including a missing one, lands here and gets a
            // different image from the empty-list case.
            activity.refreshLayout.setRefreshing(false);
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.bottomButton.setVisibility(View.VISIBLE);
            activity.bottomButton.setImageResource(2130838573);
        }
    }
}

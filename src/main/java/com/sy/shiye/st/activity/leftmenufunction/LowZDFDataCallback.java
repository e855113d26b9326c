/*
 * Routes the list_data1 produced by LowZDFResponseParser into LowZDFActivity according to the
 * refresh and load-more flags given at construction. A non-empty list hides the bottom bar,
 * re-arms refreshTimer and goes to refreshStocks, updateStocks or bindStocks. An empty list or
 * another errorcode stops the spinner and shows the bar with one of two images.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/** 数据回调 */
final class LowZDFDataCallback implements MapHandler {

    final LowZDFActivity activity;
    private final boolean isRefresh;
    private final boolean isLoadMore;

    LowZDFDataCallback(LowZDFActivity activity, boolean isRefresh, boolean isLoadMore) {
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
                if (isRefresh) LowZDFActivity.refreshStocks(activity, list);
                else if (isLoadMore) LowZDFActivity.updateStocks(activity, list);
                else activity.bindStocks(list);
            } else {
                // Only the bar's visibility changes here; bottomButton keeps whatever visibility
                // it already had.
                activity.bottomBar.setVisibility(View.VISIBLE);
                activity.bottomButton.setImageResource(2130838572);
                activity.refreshLayout.setRefreshing(false);
            }
        } else {
            // An errorcode other than "444" uses the second image.
            activity.refreshLayout.setRefreshing(false);
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.bottomButton.setImageResource(2130838573);
        }
    }
}

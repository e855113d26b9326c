/*
 * Applies a stock detail response to the screen. Rows appear only when errorcode is "444" and
 * titleList is non-empty. The number of titles selects the layout: below 4 uses the left tab and
 * leftMoneyTexts, while 4 or more uses the right tab and rightMoneyTexts. A refresh or a page
 * above 1 goes to the matching refresh or load-more helper. Only a first-page load fills the
 * header texts and switches tabs. Empty or failed responses stop the spinners, and on a plain
 * first-page load they also clear the list. Any exception is caught and printed.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class StockDetailDataCallback implements MapHandler {
    private final boolean isRefresh;
    private final boolean skipMarks;
    final BigDataStockDetailActivity activity;

    StockDetailDataCallback(BigDataStockDetailActivity activity, boolean isRefresh, boolean skipMarks) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.skipMarks = skipMarks;
    }

    @Override
    public final void handle(HashMap map) {
        try {
            if ("444".equals((String) map.get("errorcode"))) {
                List list = (List) map.get("titleList");
                // With no titles, a refresh or a later page only stops the spinners and turns off
                // loading. A plain first-page load also removes the adapter and the footer,
                // leaving an empty list.
                if (list == null || list.size() <= 0) {
                    if (activity.page != 1 || isRefresh) {
                        activity.refreshLayout.setLoading(false);
                        activity.refreshLayout.isCanLoad(0);
                        activity.refreshLayout.setRefreshing(false);
                        return;
                    }
                    activity.listView.setAdapter(null);
                    activity.refreshLayout.isCanLoad(0);
                    activity.refreshLayout.removeFooterView();
                    return;
                } else if (list.size() < 4) {
                    if (isRefresh) {
                        BigDataStockDetailActivity.onItem3Refreshed(activity, (List) map.get("list_data1"), (List) map.get("kyList"), (List) map.get("index"));
                    } else if (activity.page > 1) {
                        // Load-more passes only list_data1. kyList and index are used only when
                        // the list is built or refreshed.
                        BigDataStockDetailActivity.onItem3LoadedMore(activity, (List) map.get("list_data1"));
                    } else {
                        BigDataStockDetailActivity.applyItem3List(activity, (List) map.get("list_data1"), (List) map.get("kyList"), (List) map.get("index"));
                        activity.tabLayoutLeft.setVisibility(View.VISIBLE);
                        activity.tabLayoutRight.setVisibility(View.GONE);
                        // Header text i shows title i. When skipMarks is false, column i also gets
                        // the neutral arrow if its thirdItems flag is "1".
                        for (int i = 0; i < list.size(); i++) {
                            activity.leftMoneyTexts[i].setText((CharSequence) list.get(i));
                            if (!skipMarks && activity.thirdItems != null && activity.thirdItems.size() != 0 && "1".equals(activity.thirdItems.get(i))) {
                                activity.leftMoneyTexts[i].setCompoundDrawables(null, null, activity.arrowIcon, null);
                            }
                        }
                    }
                } else if (isRefresh) {
                    BigDataStockDetailActivity.onItem4Refreshed(activity, (List) map.get("list_data1"), (List) map.get("kyList"), (List) map.get("index"));
                } else if (activity.page > 1) {
                    BigDataStockDetailActivity.onItem4LoadedMore(activity, (List) map.get("list_data1"));
                } else {
                    activity.showItem4List((List) map.get("list_data1"), (List) map.get("kyList"), (List) map.get("index"));
                    // Only one header row is visible at a time. Showing the right row hides the
                    // left one, and the three-column branch does the reverse.
                    activity.tabLayoutRight.setVisibility(View.VISIBLE);
                    activity.tabLayoutLeft.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        activity.rightMoneyTexts[i].setText((CharSequence) list.get(i));
                        if (!skipMarks && activity.thirdItems != null && activity.thirdItems.size() != 0 && "1".equals(activity.thirdItems.get(i))) {
                            activity.rightMoneyTexts[i].setCompoundDrawables(null, null, activity.arrowIcon, null);
                        }
                    }
                }
            } else if (activity.page != 1 || isRefresh) {
                activity.refreshLayout.setLoading(false);
                activity.refreshLayout.isCanLoad(0);
                activity.refreshLayout.setRefreshing(false);
            } else {
                activity.listView.setAdapter(null);
                activity.refreshLayout.removeFooterView();
                activity.refreshLayout.isCanLoad(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

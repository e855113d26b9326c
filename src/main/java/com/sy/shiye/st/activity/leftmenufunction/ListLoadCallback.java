/*
 * Applies a loaded page of results to the list screen, using the refresh flag and the screen's
 * show type to choose whether to replace, append or fill tabs. A result code of "444" means
 * success. Any other code stops the refresh and load indicators and shows the no-network image in
 * the header.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ListLoadCallback implements MapHandler {
    final DZJYMoreActivity activity;
    private final boolean refresh;

    ListLoadCallback(DZJYMoreActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap result) {
        if ("444".equals(result.get("errorcode"))) {
            List firstTabs = (List) result.get("list_data3");

            // When list_data3 is present, the header ends up hidden unless that list is empty, in
            // which case it shows with the refresh image.
            if (firstTabs != null) {
                activity.headerLayout.setVisibility(View.GONE);

                if (firstTabs.size() == 0) {
                    activity.headerLayout.setVisibility(View.VISIBLE);
                    activity.moreButton.setImageResource(R.drawable.refresh);
                }
            }
            else if (!"2".equals(activity.showType)) {
                activity.headerLayout.setVisibility(View.VISIBLE);
                activity.moreButton.setImageResource(R.drawable.refresh);
            }
            else {
                activity.refreshLayout.setLoading(false);
                activity.refreshLayout.isCanLoad(0);
            }

            ArrayList topNameList = (ArrayList) result.get("topName");

            if (topNameList != null && topNameList.size() != 0) {
                // Each top name overwrites the tab text, so the tab ends up showing the last name
                // in the list.
                for (String topName: (ArrayList<String>) topNameList) {
                    activity.firstTabView.setText(topName);
                }

                // Data is applied only when topName is non-empty. A refresh replaces all three
                // lists, show type "2" appends list_data3 and list_data4, and anything else fills
                // the tabs from list_data2 through list_data4.
                if (refresh) {
                    DZJYMoreActivity.refreshData(activity,
                            (List) result.get("list_data2"),
                            (List) result.get("list_data3"),
                            (List) result.get("list_data4"));
                }
                else if ("2".equals(activity.showType)) {
                    result.get("list_data2");
                    DZJYMoreActivity.appendData(activity,
                            (List) result.get("list_data3"),
                            (List) result.get("list_data4"));

                }
                else {
                    activity.fillTabs((List) result.get("list_data2"),
                            (List) result.get("list_data3"),
                            (List) result.get("list_data4"));
                }
            }
        }
        else {
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.moreButton.setImageResource(R.drawable.no_network);
        }
    }
}

/*
 * Shows the economy detail result. On errorcode "444" it hides the empty view and passes the rows
 * with a title to showListData. Otherwise it shows the empty view and changes the refresh button's
 * image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class DataLoadedListener implements MapHandler {
    final ChinaEconomyDetailActivity activity;

    DataLoadedListener(ChinaEconomyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals(map.get("errorcode"))) {
            String moduleFlag = (String) map.get("moduleFlag");
            String typeFlag = (String) map.get("typeFlag");
            // The title is set only when both flags are non-empty. For example, "a" and "b" give
            // "a,b", while "a" with an empty or null typeFlag gives "".
            String title = CommonUtils.isEmpty(moduleFlag) || CommonUtils.isEmpty(typeFlag) ? "" : moduleFlag + "," + typeFlag;
            activity.emptyView.setVisibility(View.GONE);
            ChinaEconomyDetailActivity.showListData(activity, (List) map.get("list_data1"), title);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.refreshButton.setImageResource(2130838573);
        }
    }
}

/*
 * Receives the processed response map for the economy view and either hands the parsed list to the
 * view or shows the error state.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ChinaEconomyResponseCallback implements MapHandler {
    final AshareIndexChinaEconomyChartView chinaEconomyView;
    private final boolean refresh;

    ChinaEconomyResponseCallback(AshareIndexChinaEconomyChartView chinaEconomyChartView,
                                 boolean refresh) {
        this.chinaEconomyView = chinaEconomyChartView;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap map) {
        // Only errorcode "444" takes the data path; any other value, or no value at all, leads to
        // the error state below.
        if ("444".equals((String) map.get("errorcode"))) {
            String flags = (String) map.get("moduleFlag");
            String typeFlag = (String) map.get("typeFlag");
            if ((!CommonUtils.isEmpty(flags)) && (!CommonUtils.isEmpty(typeFlag))) {
                // For example, moduleFlag "A" and typeFlag "B" give "A,B"; if either one is empty
                // the result is "" rather than a partial value.
                flags = String.valueOf(flags) + ","
                        + typeFlag;
            } else {
                flags = "";
            }
            // The view is marked loaded on every "444" response, even when list_data1 is null.
            this.chinaEconomyView.progressLayout.setVisibility(View.GONE);
            this.chinaEconomyView.markLoaded();
            // refresh=true goes to refreshList and false goes to
            // bindAdapter. In both cases the list is null if parsing failed.
            if (this.refresh) {
                AshareIndexChinaEconomyChartView.refreshList(this.chinaEconomyView, (List) map.get("list_data1"), flags);
            } else {
                this.chinaEconomyView.bindAdapter((List) map.get("list_data1"), flags);
            }
        } else {
            // On failure the progress area stays visible with the xx_ico_yc image on the refresh
            // button, and the pull-to-refresh indicator is stopped.
            this.chinaEconomyView.progressLayout.setVisibility(View.VISIBLE);
            this.chinaEconomyView.refreshButton.setImageResource(R.drawable.xx_ico_yc);
            this.chinaEconomyView.swipeRefreshLayout.setRefreshing(false);
        }
    }
}

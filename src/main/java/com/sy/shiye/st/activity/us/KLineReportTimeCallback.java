/*
 * Shows the quote's trade time, then refreshes the change views and turns the quote refresher back
 * on.
 */
package com.sy.shiye.st.activity.us;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class KLineReportTimeCallback implements MapHandler {
    final USKLineFullScreenActivity activity;

    KLineReportTimeCallback(USKLineFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(HashMap map) {
        try {
            String reportTime = (String) map.get("reportTime");
            // keep only the HH:mm part of the trade time
            activity.timeView.setText(reportTime.substring(11,16));
            activity.updateChangeViews();
            if(activity.quoteRefresher!=null){
                activity.quoteRefresher.setActive(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Applies the map built by ObbsDetailDataParser to the detail screen, and only when errorcode is
 * "444". It sets the description text and fills two progress bars capped at 70 with percentage
 * strings. When dataSet has points, it also draws the chart and shows the right-hand layout.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ObbsDetailDataHandler implements MapHandler {
    private final VipPolicyObbsDetailActivity activity;

    ObbsDetailDataHandler(VipPolicyObbsDetailActivity vipPolicyObbsDetailActivity) {
        activity = vipPolicyObbsDetailActivity;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            activity.subtitleText.setText((String) map.get("strategy_desc"));
            activity.leftProgress.setMax(70.0F);
            // The bar takes the value as a string with the percent sign stripped; for example
            // "45.6%" becomes "45.6".
            activity.leftProgress.setProgress(((String) map.get("accuracy_acc")).replace("%", ""));
            activity.rightProgress.setMax(70.0F);
            activity.rightProgress.setProgress(((String) map.get("latest_1_month")).replace("%", ""));
            try {
                List list = (List) map.get("dataSet");
                if ((list != null) && (list.size() != 0)) {
                    // minvalue and maxvalue arrive from the parser as strings and are parsed here.
                    // A non-numeric value throws into the empty catch, which leaves rightLayout's
                    // visibility as it was.
                    activity.drawChart((List) map.get("dataSet"), (List) map.get("lables"), Double.parseDouble((String) map.get("minvalue")),
                            Double.parseDouble((String) map.get("maxvalue")), (Integer) map.get("total"));
                    activity.rightLayout.setVisibility(View.VISIBLE);

                } else {
                    // With no points there is no chart, so the right layout is hidden.
                    activity.rightLayout.setVisibility(View.GONE);
                }
                return;
            } catch (Exception e) {

            }
        }
    }
}

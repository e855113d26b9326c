/*
 * Draws the held BiasChartPanel's bias chart from a status map, but only when "errorcode" equals
 * "444"; any other map is ignored. After drawing, it sets the panel's title text from "source" and
 * marks the panel loaded.
 */
package com.sy.shiye.st.charview.company;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class CompanyDataCallback implements MapHandler {

    final BiasChartPanel chartFragment;

    CompanyDataCallback(BiasChartPanel fragment) {
        this.chartFragment = fragment;
    }

    @Override
    public final void handle(HashMap statusMap) {
        if ("444".equals((String) statusMap.get("errorcode"))) {
            try {
                BiasChartPanel.drawBiasChart(this.chartFragment, (List) statusMap.get("list_data1"), (ArrayList) statusMap
                        .get("list_data2"), (Double) statusMap.get("maxvalue1"), (Double) statusMap
                        .get("minvalue1"));
            } catch (Exception e) {
                // Any failure, such as a missing or mistyped entry, falls back to empty lists and
                // a 0-to-0 range, so the title and loaded state are still set.
                BiasChartPanel.drawBiasChart(this.chartFragment, new ArrayList(), new ArrayList(), Double.valueOf(0), Double
                        .valueOf(0));
            }
            this.chartFragment.titleView.setText((String) statusMap.get("source"));
            this.chartFragment.markLoaded();
        }
    }
}

/*
 * Draws the list_data1 points that ChartDataErrorCallback left in the map when the response code
 * is "444", then reactivates the chart's dataTicker if it has one. Any other code, or a missing
 * list, does nothing.
 */
package com.sy.shiye.st.charview.indicator;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * On errorcode "444" redraws the price line and lets the ticker run on.
 */
final class ChartDataSuccessCallback implements MapHandler {
    final USValuetionChart_PK chart;

    ChartDataSuccessCallback(USValuetionChart_PK chart) {
        this.chart = chart;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode")) && map.get("list_data1") != null) {
            try {
                chart.drawChart((List<DataPoint>) map.get("list_data1"));
                if (chart.dataTicker != null) {
                    chart.dataTicker.setActive(true);
                }
            } catch (Exception e) {
                // Drawing errors are only logged, and in that case the ticker is not reactivated.
                e.printStackTrace();
            }
        }
    }
}

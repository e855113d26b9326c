/*
 * Draws the panel's K-line, timeshare and volume boards from the map KlineParser2 filled, and acts
 * only when errorcode equals "444". An isData marker means the response had no day K-line, so the
 * MA labels show placeholders and each board is drawn from empty lists. Otherwise the parsed lists
 * are passed through, and markReady follows either branch.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the parsed K-line, MA and volume data on the panel, or empty boards
 * when the response carried no day K-line.
 */
final class MaResultCallback implements MapHandler {
    final IndicatorPanel chart;
    private final BaseActivity activity;

    MaResultCallback(IndicatorPanel chart, BaseActivity activity) {
        this.chart = chart;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map) {
        // Any other errorcode, or none at all, leaves the panel untouched and markReady uncalled.
        boolean equals = "444".equals((String) map.get("errorcode"));
        try {
            if (equals) {
                if (!CommonUtils.isEmpty((String) map.get("isData"))) {
                    chart.ma5Label.setText("MA5 --");
                    chart.ma10Label.setText("MA10 --");
                    chart.ma30Label.setText("MA30 --");
                    IndicatorPanel.drawKLineBoard(this.chart, this.activity,
                            new ArrayList(), new ArrayList());
                    IndicatorPanel.drawTimeshareBoard(this.chart, this.activity,
                            new ArrayList(), new ArrayList(), new ArrayList());
                    IndicatorPanel.drawVolumeBoard(this.chart, this.activity,
                            new ArrayList(), new ArrayList());
                } else {
                    // The same xLabels go to both the K-line and timeshare boards. The volume
                    // board takes the second label list, which dates only the end rows.
                    ArrayList xLabels = (ArrayList) map.get(
                            "list_data4");
                    List klines = (List) map.get("list_data5");
                    IndicatorPanel.drawKLineBoard(this.chart,
                            this.activity,
                            xLabels,
                            klines);
                    IndicatorPanel.drawTimeshareBoard(this.chart,
                            this.activity,
                            (List) map.get("list_data1"),
                            xLabels,
                            klines);
                    IndicatorPanel.drawVolumeBoard(this.chart,
                            this.activity,
                            (List) map.get("barDatas"),
                            (ArrayList) map.get("xTxtLabels2"));
                }
                // If any draw call throws, the catch skips markReady.
                chart.markReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Draws the k-line, trend board and volume charts from the map that KLineDataParser fills, then
 * marks the panel ready. When errorcode is "444" and the "isData" flag is absent, it unpacks the
 * series and shows the last day's MA5, MA10 and MA30 values in the three header labels. When the
 * flag is set, it draws all three charts from empty lists and shows "--". Any other errorcode
 * leaves the charts and markReady untouched.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class MaChartListener implements MapHandler {
    final StockChartPanel chartView;
    private final BaseActivity activity;

    MaChartListener(StockChartPanel chartView, BaseActivity activity) {
        this.chartView = chartView;
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        boolean success = "444".equals((String) result.get("errorcode"));
        try {
            if (success) {
                // "isData" is only set when the response carried no k-line data
                if (CommonUtils.isEmpty((String) result.get("isData"))) {
                    // When KLineDataParser could not decode the payload, it sets neither the
                    // series keys nor the flag, so these lookups return null.
                    List ma5Points = (List) result.get("list_data1");
                    List ma10Points = (List) result.get("list_data2");
                    List ma30Points = (List) result.get("list_data3");
                    ArrayList xLabels = (ArrayList) result.get("list_data4");
                    List kLines = (List) result.get("list_data5");
                    // klineType, flag and indexType hold the last row's MA5, MA10 and MA30 texts,
                    // which KLineDataParser set during its transform.
                    chartView.headerLabel1.setText("MA5 " + chartView.klineType);
                    chartView.headerLabel2.setText("MA10  " + chartView.flag);
                    chartView.headerLabel3.setText("MA30  " + chartView.indexType);
                    StockChartPanel.drawKLine(this.chartView, this.activity, ma5Points, ma10Points, ma30Points, xLabels, kLines);
                    StockChartPanel.drawTrendBoard(this.chartView, this.activity, ma5Points, ma10Points, ma30Points, xLabels, kLines);
                    List barDatas = (List) result.get("barDatas");
                    ArrayList xLabels2 = (ArrayList) result.get("xTxtLabels2");
                    List volumeMa5Points = (List) result.get("datasets4");
                    List volumeMa10Points = (List) result.get("datasets5");
                    StockChartPanel.drawVolume(this.chartView, this.activity, barDatas, xLabels2, volumeMa5Points, volumeMa10Points);
                } else {
                    chartView.headerLabel1.setText("MA5 --");
                    chartView.headerLabel2.setText("MA10 --");
                    chartView.headerLabel3.setText("MA30 --");
                    StockChartPanel.drawKLine(this.chartView, this.activity, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    StockChartPanel.drawTrendBoard(this.chartView, this.activity, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    StockChartPanel.drawVolume(this.chartView, this.activity, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                }
                // markReady runs after both the data branch and the no-data branch, but a draw
                // call that throws skips it.
                chartView.markReady();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

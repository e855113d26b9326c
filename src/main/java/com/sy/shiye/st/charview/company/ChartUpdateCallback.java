/*
 * Draws both charts of a ValuetionChart_ZK from the map that KLineDataParser2 fills, then updates
 * its three moving-average labels. It does any of this only when the map's errorcode is the string
 * "444". Any other code leaves the chart untouched.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ChartUpdateCallback implements MapHandler {
    final ValuetionChart_ZK chart;

    ChartUpdateCallback(ValuetionChart_ZK valuetionChart_ZK) {
        this.chart = valuetionChart_ZK;
    }

    @Override // com.sy.shiye.st.util.MapHandler
    public final void handle(HashMap result) {
        try {
            // The literal comes first, so a missing errorcode gives false instead of a
            // NullPointerException.
            if ("444".equals((String) result.get("errorcode"))) {
                try {
                    // isData is set when the payload has no kLineListInfo or it fails to parse.
                    // Both charts then get empty lists, so earlier series are replaced instead of
                    // left on screen.
                    if (CommonUtils.isEmpty((String) result.get("isData"))) {
                        ValuetionChart_ZK.drawPriceChart(this.chart, this.chart.mContext, (List) result.get("list_data1"), (List) result.get("list_data2"), (List) result.get("list_data3"), (ArrayList) result.get("xTxtLabels"), (ArrayList) result.get("KLineData"));
                        ValuetionChart_ZK.drawValuationChart(this.chart, this.chart.mContext, (ArrayList) result.get("barDatas"), (ArrayList) result.get("xTxtLabels2"), (List) result.get("list_data4"), (List) result.get("list_data5"));
                    } else {
                        ValuetionChart_ZK.drawPriceChart(this.chart, this.chart.mContext, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
                        ValuetionChart_ZK.drawValuationChart(this.chart, this.chart.mContext, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
                    }
                    // This runs after the draw calls in both branches, so the chart is marked
                    // loaded even when it was cleared with empty lists.
                    ValuetionChart_ZK.markDataLoaded(this.chart);
                    // The ma5, ma10 and ma30 strings come from the last parsed row. When parsing
                    // failed they are absent, and the label shows what toTwoDecimalStringOrZero
                    // returns for null.
                    this.chart.labelView1.setText("MA5 " + DecimalRounding.toTwoDecimalStringOrZero((String) result.get("ma5")));
                    this.chart.labelView2.setText("MA10 " + DecimalRounding.toTwoDecimalStringOrZero((String) result.get("ma10")));
                    this.chart.labelView3.setText("MA30 " + DecimalRounding.toTwoDecimalStringOrZero((String) result.get("ma30")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            // Exceptions at either level are only printed. A bad cast or a draw failure therefore
            // skips the label updates, and the labels keep their earlier text.
            e2.printStackTrace();
        }
    }
}

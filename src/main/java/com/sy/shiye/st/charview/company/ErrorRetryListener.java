/*
 * Re-parses the chart's cached weekly data when an error map carries "errorcode" "444". It does
 * nothing if that cached data is missing or empty. A successful parse marks the host ready, while
 * a parse failure is printed and the host is left unmarked.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ErrorRetryListener implements MapHandler {
    final StockChartView host;
    private final BaseActivity activity;

    ErrorRetryListener(StockChartView chart, BaseActivity baseActivity) {
       super();
       host = chart;
       activity = baseActivity;
    }

    @Override
    public final void handle(HashMap data) {
       String error = (String)data.get("errorcode");
       if (!"444".equals(error)) {
           return;
       }
       if ((this.host.weeklyData == null) || (this.host.weeklyData.length() == 0)) {
           return;
       }
       try {
           StockChartView.parseKLine(this.host, this.activity, this.host.weeklyData);
           this.host.setReady();
       } catch (Exception e) {
           e.printStackTrace();
       }
    }
  }

/*
 * When a response carries errorcode "444", redraws the technical index from the dailyData JSON
 * that DataJsonParser kept earlier, then marks the chart ready; any other code is ignored.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ErrorCodeHandler2 implements MapHandler {
   ErrorCodeHandler2(StockChartView chart, BaseActivity activity) {
      this.chart = chart;
      this.activity = activity;
   }

   @Override
   public final void handle(HashMap item) {
      String errorcode = (String)item.get("errorcode");
      if("444".equals(errorcode)) {
         // Skipped when no daily JSON was kept or it has no keys, so the chart is left as it was.
         if(this.chart.dailyData != null && this.chart.dailyData.length() != 0) {
            try {
               StockChartView.parseTechIndex(this.chart, this.activity, this.chart.dailyData);
               // setReady is reached only if parseTechIndex did not throw.
               this.chart.setReady();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   private final BaseActivity activity;
   final StockChartView chart;
}

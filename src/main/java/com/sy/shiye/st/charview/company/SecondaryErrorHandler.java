/*
 * On errorcode "444", rebuilds the secondary index from the monthlyData JSON that ExtraJsonParser
 * kept, then marks the chart ready. The outer try also catches a failing cast of errorcode, so no
 * exception leaves handle.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class SecondaryErrorHandler implements MapHandler {
   SecondaryErrorHandler(StockChartView chart, BaseActivity activity) {
      this.chart = chart;
      this.activity = activity;
   }

   @Override
   public final void handle(HashMap item) {
      try {
         String errorcode = (String)item.get("errorcode");
         if("444".equals(errorcode)) {
            // Needs a kept JSON with at least one key; otherwise nothing happens.
            if(this.chart.monthlyData != null && this.chart.monthlyData.length() != 0) {
               try {
                  StockChartView.parseSecondaryIndex(this.chart, this.activity, this.chart.monthlyData);
                  // setReady is reached only if parseSecondaryIndex did not throw.
                  this.chart.setReady();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private final BaseActivity activity;
   final StockChartView chart;
}

/*
 * Handles a "444" errorcode by reparsing the company index JSON already held in owner.indexData,
 * provided it has any keys, and then calling owner.setReady. Other codes change nothing, and a
 * parse failure only prints a stack trace.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class RetryErrorHandler implements MapHandler {
   final StockChartView owner;
   private final BaseActivity activity;

   RetryErrorHandler(StockChartView owner, BaseActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public final void handle(HashMap resMap) {
      try {
         if("444".equals(resMap.get("errorcode")) && this.owner.indexData != null && this.owner.indexData.length() != 0) {
            try {
               StockChartView.parseCompanyIndex(this.owner, this.activity, this.owner.indexData);
               this.owner.setReady();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}

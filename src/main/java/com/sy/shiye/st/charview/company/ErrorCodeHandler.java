/*
 * When a response's errorcode is the string "444", rebuilds the chart from the JSON that
 * ResponseDecoder stored in owner.fiveMinuteData and then marks the owner ready. It does so only
 * if that JSON has at least one key; any other code does nothing.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ErrorCodeHandler implements MapHandler {
   final StockChartView owner;
   private final BaseActivity activity;

   ErrorCodeHandler(StockChartView owner, BaseActivity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public final void handle(HashMap resMap) {
      try {
         // length() counts the object's top-level keys, so an empty object is skipped just like
         // null.
         if("444".equals(resMap.get("errorcode")) && this.owner.fiveMinuteData != null && this.owner.fiveMinuteData.length() != 0) {
            try {
               StockChartView.parseDecodedIndex(this.owner, this.activity, this.owner.fiveMinuteData);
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

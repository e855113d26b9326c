/*
 * Unpacks the compressed JSON under data.data into the chart's monthlyData, the same way
 * DataJsonParser fills dailyData, and returns the map without its data entry.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ExtraJsonParser implements MapTransformer {
   ExtraJsonParser(StockChartView chart) {
      this.chart = chart;
   }

   @Override
   public final HashMap transform(HashMap item) {
      try {
         this.chart.monthlyData = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)item.get("data"), "data")));
      } catch (Exception e) {
      }

      // Runs even when unpacking failed, leaving monthlyData unchanged.
      item.remove("data");
      return item;
   }

   final StockChartView chart;
}

/*
 * Unpacks the gzip-compressed JSON string found under data.data in a response map, keeps it on the
 * chart as dailyData, and hands the map on without its data entry.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class DataJsonParser implements MapTransformer {
   DataJsonParser(StockChartView chart) {
      this.chart = chart;
   }

   @Override
   public final HashMap transform(HashMap item) {
      try {
         this.chart.dailyData = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)item.get("data"), "data")));
      } catch (Exception e) {
         // On failure dailyData keeps whatever it held before, and the data entry is still removed
         // below.
         e.printStackTrace();
      }

      item.remove("data");
      return item;
   }

   final StockChartView chart;
}

/*
 * Builds the MACD panel on a worker thread from the index JSON, then draws it on the UI thread.
 * buildMacdData indexes each series row by trade_date and walks the chart's itemList, so each MACD
 * point lands on the x position of the candle with that date; it relies on itemList having been
 * filled with dates as KLineDataProcessor does. It fills diff and dea lines, a macd histogram,
 * axis labels and the chart's cacheL and cacheM, and reads the extremes to get the value range.
 * onPostExecute passes the lists and range to StockChartView.drawMacdChart.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class MacdLoadTask extends AsyncTask {
   MacdLoadTask(StockChartView chart, JSONObject indexJson, BaseActivity activity) {
      this.chart = chart;
      this.indexJson = indexJson;
      this.activity = activity;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      // Runs on the worker thread; the map it returns is the argument onPostExecute receives.
      return this.buildMacdData();
   }

   @Override
   protected final void onPostExecute(Object resultObj) {
      // AsyncTask runs this on the UI thread. If any extreme was missing, result is empty and
      // drawMacdChart receives nulls.
      super.onPostExecute(resultObj);
      HashMap result = (HashMap)resultObj;

      try {
         // A failure while drawing is only printed, so the task ends without throwing.
         StockChartView.drawMacdChart(this.chart, this.activity, (List)result.get("list_data1"), (List)result.get("list_data2"), (List)result.get("list_data3"), (ArrayList)result.get("list_data4"), (Double)result.get("max"), (Double)result.get("min"));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private HashMap buildMacdData() {
      JSONObject index = JsonHelper.getJsonObject(this.indexJson, "index");
      String[] key = new String[]{"dea", "trade_date", "diff", "macd"};
      String[] field = new String[]{"dea", "trade_date", "diff", "macd"};
      List data = JsonListMapper.toMapList(key, field, JsonHelper.getJsonArray(index, "index_series"));
      // Lookup from trade_date to that day's dea, diff and macd strings; a repeated date keeps the
      // later row.
      HashMap indexDatas = new HashMap();
      Iterator iterator = data.iterator();

      while(iterator.hasNext()) {
         HashMap row = (HashMap)iterator.next();
         HashMap values = new HashMap();
         values.put("dea", (String)row.get("dea"));
         values.put("diff", (String)row.get("diff"));
         values.put("macd", (String)row.get("macd"));
         indexDatas.put((String)row.get("trade_date"), values);
      }

      ArrayList xlabel = new ArrayList();
      List set1 = new ArrayList();
      List set2 = new ArrayList();
      List barDatas = new ArrayList();
      // cacheL and cacheM are the same maps KLineDataProcessor fills with volume averages, so
      // loading MACD replaces those values with diff and dea keyed by x position.
      this.chart.cacheL.clear();
      this.chart.cacheM.clear();
      this.chart.cacheN.clear();
      if(this.chart.itemList != null && this.chart.itemList.size() > 0) {
         // get(1) needs at least one date after the placeholder. Labels go at
         // positions 1, 15, 30, 45 and 60 when that many dates exist.
         if(this.chart.itemList.size() >= 2) {
            xlabel.add(new DataTxtLabel(1.0F, (String)this.chart.itemList.get(1)));
         }
         if(this.chart.itemList.size() >= 16) {
            xlabel.add(new DataTxtLabel(15.0F, (String)this.chart.itemList.get(15)));
         }

         if(this.chart.itemList.size() >= 31) {
            xlabel.add(new DataTxtLabel(30.0F, (String)this.chart.itemList.get(30)));
         }

         if(this.chart.itemList.size() >= 46) {
            xlabel.add(new DataTxtLabel(45.0F, (String)this.chart.itemList.get(45)));
         }

         if(this.chart.itemList.size() >= 61) {
            xlabel.add(new DataTxtLabel(60.0F, (String)this.chart.itemList.get(60)));
         }

         // Position i is both the itemList index and the x value used here, so the date at
         // itemList.get(5) is drawn at x 5, the same position as its candle.
         for(int i = 0; i < this.chart.itemList.size(); ++i) {
            HashMap dayValues = (HashMap)indexDatas.get(this.chart.itemList.get(i));
            // Dates with no MACD row get no points and no bar, so the series can have gaps.
            if(dayValues != null) {
               String dea = (String)dayValues.get("dea");
               String diff = (String)dayValues.get("diff");
               String macd = (String)dayValues.get("macd");
               if(!CommonUtils.isEmpty(dea)) {
                  DataPoint deaPoint = new DataPoint("", i, Float.parseFloat(dea), 2);
                  set2.add(deaPoint);
                  this.chart.cacheM.put(i, dea);
               }

               if(!CommonUtils.isEmpty(diff)) {
                  DataPoint diffPoint = new DataPoint("", i, Float.parseFloat(diff), 2);
                  set1.add(diffPoint);
                  this.chart.cacheL.put(i, diff);
               }

               DataBar[] bars = new DataBar[1];
               double barValue = 0.0D;
               // A missing macd value gives a zero-height bar, drawn in the colour used for
               // non-negative values.
               if(!CommonUtils.isEmpty(macd)) {
                  barValue = Double.parseDouble(macd);
               }

               // Colour chosen by sign: zero and above use one colour resource, negatives the
               // other.
               if(barValue >= 0.0D) {
                  bars[0] = new DataBar(i, (float)barValue, this.activity.getResources().getColor(2131427816), DecimalRounding.toOneDecimalString(barValue));
               } else {
                  bars[0] = new DataBar(i, (float)barValue, this.activity.getResources().getColor(2131427817), DecimalRounding.toOneDecimalString(barValue));
               }

               barDatas.add(bars);
            }
         }
      }

      HashMap result = new HashMap();

      // Any missing or non-numeric extreme throws in this block, leaving result empty even though
      // the lists above were built.
      try {
         JSONObject extreme = JsonHelper.getJsonObject(index, "index_extreme");
         JSONObject deaExtreme = JsonHelper.getJsonObject(extreme, "dea");
         JSONObject deaMax = JsonHelper.getJsonObject(deaExtreme, "max_value");
         JSONObject deaMin = JsonHelper.getJsonObject(deaExtreme, "min_value");
         String deaMaxValue = JsonHelper.getStringOrEmpty(deaMax, "index_value");
         String deaMinValue = JsonHelper.getStringOrEmpty(deaMin, "index_value");
         JSONObject diffExtreme = JsonHelper.getJsonObject(extreme, "diff");
         JSONObject diffMax = JsonHelper.getJsonObject(diffExtreme, "max_value");
         JSONObject diffMin = JsonHelper.getJsonObject(diffExtreme, "min_value");
         String diffMaxValue = JsonHelper.getStringOrEmpty(diffMax, "index_value");
         String diffMinValue = JsonHelper.getStringOrEmpty(diffMin, "index_value");
         JSONObject macdExtreme = JsonHelper.getJsonObject(extreme, "macd");
         JSONObject macdMax = JsonHelper.getJsonObject(macdExtreme, "max_value");
         JSONObject macdMin = JsonHelper.getJsonObject(macdExtreme, "min_value");
         String macdMaxValue = JsonHelper.getStringOrEmpty(macdMax, "index_value");
         String macdMinValue = JsonHelper.getStringOrEmpty(macdMin, "index_value");
         // max is the largest of the three maxima: with dea 1.2, diff 0.8 and macd 1.5, dea wins
         // the first test so max is 1.2, then the macd check raises it to 1.5.
         double max;
         if(Double.parseDouble(deaMaxValue) > Double.parseDouble(diffMaxValue)) {
            max = Double.parseDouble(deaMaxValue);
            if(max < Double.parseDouble(macdMaxValue)) {
               max = Double.parseDouble(macdMaxValue);
            }
         } else {
            max = Double.parseDouble(diffMaxValue);
            if(max < Double.parseDouble(macdMaxValue)) {
               max = Double.parseDouble(macdMaxValue);
            }
         }

         // min is the smallest of the three minima, compared and stored through
         // toTwoDecimalFloatFromString rather than parseDouble: with dea -0.4, diff -0.7 and macd
         // -0.9, dea is greater so min starts at -0.7, then falls to -0.9.
         double min;
         if(DecimalRounding.toTwoDecimalFloatFromString(deaMinValue) > DecimalRounding.toTwoDecimalFloatFromString(diffMinValue)) {
            min = DecimalRounding.toTwoDecimalFloatFromString(diffMinValue);
            if(min > DecimalRounding.toTwoDecimalFloatFromString(macdMinValue)) {
               min = DecimalRounding.toTwoDecimalFloatFromString(macdMinValue);
            }
         } else {
            min = DecimalRounding.toTwoDecimalFloatFromString(deaMinValue);
            if(min > DecimalRounding.toTwoDecimalFloatFromString(macdMinValue)) {
               min = DecimalRounding.toTwoDecimalFloatFromString(macdMinValue);
            }
         }

         result.put("max", Double.valueOf(max));
         result.put("min", Double.valueOf(min));
         // Keys match what onPostExecute reads: diff line, dea line, bars and labels in that
         // order.
         result.put("list_data1", set1);
         result.put("list_data2", set2);
         result.put("list_data3", barDatas);
         result.put("list_data4", xlabel);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   private final BaseActivity activity;
   final StockChartView chart;
   private final JSONObject indexJson;
}

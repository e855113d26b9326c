/*
 * Builds ASI and ASIT chart series off the main thread from the "index" part of a JSON response,
 * then hands them to StockChartPanel.drawAsi on the main thread. The series are aligned to
 * page.dataList: each date there is looked up among the response rows, and its values become
 * points at that date's index. The same values are written by index into page.klineCache and
 * page.volumeCache, the caches ChartTouchListener2 reads for its legends. The plot range comes
 * from the response's own extreme values, not from the points.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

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

/* Builds the ASI/ASIT indicator series in the background. */
final class IndicatorLoadTask extends AsyncTask {
   /**
    * Response JSON whose "index" object holds the index_series rows and the index_extreme values.
    */
   private final JSONObject indexJson;
   final StockChartPanel page;
   private final BaseActivity activity;

   IndicatorLoadTask(StockChartPanel page, JSONObject jPrimary, BaseActivity act) {
      this.page = page;
      this.indexJson = jPrimary;
      this.activity = act;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      // Runs on AsyncTask's worker thread, and the returned map reaches onPostExecute.
      return buildIndicatorData();
   }

   @Override
   protected final void onPostExecute(Object data) {
      // Runs on the main thread. If building failed, the map lacks its entries and the casts yield
      // null; whatever drawAsi then throws is printed.
      HashMap result = (HashMap)data;
      super.onPostExecute(result);
      try {
         StockChartPanel.drawAsi(this.page,
                 this.activity,
                 (List) result.get("list_data1"),
                 (List) result.get("list_data2"),
                 (ArrayList) result.get("list_data3"),
                 (Double) result.get("max"),
                 (Double) result.get("min"));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private HashMap buildIndicatorData() {
      JSONObject ju = JsonHelper.getJsonObject(this.indexJson, "index");
      HashMap result = new HashMap();
      List ll = new ArrayList();

      List rows = JsonListMapper.toMapList(
         new String[]{"asi", "asit", "trade_date"},
         new String[]{"asi", "asit", "trade_date"},
         JsonHelper.getJsonArray(ju, "index_series")
      );
      // trade date -> asi/asit values
      HashMap jParent = new HashMap();
      Iterator iterator = rows.iterator();

      while(iterator.hasNext()) {
         HashMap root = (HashMap)iterator.next();
         HashMap entry = new HashMap();
         entry.put("asi", root.get("asi"));
         entry.put("asit", root.get("asit"));
         // Rows are keyed by trade_date, so a later row with the same date replaces an earlier
         // one.
         jParent.put((String)root.get("trade_date"), entry);
      }
      List lMa5 = new ArrayList();
      List lMa10 = new ArrayList();
      // Both caches are emptied first so indexes from an earlier dataList do not linger.
      page.klineCache.clear();
      page.volumeCache.clear();
      // With no dates, no labels or points are made, but the extremes below are still read.
      if (page.dataList != null && page.dataList.size() > 0) {
         DataTxtLabel label;
         // Axis labels go at indexes 1, 15, 30, 45 and 60 where dataList is long enough; e.g. 20
         // dates give labels at 1 and 15 only.
         if (page.dataList.size() >= 2) {
            label = new DataTxtLabel(1.0F, (String)page.dataList.get(1));
            ll.add(label);
         }
         if (page.dataList.size() >= 16) {
            label = new DataTxtLabel(15.0F, (String)page.dataList.get(15));
            ll.add(label);
         }

         if (page.dataList.size() >= 31) {
            label = new DataTxtLabel(30.0F, (String)page.dataList.get(30));
            ll.add(label);
         }

         if (page.dataList.size() >= 46) {
            label = new DataTxtLabel(45.0F, (String)page.dataList.get(45));
            ll.add(label);
         }

         if (page.dataList.size() >= 61) {
            label = new DataTxtLabel(60.0F, (String)page.dataList.get(60));
            ll.add(label);
         }

         // A date without a row, or an empty value, adds no point, so the two series can have gaps
         // and different lengths.
         for(int index = 0; index < page.dataList.size(); ++index) {
            HashMap values = (HashMap)jParent.get(page.dataList.get(index));
            if (values != null) {
               String asi = (String)values.get("asi");
               String asit = (String)values.get("asit");
               if (!CommonUtils.isEmpty(asi)) {
                  lMa5.add(new DataPoint("", (float)index, Float.parseFloat(asi), 2));
                  page.klineCache.put(index, asi);
               }

               if (!CommonUtils.isEmpty(asit)) {
                  lMa10.add(new DataPoint("", (float)index, Float.parseFloat(asit), 2));
                  page.volumeCache.put(index, asit);
               }
            }
         }
      }

      try {
         JSONObject extremes = JsonHelper.getJsonObject(ju, "index_extreme");
         JSONObject jObj = JsonHelper.getJsonObject(extremes, "asi");
         JSONObject asiMax = JsonHelper.getJsonObject(jObj, "max_value");
         JSONObject jString = JsonHelper.getJsonObject(jObj, "min_value");
         String asiMaxValue = JsonHelper.getStringOrEmpty(asiMax, "index_value");
         String msg = JsonHelper.getStringOrEmpty(jString, "index_value");
         JSONObject asitExtreme = JsonHelper.getJsonObject(extremes, "asit");
         JSONObject asitMax = JsonHelper.getJsonObject(asitExtreme, "max_value");
         JSONObject JT_string = JsonHelper.getJsonObject(asitExtreme, "min_value");
         String asitMaxValue = JsonHelper.getStringOrEmpty(asitMax, "index_value");
         String asitMinValue = JsonHelper.getStringOrEmpty(JT_string, "index_value");
         // max is the larger of the asi and asit maximums, parsed directly; e.g. 12.5 and 10 give
         // 12.5.
         double max = Double.parseDouble(asiMaxValue) > Double.parseDouble(asitMaxValue) ? Double.parseDouble(asiMaxValue) : Double.parseDouble(asitMaxValue);
         // min is the smaller of the two minimums, each compared and returned through
         // DecimalRounding.toTwoDecimalFloatFromString.
         double min = DecimalRounding.toTwoDecimalFloatFromString(msg) > DecimalRounding.toTwoDecimalFloatFromString(asitMinValue) ? (double)DecimalRounding.toTwoDecimalFloatFromString(asitMinValue) : (double)DecimalRounding.toTwoDecimalFloatFromString(msg);
         // Series, labels and range enter the map only after both extremes parse; if any lookup or
         // parse above throws, the map stays empty.
         result.put("list_data1", lMa5);
         result.put("list_data2", lMa10);
         result.put("list_data3", ll);
         result.put("max", max);
         result.put("min", min);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }
}

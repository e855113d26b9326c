/*
 * Builds the ASI indicator series off the UI thread and draws it afterwards. loadIndexData reads
 * index.index_series, matches each row to owner.itemList by trade date, and produces two point
 * lists, up to five x-axis labels, and a shared max and min. It also refills owner.cacheL and
 * owner.cacheM, which ChartTouchListener reads for the ASI1 and ASI2 legends. onPostExecute then
 * passes the result map to StockChartView.drawAsiChart on the main thread. owner.itemList must be
 * set before the task runs, since positions in it become the x values.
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

final class IndexDataLoader extends AsyncTask {
   final StockChartView owner;
   private final JSONObject indexJson;
   private final BaseActivity activity;

   IndexDataLoader(StockChartView owner, JSONObject indexJson, BaseActivity activity) {
      this.owner = owner;
      this.indexJson = indexJson;
      this.activity = activity;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      return this.loadIndexData();
   }

   @Override
   protected final void onPostExecute(Object result) {
      // If the extremes step failed, the map is empty and every lookup here gives null. Any
      // exception from drawing is caught and printed.
      HashMap result1 = (HashMap)result;
      super.onPostExecute(result1);

      try {
         StockChartView.drawAsiChart(this.owner, this.activity, (List)result1.get("list_data1"), (List)result1.get("list_data2"), (ArrayList)result1.get("list_data3"), (Double)result1.get("max"), (Double)result1.get("min"));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private HashMap loadIndexData() {
      String[] from1 = new String[]{"asi", "asit", "trade_date"};
      String[] from2 = new String[]{"asi", "asit", "trade_date"};
      JSONObject indexObject = JsonHelper.getJsonObject(this.indexJson, "index");
      HashMap resMap = new HashMap();
      List result = JsonListMapper.toMapList(from2, from1, JsonHelper.getJsonArray(indexObject, "index_series"));
      HashMap dateValueMap = new HashMap();
      Iterator iterator = result.iterator();

      // index values keyed by trade date
      while(iterator.hasNext()) {
         HashMap row = (HashMap)iterator.next();
         HashMap values = new HashMap();
         values.put("asi", (String)row.get("asi"));
         values.put("asit", (String)row.get("asit"));
         // A HashMap keyed by trade date, so when a date repeats, the last row seen wins.
         dateValueMap.put((String)row.get("trade_date"), values);
      }

      ArrayList xLabels = new ArrayList();
      List list_data11 = new ArrayList();
      List list_data21 = new ArrayList();
      // The caches are cleared even when itemList is empty, so values from a previous load do not
      // survive. This runs on the background thread.
      this.owner.cacheL.clear();
      this.owner.cacheM.clear();
      if(this.owner.itemList != null && this.owner.itemList.size() > 0) {
         // The first label uses itemList position 1 and is added only if that position exists.
         if(this.owner.itemList.size() >= 2) {
            xLabels.add(new DataTxtLabel(1.0F, (String)this.owner.itemList.get(1)));
         }
         // Further labels sit at positions 15, 30, 45 and 60, each only when itemList reaches that
         // position. A 40-entry list gets labels at 1, 15 and 30.
         if(this.owner.itemList.size() >= 16) {
            xLabels.add(new DataTxtLabel(15.0F, (String)this.owner.itemList.get(15)));
         }

         if(this.owner.itemList.size() >= 31) {
            xLabels.add(new DataTxtLabel(30.0F, (String)this.owner.itemList.get(30)));
         }

         if(this.owner.itemList.size() >= 46) {
            xLabels.add(new DataTxtLabel(45.0F, (String)this.owner.itemList.get(45)));
         }

         if(this.owner.itemList.size() >= 61) {
            xLabels.add(new DataTxtLabel(60.0F, (String)this.owner.itemList.get(60)));
         }

         // x is the itemList position, not the JSON row order. A date with no row, or with an
         // empty asi or asit, leaves a gap in that series and no cache entry at that position.
         for(int idx = 0; idx < this.owner.itemList.size(); ++idx) {
            HashMap map2 = (HashMap)dateValueMap.get(this.owner.itemList.get(idx));
            if(map2 != null) {
               String asi = (String)map2.get("asi");
               String asit = (String)map2.get("asit");
               if(!CommonUtils.isEmpty(asi)) {
                  list_data11.add(new DataPoint("", idx, Float.parseFloat(asi), 2));
                  this.owner.cacheL.put(Integer.valueOf(idx), asi);
               }

               if(!CommonUtils.isEmpty(asit)) {
                  list_data21.add(new DataPoint("", idx, Float.parseFloat(asit), 2));
                  this.owner.cacheM.put(Integer.valueOf(idx), asit);
               }
            }
         }
      }

      try {
         // A missing or non-numeric extreme throws in this block, since Double.parseDouble rejects
         // an empty string. The catch then leaves resMap with no entries at all, point lists
         // included.
         JSONObject extremeObject = JsonHelper.getJsonObject(indexObject, "index_extreme");
         JSONObject asiObject = JsonHelper.getJsonObject(extremeObject, "asi");
         JSONObject maxjo1 = JsonHelper.getJsonObject(asiObject, "max_value");
         JSONObject minjo1 = JsonHelper.getJsonObject(asiObject, "min_value");
         String maxasi = JsonHelper.getStringOrEmpty(maxjo1, "index_value");
         String minasi = JsonHelper.getStringOrEmpty(minjo1, "index_value");
         JSONObject asitObject = JsonHelper.getJsonObject(extremeObject, "asit");
         JSONObject maxjo2 = JsonHelper.getJsonObject(asitObject, "max_value");
         JSONObject minjo2 = JsonHelper.getJsonObject(asitObject, "min_value");
         String maxasit = JsonHelper.getStringOrEmpty(maxjo2, "index_value");
         String minasit = JsonHelper.getStringOrEmpty(minjo2, "index_value");
         // The larger of the two maxima as parsed doubles: 120.5 against 98.0 gives 120.5.
         double max = Double.parseDouble(maxasi) > Double.parseDouble(maxasit)?Double.parseDouble(maxasi):Double.parseDouble(maxasit);
         // The smaller of the two minima after DecimalRounding conversion: -3.50 against -12.25
         // gives -12.25.
         double min = DecimalRounding.toTwoDecimalFloatFromString(minasi) > DecimalRounding.toTwoDecimalFloatFromString(minasit)?(double)DecimalRounding.toTwoDecimalFloatFromString(minasit):DecimalRounding.toTwoDecimalFloatFromString(minasi);
         resMap.put("list_data1", list_data11);
         resMap.put("list_data2", list_data21);
         resMap.put("list_data3", xLabels);
         resMap.put("max", Double.valueOf(max));
         resMap.put("min", Double.valueOf(min));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return resMap;
   }
}

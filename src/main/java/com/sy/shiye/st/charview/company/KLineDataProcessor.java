/*
 * Turns one compressed K-line response into the chart's drawable series. It unzips data.data,
 * reads the price and volume bounds into the chart, then walks the rows once to build candles,
 * volume bars, three price averages, two volume averages and two rows of x-axis labels. Row i is
 * drawn at x position i+1, and the same position keys the chart's cacheO, cacheP to cacheR and
 * cacheL to cacheM maps. Results go into the item under list_data1 to list_data5, barDatas,
 * xTxtLabels2, datasets4 and datasets5; a missing kLineListInfo or any thrown error sets isData
 * instead. The raw data entry is removed on every path.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class KLineDataProcessor implements MapTransformer {
   KLineDataProcessor(StockChartView chart, BaseActivity activity) {
      this.chart = chart;
      this.activity = activity;
   }

   @Override
   public final HashMap transform(HashMap item) {
      JSONObject json;
      try {
         json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)item.get("data"), "data")));
      } catch (Exception e) {
         json = null;
         e.printStackTrace();
      }

      // json is null when unzipping or parsing failed; then nothing is added and the item goes
      // back with data removed but without the isData flag.
      if(json != null) {
         try {
            JSONObject kLineListInfo = JsonHelper.getJsonObject(json, "kLineListInfo");
            // A response without kLineListInfo counts as empty: it is flagged with isData and
            // returned at once.
            if(kLineListInfo == null) {
               item.put("isData", "isData");
               item.remove("data");
               return item;
            }

            // A missing or non-numeric bound throws here and jumps to the outer catch, so no
            // series are put into the item and it is flagged with "isData".
            this.chart.lowPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineListInfo, "minvalue"));
            this.chart.highPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kLineListInfo, "maxvalue"));
            String minquanvalue = JsonHelper.getStringOrEmpty(kLineListInfo, "minquanvalue");
            String maxquanvalue = JsonHelper.getStringOrEmpty(kLineListInfo, "maxquanvalue");
            JSONArray kLineList = JsonHelper.getJsonArray(kLineListInfo, "kLineList");
            String[] key = new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"};
            String[] field = new String[]{"avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume"};
            List data = JsonListMapper.toMapList(key, field, kLineList);
            ArrayList xlabel = new ArrayList();
            ArrayList xlabel2 = new ArrayList();
            // itemList starts with an empty placeholder so that itemList.get(n) is the date of the
            // row drawn at x position n.
            this.chart.itemList = new ArrayList();
            this.chart.itemList.add(0, "");
            List set1 = new ArrayList();
            List set2 = new ArrayList();
            List set3 = new ArrayList();
            List volumeSet1 = new ArrayList();
            List volumeSet2 = new ArrayList();
            List barDatas = new ArrayList();
            List list = new ArrayList();
            // The caches are emptied first so that positions left from an earlier, longer series
            // do not linger.
            this.chart.cacheL.clear();
            this.chart.cacheM.clear();
            this.chart.cacheP.clear();
            this.chart.cacheQ.clear();
            this.chart.cacheR.clear();
            this.chart.cacheO.clear();
            StockChartView.setDefaultDataCount(this.chart);
            // Rows occupy positions 1 to size, so this is the position of the last row.
            this.chart.lastSelected = data.size();
            // divisor that scales volumes to the unit stored in volumeUnit
            double maxValue = 1.0D;

            try {
               // The result of splitAmountWithUnit is read as high bound, low bound, unit label
               // and divisor. If a bound is missing or not numeric, the catch leaves maxValue at 1
               // and volumes are drawn unscaled. With a divisor of 10000, for example, a volume of
               // 52000 is drawn as 5.2.
               String[] minValue = ChartUtils.splitAmountWithUnit(Double.parseDouble(maxquanvalue), Double.parseDouble(minquanvalue));
               this.chart.highVolume = Double.parseDouble(minValue[0]);
               this.chart.lowVolume = Double.parseDouble(minValue[1]);
               this.chart.volumeUnit = minValue[2];
               maxValue = Double.parseDouble(minValue[3]);
            } catch (Exception e) {
            }

            for(int i = 0; i < data.size(); i++) {
               HashMap row = (HashMap)data.get(i);
               // A row without lastPrice uses "0" for its candle's share value and its cacheO
               // entry.
               String share = !CommonUtils.isEmpty((String)row.get("lastPrice")) ? (String)row.get("lastPrice") : "0";
               String reportTime = (String)row.get("reportTime");
               this.chart.itemList.add(reportTime.substring(0, 10));
               // The first and last rows always get an axis entry: blank in the main label row,
               // and the date in the second row only when there are more than 10 rows.
               if(i == 0 || i == data.size() - 1) {
                  xlabel.add(new DataTxtLabel(i + 1, ""));
                  if(data.size() > 10) {
                     xlabel2.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
                  }

                  // The last row's avgFiveValue, avgTenValue and avgThirtyValue become extraS,
                  // extraT and extraU, formatted to two decimals, or "--" when empty.
                  if(i == data.size() - 1) {
                     this.chart.extraS = !CommonUtils.isEmpty((String)row.get("avgFiveValue"))
                           ? DecimalRounding.toTwoDecimalStringOrZero((String)row.get("avgFiveValue")) : "--";
                     this.chart.extraT = !CommonUtils.isEmpty((String)row.get("avgTenValue"))
                           ? DecimalRounding.toTwoDecimalStringOrZero((String)row.get("avgTenValue")) : "--";
                     this.chart.extraU = !CommonUtils.isEmpty((String)row.get("avgThirtyValue"))
                           ? DecimalRounding.toTwoDecimalStringOrZero((String)row.get("avgThirtyValue")) : "--";
                  }
               } else if(data.size() > 30) {
                  if(!CommonUtils.isEmpty(reportTime) && i < data.size() - 2 && i % (data.size() / 4) == 0) {
                     xlabel.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
                     xlabel2.add(new DataTxtLabel(i + 1, ""));
                  }
               } else if(!CommonUtils.isEmpty(reportTime) && i < data.size() - 2 && i % (data.size() / 2) == 0) {
                  xlabel.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
                  xlabel2.add(new DataTxtLabel(i + 1, ""));
               }

               // An empty or zero average adds no point, so the line skips that position and
               // cacheP has no key for it; the same rule holds for avgTenValue, avgThirtyValue and
               // both volume averages below.
               if(!CommonUtils.isEmpty((String)row.get("avgFiveValue")) && Float.parseFloat((String)row.get("avgFiveValue")) != 0.0F) {
                  DataPoint avgFivePoint = new DataPoint("", i + 1, Float.parseFloat((String)row.get("avgFiveValue")), 2);
                  set1.add(avgFivePoint);
                  this.chart.cacheP.put(i + 1, (String)row.get("avgFiveValue"));
               }

               if(!CommonUtils.isEmpty((String)row.get("avgTenValue")) && Float.parseFloat((String)row.get("avgTenValue")) != 0.0F) {
                  DataPoint avgTenPoint = new DataPoint("", i + 1, Float.parseFloat((String)row.get("avgTenValue")), 2);
                  set2.add(avgTenPoint);
                  this.chart.cacheQ.put(i + 1, (String)row.get("avgTenValue"));
               }

               if(!CommonUtils.isEmpty((String)row.get("avgThirtyValue")) && Float.parseFloat((String)row.get("avgThirtyValue")) != 0.0F) {
                  DataPoint avgThirtyPoint = new DataPoint("", i + 1, Float.parseFloat((String)row.get("avgThirtyValue")), 2);
                  set3.add(avgThirtyPoint);
                  this.chart.cacheR.put(i + 1, (String)row.get("avgThirtyValue"));
               }

               // Volume averages are divided by maxValue to share the bars' scale; cacheL and
               // cacheM keep the scaled value as a string.
               if(!CommonUtils.isEmpty((String)row.get("avgFiveVolume")) && Float.parseFloat((String)row.get("avgFiveVolume")) != 0.0F) {
                  DataPoint avgFiveVolumePoint = new DataPoint("", i + 1, (float)(Float.parseFloat((String)row.get("avgFiveVolume")) / maxValue), 2);
                  volumeSet1.add(avgFiveVolumePoint);
                  this.chart.cacheL.put(i + 1, "" + Float.parseFloat((String)row.get("avgFiveVolume")) / maxValue);
               }

               if(!CommonUtils.isEmpty((String)row.get("avgTenVolume")) && Float.parseFloat((String)row.get("avgTenVolume")) != 0.0F) {
                  DataPoint avgTenVolumePoint = new DataPoint("", i + 1, (float)(Float.parseFloat((String)row.get("avgTenVolume")) / maxValue), 2);
                  volumeSet2.add(avgTenVolumePoint);
                  this.chart.cacheM.put(i + 1, "" + Float.parseFloat((String)row.get("avgTenVolume")) / maxValue);
               }

               DataBar[] bars = new DataBar[1];
               double volume = 0.0D;
               // An empty volume gives a zero-height bar rather than no bar.
               if(!CommonUtils.isEmpty((String)row.get("volume"))) {
                  volume = Double.parseDouble((String)row.get("volume")) / maxValue;
               }

               // Bar colour depends on whether currPrice is at least lastPrice. If either is
               // missing or not numeric, the catch leaves bars[0] null and the array is still
               // added, so barDatas keeps one entry per row.
               try {
                  if(Double.parseDouble((String)row.get("currPrice")) >= Double.parseDouble((String)row.get("lastPrice"))) {
                     bars[0] = new DataBar(i + 1, (float)volume, this.activity.getResources().getColor(2131427816), DecimalRounding.toOneDecimalString(volume));
                  } else {
                     bars[0] = new DataBar(i + 1, (float)volume, this.activity.getResources().getColor(2131427817), DecimalRounding.toOneDecimalString(volume));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               barDatas.add(bars);
               // Candle built from openPrice, currPrice, maxPrice and minPrice plus the date and
               // share value; an unparsable price throws to the outer catch and flags isData.
               DataKLine kLine = new DataKLine(Float.parseFloat((String)row.get("openPrice")), Float.parseFloat((String)row.get("currPrice")), Float.parseFloat((String)row.get("maxPrice")), Float.parseFloat((String)row.get("minPrice")), i + 1, reportTime.substring(0, 10), Float.parseFloat(share));
               this.chart.cacheO.put(i + 1, share);
               list.add(kLine);
            }

            // list_data1 to list_data3 are the three average lines, list_data4 the main labels,
            // list_data5 the candles, and datasets4 and datasets5 the volume averages.
            item.put("list_data1", set1);
            item.put("list_data2", set2);
            item.put("list_data3", set3);
            item.put("list_data4", xlabel);
            item.put("list_data5", list);
            item.put("barDatas", barDatas);
            item.put("xTxtLabels2", xlabel2);
            item.put("datasets4", volumeSet1);
            item.put("datasets5", volumeSet2);
         } catch (Exception e) {
            e.printStackTrace();
            item.put("isData", "isData");
         }
      }

      item.remove("data");
      return item;
   }

   private final BaseActivity activity;
   final StockChartView chart;
}

/*
 * Builds candlestick chart data off the UI thread from "kLineListInfo", then draws it.
 * doInBackground turns each "kLineList" entry into a candle, MA5/MA10/MA30 points and sparse date
 * labels. It also writes the price range, the average caches and the legend strings straight into
 * the host. onPostExecute, which AsyncTask runs on the UI thread after doInBackground returns,
 * passes the lists to the main and sub chart drawing and reads those host strings for the legend.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class KLineDataTask extends AsyncTask {

    private final JSONObject info;
    private final BaseActivity activity;
    final StockChartView host;

    KLineDataTask(StockChartView chart, JSONObject infoObject, BaseActivity baseActivity) {
       super();
       host = chart;
       info = infoObject;
       activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
       ArrayList dateLabels;
       ArrayList edgeLabels;
       ArrayList ma5Points;
       ArrayList ma30Points;

       JSONObject kInfo = JsonHelper.getJsonObject(this.info, "kLineListInfo");

       this.host.lowPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kInfo, "minvalue"));
       this.host.highPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(kInfo, "maxvalue"));
       String[] arrayKey = {"avgTenValue", "avgThirtyValue", "avgFiveValue",
               "currPrice", "lastPrice", "openPrice", "maxPrice",
               "minPrice", "volume", "reportTime", "avgFiveVolume",
               "avgTenVolume"};
       String[] arrayValue = {"avgTenValue", "avgThirtyValue", "avgFiveValue",
               "currPrice", "lastPrice", "openPrice", "maxPrice",
               "minPrice", "volume", "reportTime", "avgFiveVolume",
               "avgTenVolume"};
       // Each JSON entry of "kLineList" becomes a HashMap that is read below by these names; the
       // key and value arrays hold the same names.
       Object objs = JsonListMapper.toMapList(arrayKey, arrayValue,
               JsonHelper.getJsonArray(kInfo, "kLineList"));

       dateLabels = new ArrayList();
       edgeLabels = new ArrayList();
       ma5Points = new ArrayList();
       ArrayList ma10Points = new ArrayList();
       ma30Points = new ArrayList();
       ArrayList kLines = new ArrayList();
       // The caches map a 1-based candle position to its raw MA5, MA10 or MA30 string; clearing
       // them first keeps positions from an earlier load out of this one.
       this.host.cacheP.clear();
       this.host.cacheQ.clear();
       this.host.cacheR.clear();


       StockChartView.setDefaultDataCount(this.host);

       // Starts at the item count, which is also the 1-based x of the last candle.
       this.host.lastSelected = (((List)objs).size());
       int i = 0;
       while (i < ((List)objs).size()) {

           Object item = ((List)objs).get(i);
           // Holds the previous close, or "0" when "lastPrice" is empty; it is copied into
           // prevClose because text is reused below for the average strings.
           String text = "0";
           if (!CommonUtils.isEmpty((String) ((HashMap) item).get("lastPrice"))) {
             text = (String) ((HashMap) item).get("lastPrice");
           }
           String prevClose = text;

           String closeTime = (String) ((HashMap) item).get("reportTime");

           // The first and last items put an empty label into dateLabels and their date, the first
           // 10 characters of reportTime, into edgeLabels.
           if ((i == 0) || (i == ((List)objs).size() - 1)) {
             DataTxtLabel timeLable = new DataTxtLabel(i + 1, "");
             DataTxtLabel timeLable2 = new DataTxtLabel(i + 1,closeTime.substring(0, 10));
             dateLabels.add(timeLable);
             edgeLabels.add(timeLable2);
             if (i == ((List)objs).size() - 1) {
                 // Only the last item feeds the legend: each average is rounded to two decimals,
                 // or shown as "--" when empty.
                 this.host.extraS = (!CommonUtils.isEmpty((String)((HashMap) item).get("avgFiveValue")) ? DecimalRounding.toTwoDecimalStringOrZero((String)((HashMap) item).get("avgFiveValue")) : "--");
                 this.host.extraT = (!CommonUtils.isEmpty((String)((HashMap) item).get("avgTenValue")) ? DecimalRounding.toTwoDecimalStringOrZero((String)((HashMap) item).get("avgTenValue")) : "--");
                 this.host.extraU = (!CommonUtils.isEmpty((String)((HashMap) item).get("avgThirtyValue")) ? DecimalRounding.toTwoDecimalStringOrZero((String)((HashMap) item).get("avgThirtyValue")) : "--");


             }
           } else if (((List)objs).size() > 30) {
             // With more than 30 items, interior dates fall every size/4 items: for 40 items that
             // is i = 10, 20 and 30, and i < size - 2 excludes the second-to-last item.
             if ((i < ((List)objs).size() - 2) && (i % (((List)objs).size() / 4) == 0)) {
               DataTxtLabel timeLable2 = new DataTxtLabel(i + 1, closeTime.substring(0, 10));
               DataTxtLabel timeLable = new DataTxtLabel(i + 1, "");
               ((ArrayList<DataTxtLabel>) dateLabels).add(timeLable2);
               edgeLabels.add(timeLable);
             }
           } else if ((!CommonUtils.isEmpty(closeTime)) && (i < ((List)objs).size() - 2) && (i % (((List)objs).size() / 2) == 0)) {

             // With 30 or fewer items, one midpoint label goes at i = size/2 when that is below
             // size - 2 (for 20 items, i = 10). With 3 items the i < size - 2 test fails first, so
             // the modulo is never reached with a zero divisor.
             DataTxtLabel timeLable = new DataTxtLabel(i + 1, closeTime.substring(0, 10));
             DataTxtLabel timeLable2 = new DataTxtLabel(i + 1, "");
             ((ArrayList<DataTxtLabel>) dateLabels).add(timeLable);
             edgeLabels.add(timeLable2);
           }

           // Average points use the candle's 1-based x. An empty or zero average counts as absent,
           // so no point or cache entry is made and the line starts only where data exists.
           if (!CommonUtils.isEmpty((String)((HashMap) item).get("avgFiveValue"))) {
             text = (String)((HashMap) item).get("avgFiveValue");
             if (Float.parseFloat(text) != 0.0F) {
               ma5Points.add(new DataPoint("", i + 1, Float.parseFloat((String)((HashMap) item).get("avgFiveValue")), 2));
               int index = i + 1;
               String value = (String)((HashMap) item).get("avgFiveValue");
               this.host.cacheP.put(index, value);
             }
           }
           if (!CommonUtils.isEmpty((String)((HashMap) item).get("avgTenValue"))) {
             text = (String)((HashMap) item).get("avgTenValue");
             if (Float.parseFloat(text) != 0.0F) {
               ma10Points.add(new DataPoint("", i + 1, Float.parseFloat((String)((HashMap) item).get("avgTenValue")), 2));
               int index = i + 1;
               String value = (String)((HashMap) item).get("avgTenValue");
               this.host.cacheQ.put(index, value);
             }
           }
           if (!CommonUtils.isEmpty((String)((HashMap) item).get("avgThirtyValue"))) {
             text = (String)((HashMap) item).get("avgThirtyValue");
             if (Float.parseFloat(text) != 0.0F) {
               ((ArrayList<DataPoint>) ma30Points).add(new DataPoint("", i + 1, Float.parseFloat((String)((HashMap) item).get("avgThirtyValue")), 2));
               int index = i + 1;
               String value = (String)((HashMap) item).get("avgThirtyValue");
               this.host.cacheR.put(index, value);
             }
           }

           // Each candle is given the open, current, high and low prices, its 1-based x, its
           // 10-character date and prevClose.
           kLines.add(new DataKLine(Float.parseFloat((String)((HashMap) item).get("openPrice")),
                   Float.parseFloat((String)((HashMap) item).get("currPrice")),
                   Float.parseFloat((String)((HashMap) item).get("maxPrice")),
                   Float.parseFloat((String)((HashMap) item).get("minPrice")), i + 1,
                   ((String)((HashMap) item).get("reportTime")).substring(0, 10),
                   Float.parseFloat(prevClose)));
           i += 1;
         }
         // onPostExecute reads these keys: list_data1-3 for the MA5, MA10 and MA30 points,
         // list_data4 for the date labels and list_data5 for the candles.
         HashMap result = new HashMap();
       result.put("list_data1", ma5Points);
       result.put("list_data2", ma10Points);
       result.put("list_data3", ma30Points);
       result.put("list_data4", dateLabels);
       result.put("list_data5", kLines);
       return result;
     }

    @Override
    protected final void onPostExecute(Object result) {
       HashMap resultMap = (HashMap) result;
       super.onPostExecute(resultMap);
       try {
           // Both charts get the same five lists, and the legend uses the strings doInBackground
           // left in extraS, extraT and extraU. A failure here is printed and skips the remaining
           // steps.
           StockChartView.drawMainChart(this.host, this.activity, (List)resultMap.get("list_data1"),
                   (List)resultMap.get("list_data2"), (List)resultMap.get("list_data3"),
                   (ArrayList)resultMap.get("list_data4"), (List)resultMap.get("list_data5"));
           this.host.legendLabel1.setText("MA5 " + this.host.extraS);
           this.host.legendLabel2.setText("MA10  " + this.host.extraT);
           this.host.legendLabel3.setText("MA30  " + this.host.extraU);
           StockChartView.drawSubChart(this.host, this.activity, (List)resultMap.get("list_data1"),
                   (List)resultMap.get("list_data2"), (List)resultMap.get("list_data3"),
                   (ArrayList)resultMap.get("list_data4"), (List)resultMap.get("list_data5"));
       } catch (Exception e) {
           e.printStackTrace();
       }
     }
  }

/*
 * Builds volume sub-chart data off the UI thread from "kLineListInfo" and hands it to
 * StockChartPanel.applyVolumeData on the UI thread. buildVolumeData turns each "kLineList" entry
 * into a coloured volume bar plus MA5 and MA10 volume points, all scaled by one unit divisor.
 * Along the way it writes the price range, the volume axis range, the unit and the volume-average
 * caches into the host. onPostExecute unpacks the result only by key, so the keys written in
 * buildVolumeData and read there must stay in step.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class VolumeDataTask extends AsyncTask {
    private final JSONObject info;
    private final BaseActivity activity;
    final StockChartPanel host;

    VolumeDataTask(StockChartPanel chart, JSONObject infoObject, BaseActivity baseActivity) {
       super();
       host = chart;
       info = infoObject;
       activity = baseActivity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
       return buildVolumeData();
    }

    @Override
    protected final void onPostExecute(Object result) {
       HashMap resultMap = (HashMap) result;
       super.onPostExecute(resultMap);
       try {
           // An exception from applying the data is printed and not rethrown.
           StockChartPanel.applyVolumeData(this.host,this.activity,(List)resultMap.get("list_data1"),
                   (ArrayList<com.obbenor.datalib.DataTxtLabel>)resultMap.get("list_data2"),(List)resultMap.get("list_data3"),
                   (List)resultMap.get("list_data4"));
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    private HashMap buildVolumeData() {
       JSONObject kInfo = JsonHelper.getJsonObject(this.info, "kLineListInfo");

       // These also overwrite the host price range. An empty "minvalue" or "maxvalue" leaves the
       // range as it was, and the volume data is still built.
       try {
           this.host.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(kInfo, "minvalue"));
           this.host.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(kInfo, "maxvalue"));
       } catch (Exception e) {
       }

       // These range strings are parsed later, inside the loop, to pick the unit.
       String minQuanValue = JsonHelper.getStringOrEmpty(kInfo, "minquanvalue");
       String maxQuanValue = JsonHelper.getStringOrEmpty(kInfo, "maxquanvalue");

       String[] kListKey = {
               "avgTenValue",
               "avgThirtyValue",
               "avgFiveValue",
               "currPrice",
               "lastPrice",
               "openPrice",
               "maxPrice",
               "minPrice",
               "volume",
               "reportTime",
               "avgFiveVolume",
               "avgTenVolume"};

       String[] kListValue = {
               "avgTenValue",
               "avgThirtyValue",
               "avgFiveValue",
               "currPrice",
               "lastPrice",
               "openPrice",
               "maxPrice",
               "minPrice",
               "volume",
               "reportTime",
               "avgFiveVolume",
               "avgTenVolume"};

       List kLineList = JsonListMapper.toMapList(kListKey, kListValue,
               JsonHelper.getJsonArray(kInfo, "kLineList"));


       ArrayList dateLabels = new ArrayList();
       List ma5Points = new ArrayList();
       List ma10Points = new ArrayList();
       List volumeBars = new ArrayList();
       // These map a 1-based bar position to a scaled average string; they are cleared so an
       // earlier load leaves nothing behind.
       this.host.volumeMa5Values.clear();
       this.host.volumeMa10Values.clear();
       this.host.volumeMa30Values.clear();
       int size = kLineList.size();
       for (int i = 0; i < size; i++) {
           Object item = kLineList.get(i);
           String str1;
           if (!CommonUtils.isEmpty((String) ((HashMap) item).get("lastPrice"))) {
               str1 = (String) ((HashMap) item).get("lastPrice");
           }

           String closeTime = (String) ((HashMap) item).get("reportTime");

           // Only the first and last items get date labels, and their x is the 0-based index,
           // while bars and points use i + 1.
           if ((i == 0) || (i == kLineList.size() - 1)) {
               DataTxtLabel timeLable = new DataTxtLabel(i, closeTime.substring(0, 10));
               dateLabels.add(timeLable);
           }
           // divisor that scales volumes to the unit chosen for the axis range
           double unitDivisor = 1.0D;
           // Runs each pass with the same max and min volume and returns the axis max, axis min,
           // unit text and divisor, in that order. If a parse fails, the divisor stays 1 and the
           // host's volume range and unit keep whatever was set before the failing step.
           try {

               String amountParts[] = ChartUtils.splitAmountWithUnit(Double.parseDouble(maxQuanValue), Double.parseDouble(minQuanValue));

               this.host.volumeMaxValue = Double.parseDouble(amountParts[0]);
               this.host.volumeMinValue = Double.parseDouble(amountParts[1]);
               this.host.volumeUnit = amountParts[2];
               unitDivisor = Double.parseDouble(amountParts[3]);

           } catch (Exception e) {
           }
           if (!CommonUtils.isEmpty((String) ((HashMap) item).get("avgFiveVolume"))) {

               // A zero or empty average adds no point and no cache entry. The stored value is the
               // scaled average as a double string, e.g. 1500000 with divisor 10000 gives "150.0".
               if (Float.parseFloat((String) ((HashMap) item).get("avgFiveVolume")) != 0.0F) {
                   ((List) ma5Points).add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) ((HashMap) item).get("avgFiveVolume")) / unitDivisor), 2));
                   HashMap ma5Values = this.host.volumeMa5Values;
                   int index = i + 1;
                   double ma5Value = Float.parseFloat((String) ((HashMap) item).get("avgFiveVolume")) / unitDivisor;
                   ma5Values.put(index, ma5Value + "");
               }
           }
           if (!CommonUtils.isEmpty((String) ((HashMap) item).get("avgTenVolume"))) {

               if (Float.parseFloat((String) ((HashMap) item).get("avgTenVolume")) != 0.0F) {
                   ma10Points.add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) ((HashMap) item).get("avgTenVolume")) / unitDivisor), 2));
                   HashMap ma10Values = this.host.volumeMa10Values;
                   int index = i + 1;
                   double ma10Value = Float.parseFloat((String) ((HashMap) item).get("avgTenVolume")) / unitDivisor;
                   ma10Values.put(index, ma10Value + "");
               }
           }
           DataBar[] bars = new DataBar[1];
           double volume;
           // An empty volume draws a zero-height bar rather than skipping the item.
           if (!CommonUtils.isEmpty((String) ((HashMap) item).get("volume"))) {
               volume = Double.parseDouble((String) ((HashMap) item).get("volume")) / unitDivisor;
           } else {
               volume = 0;
           }
           try {
               // The bar takes the first colour resource when the current price is at or above the
               // last price, the second otherwise, and its label is the scaled volume to one
               // decimal. If either price fails to parse, the exception is printed and the item
               // gets no bar, so volumeBars can be shorter than the item list.
               if (Double.parseDouble((String) ((HashMap) item).get("currPrice")) >= Double.parseDouble((String) ((HashMap) item).get("lastPrice")))
                   bars[0] = new DataBar(i + 1, (float) volume, this.activity.getResources().getColor(2131427816), DecimalRounding.toOneDecimalString(volume));
               else {
                   bars[0] = new DataBar(i + 1, (float) volume, this.activity.getResources().getColor(2131427817), DecimalRounding.toOneDecimalString(volume));
               }
               volumeBars.add(bars);
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       // list_data1 holds the bars, list_data2 the date labels, list_data3 the MA5 points and
       // list_data4 the MA10 points.
       HashMap result = new HashMap();
       result.put("list_data1", volumeBars);
       result.put("list_data2", dateLabels);
       result.put("list_data3", ma5Points);
       result.put("list_data4", ma10Points);
       return result;
    }
  }

/*
 * Builds daily volume bars from a response in the background and hands them to
 * StockIndicatorView.drawVolumeBoard on the UI thread. buildVolumeData reads day_kline and stores
 * its min and max price on the owner. It scales the volume range with
 * ChartUtils.splitAmountWithUnit into display bounds, a unit and a divisor, then turns each
 * content row into one colored bar whose height is divided by that divisor. Only the first and
 * last trade dates become axis labels.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//  成交量
final class VolumeLoadTask2 extends AsyncTask {

  private final JSONObject volumeJson;

  private final BaseActivity activity;

  final StockIndicatorView owner;

  VolumeLoadTask2(StockIndicatorView fundChartFund, JSONObject trendJson, BaseActivity activity) {
    super();
    owner = fundChartFund;
    volumeJson = trendJson;
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object... params) {
    return buildVolumeData();
  }

  @Override
  protected final void onPostExecute(Object result) {
    HashMap map = (HashMap) result;
    super.onPostExecute(map);
    try {
      StockIndicatorView.drawVolumeBoard(owner, activity,
          (List<DataBar[]>) map.get("list_data1"), (ArrayList<DataTxtLabel>) map.get("list_data2"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private HashMap buildVolumeData() {
    JSONObject JsonObject = JsonHelper.getJsonObject(volumeJson, "day_kline");

    try {
      // A parse failure is printed and leaves the owner's earlier prices in place.
      owner.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(JsonObject, "min_price"));
      owner.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(JsonObject, "max_price"));
    } catch (Exception e) {
      e.printStackTrace();
    }

    String minVolumeVal = JsonHelper.getStringOrEmpty(JsonObject, "min_volume");
    String maxVolumeVal = JsonHelper.getStringOrEmpty(JsonObject, "max_volume");

    JSONArray resultArray = JsonHelper.getJsonArray(JsonObject, "content");
    String[] attrK1 = new String[] { "last_price", "open_price", "high_price", "low_price", "volume",
        "trade_date" };
    String[] attrK2 = new String[] { "last_price", "open_price", "high_price", "low_price", "volume",
        "trade_date" };
    List<HashMap<String, String>> contentFund =
        JsonListMapper.toMapList(attrK1, attrK2, resultArray);

    ArrayList<DataBar[]> list_data1 = new ArrayList<DataBar[]>();
    List<DataTxtLabel> list_data2 = new ArrayList<DataTxtLabel>();
    DataBar bars[];
    // Divisor for every bar height; it stays 1.0 when the volume range can't be split, so bars
    // then show raw volumes.
    double 载荷 = 1.0D;
    try {
      // splitAmountWithUnit returns display max, display min, unit text and divisor in that order;
      // any failure is swallowed silently after whichever assignments already ran.
      String amountParts[] = ChartUtils.splitAmountWithUnit(
          Double.parseDouble(maxVolumeVal), Double.parseDouble(minVolumeVal));
      owner.maxVolume = Double.parseDouble(amountParts[0]);
      owner.minVolume = Double.parseDouble(amountParts[1]);
      owner.volumeUnit = amountParts[2];
      载荷 = Double.parseDouble(amountParts[3]);
    } catch (Exception e) {
    }

    // These are the caches IndexLoadTask2 fills; this task only empties them, so running it after
    // the KDJ load clears those values.
    owner.tradeCache.clear();
    owner.klineCache.clear();
    owner.macdCache.clear();
    int volumePeriod = contentFund.size();
    for (int i = 0; i < volumePeriod; i++) {
      HashMap cFund = contentFund.get(i);
      String tradeDate1 = (String) cFund.get("trade_date");
      // Labels sit at x i while bars sit at i + 1; e.g. with 60 rows the labels are at 0 and 59.
      if (i == 0 || i == contentFund.size() - 1) {
        
        list_data2.add(new DataTxtLabel(i, tradeDate1));
      }
      bars = new DataBar[1];
      //判断字段是否为空
      double volume = 0.0;

      try { 
        if (!CommonUtils.isEmpty((String) cFund.get("volume"))) {
          // A missing volume leaves the height at 0; e.g. volume 2500000 with a divisor of 10000
          // gives a bar of 250.
          volume = Double.parseDouble(((String) cFund.get("volume"))) / 载荷;
        }
        // A bar whose open is at or above last uses the red frame color, otherwise the K-line
        // green color.
        if (Double.parseDouble(((String) cFund.get("open_price"))) >= Double.parseDouble(((String) cFund
            .get("last_price")))) {
        //红色
          
          bars[0] = new DataBar(i + 1, (float) volume, activity.getResources().getColor(R.color.color_red_frame),DecimalRounding.toOneDecimalString(volume));
        } else {
          //绿色
          bars[0] = new DataBar(i+ 1, (float) volume, activity.getResources().getColor(R.color.color_kline_green),DecimalRounding.toOneDecimalString(volume));

        }
        // If open or last fails to parse, the exception skips this add, so list_data1 can have
        // fewer entries than there are rows.
        list_data1.add(bars);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
    HashMap map = new HashMap();
    map.put("list_data1", list_data1);
    map.put("list_data2", list_data2);
    return map;
  }

}

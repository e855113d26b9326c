/*
 * Builds daily candlestick data from a response in the background and draws the K-line and
 * time-line boards on the UI thread. buildKLineData reads day_kline and stores its min and max
 * price on the owner. It turns each content row into a candle, a low-price point and an x-axis
 * label, and records each row's pre_close_price in volumeCache. onPostExecute passes the candles
 * and labels to drawKLineBoard, sets the three legend texts, then draws the time line from the
 * low-price points. Every x position is the row index plus one.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//  日K线
final class KLineLoadTask2 extends AsyncTask {

  private final JSONObject dayKlineJson;

  private final BaseActivity activity;

  final StockIndicatorView owner;

  KLineLoadTask2(StockIndicatorView view, JSONObject trendJson, BaseActivity activity) {
    super();
    owner = view;
    dayKlineJson = trendJson;
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object... params) {
    // Runs off the UI thread and writes owner's prices, klineCount and caches.
    try {
      return buildKLineData();
    } catch (NumberFormatException e) {
      // A price string that fails to parse ends the whole build and yields null; onPostExecute
      // then fails on map.get inside its try, so nothing is drawn.
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object result) {
    HashMap map = (HashMap) result;
    super.onPostExecute(map);
    try {
      ArrayList<DataTxtLabel> list_data4 =
          (ArrayList<DataTxtLabel>) map.get("list_data4");
      List<DataKLine> list_data5 = (List<DataKLine>) map.get("list_data5");

      StockIndicatorView.drawKLineBoard(owner, activity, list_data4, list_data5);
      // Each legend text joins a fixed MA5, MA10 or MA30 prefix with the owner's factorFlag,
      // exchangeCode or marketName field.
      owner.legendText1.setText("MA5 " + owner.factorFlag);
      owner.legendText2.setText("MA10  " + owner.exchangeCode);
      owner.legendText3.setText("MA30  " + owner.marketName);
     
      List<DataPoint> list_data1 = (List<DataPoint>) map.get("list_data1");
      StockIndicatorView.drawTimeLineBoard(owner, activity, list_data1, list_data4, list_data5);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private HashMap buildKLineData() {
    List<DataPoint> curList_data = new ArrayList<DataPoint>();
    JSONObject JsonObject = JsonHelper.getJsonObject(dayKlineJson, "day_kline");

    // Both bounds must parse, or the NumberFormatException ends the build before any cache is
    // cleared.
    owner.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(JsonObject, "min_price"));
    owner.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(JsonObject, "max_price"));
    JSONArray resultArray = JsonHelper.getJsonArray(JsonObject, "content");
    String[] attrK1 = new String[] { "last_price", "open_price", "high_price", "low_price", "volume",
        "trade_date", "pre_close_price" };
    String[] attrK2 = new String[] { "last_price", "open_price", "high_price", "low_price", "volume",
        "trade_date", "pre_close_price" };
    List<HashMap<String, String>> contentFund =
        JsonListMapper.toMapList(attrK1, attrK2, resultArray);
    
    List<DataKLine> list_data5 = new ArrayList<DataKLine>();
    DataTxtLabel label;
    ArrayList<DataTxtLabel> list_data4 = new ArrayList<DataTxtLabel>();
    ArrayList<DataTxtLabel> dayDataTxtLabels = new ArrayList<DataTxtLabel>();
    
    // bollCache, kdjCache and wrCache are emptied here but not refilled; only volumeCache gets new
    // entries below.
    owner.bollCache.clear();
    owner.kdjCache.clear();
    owner.wrCache.clear();
    owner.volumeCache.clear();
      
    // Whatever klineCount this call leaves is replaced two statements later by the row count.
    StockIndicatorView.setKlineCountToMax(owner);

   
    // klineCount is the number of candles.
    owner.klineCount = contentFund.size();
    
    for (int i = 0; i < owner.klineCount; i++) {
      HashMap<String, String> contentdayKline = contentFund.get(i);
      
       
      String tradeDate1 = contentdayKline.get("trade_date");
     
       // Interior rows get a dated label only at multiples of a quarter of the row count (above 30
       // rows) or of half of it (30 or fewer), and never at the second-to-last row. For example,
       // 100 rows label i 25, 50 and 75 at x 26, 51 and 76, and 20 rows label only i 10. The first
       // and last rows get an empty label instead.
       if (i != 0 && i != contentFund.size() - 1) {
        if (contentFund.size() > 30) {
          if (!CommonUtils.isEmpty(tradeDate1) && (i < contentFund.size() - 2)
              && (i % (contentFund.size() / 4) == 0)) {
            label = new DataTxtLabel(i + 1, tradeDate1);
       
            list_data4.add(label);
            label = new DataTxtLabel(i + 1, "");
            dayDataTxtLabels.add(label);
          }
        } else {
          if (!CommonUtils.isEmpty(tradeDate1) && (i < contentFund.size() - 2)
              && (i % (contentFund.size() / 2) == 0)) {   
            label = new DataTxtLabel(i + 1, tradeDate1);
          
            list_data4.add(label);
            label = new DataTxtLabel(i + 1, "");
            dayDataTxtLabels.add(label);
          }
        }
      } else {
        label = new DataTxtLabel(i + 1, "");
        list_data4.add(label);
       
        label = new DataTxtLabel(i + 1, tradeDate1);
        dayDataTxtLabels.add(label);
      }
      // A candle takes open, last, high and low in that order, then x, the first ten characters of
      // the trade date, and pre_close_price.
      list_data5.add(new DataKLine(
          Float.parseFloat(contentdayKline.get("open_price")),
          Float.parseFloat(contentdayKline.get("last_price")),
          Float.parseFloat(contentdayKline.get("high_price")),
          Float.parseFloat(contentdayKline.get("low_price")), 
          i + 1,tradeDate1.substring(0, 10), 
          Float.parseFloat(contentdayKline.get("pre_close_price"))));
                   
      curList_data.add(new DataPoint("", i + 1, Float
          .parseFloat(contentdayKline.get("low_price")), 2));
    
      try {
        // volumeCache is keyed by the candle's x (i + 1) and holds the raw pre_close_price string.
        owner.volumeCache.put(Integer.valueOf(i + 1), contentdayKline.get("pre_close_price"));
      } catch (Exception e) {
      }

    }
    HashMap map = new HashMap();
    map.put("list_data1", curList_data);
  
    map.put("list_data4", list_data4);
    map.put("list_data5", list_data5);

  
    return map;
  }
}

/*
 * Builds the KDJ indicator chart data in the background and draws it on the UI thread. The
 * constructor captures a response object, the owning StockIndicatorView and the activity.
 * doInBackground turns the response's index series into three point lists for K, D and J, a list
 * of bottom axis labels and a max/min pair, and refills the owner's tradeCache, klineCache and
 * macdCache with the raw strings for each chart index. onPostExecute unpacks that map by key and
 * passes it to StockIndicatorView.drawKdjBoard. The owner's pointList must already hold the dates
 * to plot, because it decides which series rows appear and at which x.
 */
package com.sy.shiye.st.charview.indicator;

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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//  指标(KDJ)
final class IndexLoadTask2 extends AsyncTask {

  /**
   * Response object whose "index" member holds the "index_series" rows and the "index_extreme"
   * maxima and minima that buildIndexResult reads.
   */
  private final JSONObject indexJson;

  private final BaseActivity activity;

  final StockIndicatorView owner;

  IndexLoadTask2(StockIndicatorView view, JSONObject object, BaseActivity activity) {
    super();
    owner = view;
    indexJson = object;
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object... params) {
    // Runs on the AsyncTask worker thread, so the owner's caches are changed off the UI thread;
    // the returned map is the result onPostExecute receives.
    return buildIndexResult();
  }

  @Override
  protected final void onPostExecute(Object result) {
    // Reads the lists and bounds under the same keys buildIndexResult stored them. If the extremes
    // failed to parse, the map is empty, and any exception this causes is caught below and only
    // printed.
    HashMap map = (HashMap) result;
    super.onPostExecute(map);
    try {
      List<DataPoint> list_data1 =
          (List<DataPoint>) map.get("list_data1");
      List<DataPoint> list_data2 =
          (List<DataPoint>) map.get("list_data2");
      List<DataPoint> list_data3 =
          (List<DataPoint>) map.get("list_data3");

      ArrayList<DataTxtLabel> list_data4 = (ArrayList<DataTxtLabel>) map.get("list_data4");
      //用index的j,k,d的最大值、最小值设置指标的最大值、最小值
      StockIndicatorView.drawKdjBoard(owner, activity, list_data1, list_data2, list_data3,list_data4 ,
          (Double) map.get("max"), (Double) map.get("min"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Returns a map keyed "list_data1" (K), "list_data2" (D), "list_data3" (J), "list_data4" (axis
   * labels), "max" and "min". The lists and both bounds are stored only after all six extreme
   * values parse, so one bad extreme leaves the whole map empty.
   */
  private HashMap buildIndexResult() {
    JSONObject resultObj = JsonHelper.getJsonObject(indexJson, "index");
    JSONArray indexArray = JsonHelper.getJsonArray(resultObj, "index_series");

    String[] attrK1 = new String[] { "j", "k", "d", "trade_date"};
    String[] attrK2 = new String[] { "j", "k", "d", "trade_date"};
    List<HashMap<String, String>> indexList =
        JsonListMapper.toMapList(attrK1, attrK2, indexArray);

    // Indexes the series by trade_date so each date in pointList is matched with one lookup; if
    // two rows share a date, the later row wins.
    HashMap<String, HashMap<String, String>> mapList = new HashMap<String, HashMap<String, String>>();

    for (HashMap<String, String> map : indexList) {
      HashMap<String, String> value = new HashMap<String, String>();
      value.put("j", map.get("j"));
      value.put("k", map.get("k"));
      value.put("d", map.get("d"));

      mapList.put(map.get("trade_date"), value);
    }
    ArrayList<DataTxtLabel> list_data4 = new ArrayList<DataTxtLabel>();

    List<DataPoint> list_data1 = new ArrayList<DataPoint>();
    List<DataPoint> list_data2 = new ArrayList<DataPoint>();
    List<DataPoint> list_data3 = new ArrayList<DataPoint>();

    //添加底部横坐标
    if (owner.pointList != null && owner.pointList.size() > 0) {
      // Bottom labels go at x 1, 15, 30, 45 and 60, each taking the pointList entry at that index,
      // and only when the list is long enough; for example 40 dates give labels at 1, 15 and 30.
      if (owner.pointList.size() >= 2) {
        list_data4.add(new DataTxtLabel(1.0F, owner.pointList.get(1)));
      }

      if (owner.pointList.size() >= 16) {
        list_data4.add(new DataTxtLabel(15.0F, owner.pointList.get(15)));
      }
      if (owner.pointList.size() >= 31) {
        list_data4.add(new DataTxtLabel(30.0F, owner.pointList.get(30)));
      }
      if (owner.pointList.size() >= 46) {
        list_data4.add(new DataTxtLabel(45.0F, owner.pointList.get(45)));
      }
      if (owner.pointList.size() >= 61) {
        list_data4.add(new DataTxtLabel(60.0F, owner.pointList.get(60)));
      }

      // The caches are cleared before refilling so they hold only the current series, keyed by the
      // same i used as the point's x: tradeCache gets K, klineCache gets D and macdCache gets J.
      owner.tradeCache.clear();
      owner.klineCache.clear();
      owner.macdCache.clear();
      for (int i = 0; i < owner.pointList.size(); i++) {
      // A date with no series row, or with an empty K, D or J value, gives no point at that x, so
      // the three lists can differ in length and leave gaps.
      HashMap<String, String> mapValue = mapList.get(owner.pointList.get(i));
      if (mapValue != null) {
        String powerK = mapValue.get("k");
        String powerD = mapValue.get("d");
        String powerJ = mapValue.get("j");
     
        if (!CommonUtils.isEmpty(powerK)) {
          list_data1.add(new DataPoint("", i, Float.parseFloat(powerK), 2));
          owner.tradeCache.put(Integer.valueOf(i), powerK);
        }
        if (!CommonUtils.isEmpty(powerD)) {
          list_data2.add(new DataPoint("", i, Float.parseFloat(powerD), 2));
          owner.klineCache.put(Integer.valueOf(i), powerD);
        }
        
        if (!CommonUtils.isEmpty(powerJ)) {
          list_data3.add(new DataPoint("", i, Float.parseFloat(powerJ), 2));
          owner.macdCache.put(Integer.valueOf(i), powerJ);
        }

      }
    }
  }
  

    //获取j,k,d的最大最小值设置指标最大、最小值
    double maxVal = 0;
    double minVal = 0;
    HashMap<String, Object> map = new HashMap<String, Object>();

    try {
      // Each of d, j and k under index_extreme carries max_value and min_value objects, and the
      // index_value string of each is read here.
      JSONObject jkd_extreme = JsonHelper.getJsonObject(resultObj, "index_extreme");

      JSONObject extremeD = JsonHelper.getJsonObject(jkd_extreme, "d");
      JSONObject max_Value_D = JsonHelper.getJsonObject(extremeD, "max_value");
      JSONObject min_Value_D = JsonHelper.getJsonObject(extremeD, "min_value");
      String max_index_D = JsonHelper.getStringOrEmpty(max_Value_D, "index_value");
      String min_index_D = JsonHelper.getStringOrEmpty(min_Value_D, "index_value");

      JSONObject extremeJ = JsonHelper.getJsonObject(jkd_extreme, "j");
      JSONObject max_Value_J = JsonHelper.getJsonObject(extremeJ, "max_value");
      JSONObject min_Value_J = JsonHelper.getJsonObject(extremeJ, "min_value");
      String max_idx_J = JsonHelper.getStringOrEmpty(max_Value_J, "index_value");
      String min_idx_J = JsonHelper.getStringOrEmpty(min_Value_J, "index_value");

      JSONObject extremeK = JsonHelper.getJsonObject(jkd_extreme, "k");
      JSONObject max_Value_K = JsonHelper.getJsonObject(extremeK, "max_value");
      JSONObject min_Value_K = JsonHelper.getJsonObject(extremeK, "min_value");
      String max_idx_K = JsonHelper.getStringOrEmpty(max_Value_K, "index_value");
      String min_idx_K = JsonHelper.getStringOrEmpty(min_Value_K, "index_value");

      // Takes the largest of the three maxima: the greater of D and J first, then K if it is
      // bigger; e.g. D 90, J 110, K 95 gives 110.
      if (Double.parseDouble(max_index_D) > Double.parseDouble(max_idx_J)) {
        maxVal = Double.parseDouble(max_index_D);
        if (maxVal < Double.parseDouble(max_idx_K)) {
          maxVal = Double.parseDouble(max_idx_K);
        }

      } else {
        maxVal = Double.parseDouble(max_idx_J);
        if (maxVal < Double.parseDouble(max_idx_K)) {
          maxVal = Double.parseDouble(max_idx_K);
        }

      }

      // Takes the smallest of the three minima, compared through
      // DecimalRounding.toTwoDecimalFloatFromString while the maxima use plain parseDouble; e.g. D
      // 10, J -5, K 8 gives -5.
      if (DecimalRounding.toTwoDecimalFloatFromString(min_index_D) > DecimalRounding
          .toTwoDecimalFloatFromString(min_idx_J)) {
        minVal = DecimalRounding.toTwoDecimalFloatFromString(min_idx_J);
        if (minVal > DecimalRounding.toTwoDecimalFloatFromString(min_idx_K)) {
          minVal = DecimalRounding.toTwoDecimalFloatFromString(min_idx_K);
        }

      } else {
        minVal = DecimalRounding.toTwoDecimalFloatFromString(min_index_D);
        if (minVal > DecimalRounding.toTwoDecimalFloatFromString(min_idx_K)) {
          minVal = DecimalRounding.toTwoDecimalFloatFromString(min_idx_K);
        }

      }
      map.put("max", Double.valueOf(maxVal));
      map.put("min", Double.valueOf(minVal));
      
      map.put("list_data1", list_data1);
      map.put("list_data2", list_data2);
      map.put("list_data3", list_data3);
      map.put("list_data4", list_data4);
     
    } catch (Exception e) {
      e.printStackTrace();
    }
   return map;
  }
}

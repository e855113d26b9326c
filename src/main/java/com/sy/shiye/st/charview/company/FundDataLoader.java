/*
 * Background task that parses a cash flow JSON string into single-bar datasets for a
 * CashFlowChartView. On the way it fills the chart's bounds, unit, labels, count, source and line
 * points. On the UI thread, a non-null result is passed to applyCashFlowData, the handler gets
 * message 0, and the source text is shown.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FundDataLoader extends AsyncTask {
  final CashFlowChartView fundChart;
  private final BaseActivity activity;
  private final Handler handler;

  FundDataLoader(CashFlowChartView fundChart, BaseActivity activity,
      Handler handler) {
    this.fundChart = fundChart;
    this.activity = activity;
    this.handler = handler;
  }

  /**
   * args[0] is parsed directly as JSON text.
   */
  protected final Object doInBackground(Object[] args) {
    return parseFundData((String[])args);
  }

  protected final void onPostExecute(Object list) {
    list = (List) list;
    super.onPostExecute(list);
    // A null result means the JSON or a number in it failed, so nothing is drawn and the handler
    // gets no message. An empty list is still drawn and still notifies.
    if (list != null) {
      CashFlowChartView.applyCashFlowData(fundChart, (List) list, activity);
      handler.sendEmptyMessage(0);
      fundChart.titleView.setText(fundChart.source);
    }
  }

  private List parseFundData(String... args) {
    List datasetList = null;
    double lineValue, barValue;
    DataBar[] bars;
    int i;
    try {
      JSONObject fundJson = new JSONObject(args[0]);

      // 最大值处理
      try {
    	fundChart.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(fundJson, "maxfund"));
  		fundChart.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(fundJson, "minfund"));
  		
  		fundChart.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(fundJson, "maxrate"));
  		fundChart.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(fundJson, "minrate"));
        
        fundChart.source = JsonHelper.getStringOrEmpty(fundJson, "source");
			
		}catch(Exception e) {
			e.printStackTrace();
		}

      List cashList = JsonListMapper.toMapList(
    		  new String[]{"fundAssets", "cashFlowRate", "reportTime"},
    		  new String[]{"fundAssets", "cashFlowRate", "reportTime"},
    		  JsonHelper.getJsonArray(fundJson, "cashList"));

      datasetList = new ArrayList();
      
      // An empty or missing list returns an empty, non-null list, which onPostExecute still draws.
      if (cashList == null || cashList.size() == 0) {
    	  return datasetList;
      }

      fundChart.labels = new ArrayList();
      fundChart.count = cashList.size();
      // The bounds are rescaled into a display unit. Index 0 and 1 are the new bounds, index 2 is
      // the unit text and index 3 is the divisor applied to each bar below.
      String[] splitedValues = ChartUtils.splitAmountWithUnit(fundChart.minValue, fundChart.maxValue);
      double base = Double.parseDouble(splitedValues[3]);
      fundChart.minValue = Double.parseDouble(splitedValues[0]);
      fundChart.maxValue = Double.parseDouble(splitedValues[1]);
      fundChart.unit = splitedValues[2];

      fundChart.lineData = new ArrayList();
      
      for (i = 0; i < cashList.size(); i++) {
          bars = new DataBar[1];
          HashMap cashItem = (HashMap) cashList.get(i);

          // The rate is turned into a percent. For example, 0.1234 is plotted at 12.34 with a
          // one-decimal label followed by %.
          lineValue = Double.parseDouble((String) cashItem.get("cashFlowRate"))*100D;
          fundChart.lineData.add(new DataPoint(DecimalRounding.toOneDecimalString(lineValue)+"%", i + 1, ((float) lineValue), 1));

          // Bars use the same divisor as the bounds. For example, 2500000 with a divisor of 10000
          // plots 250.0.
          barValue = Double.parseDouble((String) cashItem.get("fundAssets"))/base;
          // Period i sits at x = i + 1, the same x as its line point.
          bars[0] = new DataBar(i + 1, 
        		  			(float) (barValue),
        		  			ChartUtils.getSkinColorId(activity, "_onezl_bar1"),
        		  			DecimalRounding.toOneDecimalString(barValue));
          fundChart.labels.add(ChartUtils.makeYearLabel((String) cashItem.get("reportTime"), i,cashList.size(),1D));
          datasetList.add(bars);
      }
    } catch (JSONException | NumberFormatException e) {
      e.printStackTrace();
      datasetList = null;
    }
    return datasetList;
  }
}

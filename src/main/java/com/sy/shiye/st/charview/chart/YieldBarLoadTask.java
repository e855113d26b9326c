/*
 * Parses a yield summary JSON off the main thread into two bar groups, one-month at x=1 and
 * three-month at x=2. Each group pairs the strategy rate with the index rate. On the main thread,
 * it builds a BarChart from those groups on the parent YieldChartView's board. It also writes
 * maxValue and minValue to the parent for the y-axis, and stores the new chart in parent.barChart,
 * where the legend toggle listeners reach it.
 */
package com.sy.shiye.st.charview.chart;

import android.os.AsyncTask;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class YieldBarLoadTask extends AsyncTask {
   private final BaseActivity activity;
   final YieldChartView parent;

   YieldBarLoadTask(YieldChartView parent, BaseActivity activity) {
      this.parent = parent;
      this.activity = activity;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      return this.parseBars((String[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List bars = (List)result;
      super.onPostExecute(bars);
      if(bars != null) {
         ArrayList xLabels = new ArrayList();
         // Label positions 1 and 2 line up with the x values of the one-month and three-month
         // groups.
         xLabels.add(new DataTxtLabel(1.0F, "近1个月收益率"));
         xLabels.add(new DataTxtLabel(2.0F, "近3个月收益率"));
         ChartUtils.applyDefaultBoardStyle(this.activity, this.parent.board, 3, "百分比", "", "", xLabels);
         this.parent.barChart = new BarChart();
         this.parent.barChart.setDatasets(bars);
         this.parent.barChart.setShowZeroY(true);
         this.parent.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
         this.parent.barChart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
         // Both label series start switched on, matching the parent's initial toggle state of 2.
         this.parent.barChart.setShowLabelByIndex(0, true);
         this.parent.barChart.setShowLabelByIndex(1, true);
         this.parent.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
         this.parent.barChart.getZeroYPaint().setColor(this.activity.getResources().getColor(2131427384));
         this.parent.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427384));
         // The y-axis labels come from the parsed maxValue and minValue. If parsing failed, those
         // keep their earlier values.
         ChartUtils.setYAxisLabels(this.activity, this.parent.maxValue, this.parent.minValue, 3, this.parent.board, true, false, 0.0D, 0.0D, true, false);
         this.parent.board.addChart(this.parent.barChart, 0);
         this.parent.board.setVisibility(View.VISIBLE);
         this.parent.board.postInvalidate();
      }

   }

   private List parseBars(String... params) {
      JSONObject json = null;

      try {
         json = new JSONObject(params[0]);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // One try covers both values, so a bad maxvalue leaves minValue unread.
      try {
         this.parent.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
         this.parent.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
      } catch (Exception e) {
         e.printStackTrace();
      }

      JSONObject yieldRates = JsonHelper.getJsonObject(json, "yield_rate_list");
      ArrayList bars = new ArrayList();
      DataBar[] oneMonthBars = new DataBar[2];
      DataBar[] threeMonthBars = new DataBar[2];
      double strategyOneMonth = 0.0D;
      double indexOneMonth = 0.0D;
      double strategyThreeMonth = 0.0D;
      double indexThreeMonth = 0.0D;

      // Parsed in order, so a failure at one key leaves that key and all later ones at 0. For
      // example, a bad sse_latest_1_month zeroes it and both three-month values, while
      // strategyOneMonth keeps its value.
      try {
         strategyOneMonth = Double.parseDouble(JsonHelper.getStringOrEmpty(yieldRates, "trade_sys_latest_1_month"));
         indexOneMonth = Double.parseDouble(JsonHelper.getStringOrEmpty(yieldRates, "sse_latest_1_month"));
         strategyThreeMonth = Double.parseDouble(JsonHelper.getStringOrEmpty(yieldRates, "trade_sys_latest_3_month"));
         indexThreeMonth = Double.parseDouble(JsonHelper.getStringOrEmpty(yieldRates, "sse_latest_3_month"));
      } catch (Exception e) {
         // values that cannot be parsed stay at zero
      }

      // Both bars of a group share one x. Element 0 uses the _twobar1 skin colour and element 1
      // uses _twobar2, the same order the legend dots use, and each label is the value with a %
      // suffix.
      oneMonthBars[0] = new DataBar(1.0F, (float)strategyOneMonth, ChartUtils.getSkinColorId(this.activity, "_twobar1"), DecimalRounding.toTwoDecimalString(strategyOneMonth) + "%");
      oneMonthBars[1] = new DataBar(1.0F, (float)indexOneMonth, ChartUtils.getSkinColorId(this.activity, "_twobar2"), DecimalRounding.toTwoDecimalString(indexOneMonth) + "%");
      threeMonthBars[0] = new DataBar(2.0F, (float)strategyThreeMonth, ChartUtils.getSkinColorId(this.activity, "_twobar1"), DecimalRounding.toTwoDecimalString(strategyThreeMonth) + "%");
      threeMonthBars[1] = new DataBar(2.0F, (float)indexThreeMonth, ChartUtils.getSkinColorId(this.activity, "_twobar2"), DecimalRounding.toTwoDecimalString(indexThreeMonth) + "%");
      bars.add(oneMonthBars);
      bars.add(threeMonthBars);
      return bars;
   }
}

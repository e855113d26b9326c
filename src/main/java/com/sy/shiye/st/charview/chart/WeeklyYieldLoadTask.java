/*
 * Parses weekly yield JSON off the main thread into one single-bar dataset per entry. It stores
 * the value range, the date labels and the entry count on the parent ScrollChartView. Back on the
 * main thread, it builds a scrollable bar chart on the parent's board, with the y-axis padded from
 * that range and labelled in percent. A null result, from invalid JSON or an empty entry list,
 * leaves the board hidden.
 */
package com.sy.shiye.st.charview.chart;

import android.os.AsyncTask;
import android.view.View;

import com.obbenor.compoments.BarChartCanScroll;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class WeeklyYieldLoadTask extends AsyncTask {
   private final BaseActivity activity;
   final ScrollChartView parent;

   WeeklyYieldLoadTask(ScrollChartView parent, BaseActivity activity) {
      this.parent = parent;
      this.activity = activity;
   }

   @Override
   protected final Object doInBackground(Object... params) {
      return this.parseWeeklyBars((String[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      List bars = (List)result;
      super.onPostExecute(bars);
      if(bars != null) {
         // displayMode, set to the entry count during parsing, is passed to the board styling
         // along with the y-axis caption.
         ChartUtils.applyScrollBoardStyle(this.activity, this.parent.board, this.parent.displayMode, "百分比", "");
         BarChartCanScroll chart = new BarChartCanScroll(this.activity);
         chart.setDatasets(bars);
         chart.setShowZeroY(true);
         // Bar width, padding and axis stroke all scale with AppConfig.getThirdScreenWidth, so
         // they follow screen size.
         chart.setBarWidth(80.0F * AppConfig.getThirdScreenWidth());
         chart.setBarMinPadding(AppConfig.getThirdScreenWidth() * 40.0F);
         chart.setIsShowLabels(0, true);
         chart.setBeginPosition(0);
         chart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
         int axisColor = this.activity.getResources().getColor(2131427384);
         chart.getZeroYPaint().setColor(axisColor);
         chart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427384));
         chart.setxLabelColor(this.activity.getResources().getColor(2131427414));
         chart.setSplitLenght(8);
         this.parent.board.setxTxtLabel(this.parent.labels);
         this.parent.board.setBottomPadding(AppConfig.getThirdScreenWidth() * 40.0F);
         // Pads the range by 20% away from zero on each side: a max of 5 gives 6, a max of -5
         // gives -4, a min of -3 gives -3.6 and a min of 2 gives 1.6. If maxvalue or minvalue
         // failed to parse, the field keeps its earlier value, which is 0.0 on a fresh view.
         double axisMax = this.parent.maxValue < 0.0D ? this.parent.maxValue * 0.8D : this.parent.maxValue * 1.2D;
         double axisMin;
         if(this.parent.minValue < 0.0D) {
            axisMin = this.parent.minValue * 1.2D;
         } else {
            axisMin = this.parent.minValue * 0.8D;
         }

         List division = DivisionGetter.getDivision(axisMax, axisMin, "%");
         // The first division label is taken as the axis minimum and the last as the maximum. When
         // the list is null or empty, the limits are not set, but the list is still passed to
         // setLeftYTextLabel.
         if(division != null && division.size() != 0) {
            this.parent.board.setLeftYAxisMax(((DataTxtLabel)division.get(division.size() - 1)).getValue());
            this.parent.board.setLeftYAxisMin(((DataTxtLabel)division.get(0)).getValue());
         }

         this.parent.board.setLeftYTextLabel(division);
         this.parent.board.addChart(chart, 0);
         this.parent.board.setVisibility(View.VISIBLE);
         this.parent.board.postInvalidate();
      }

   }

   private List parseWeeklyBars(String... params) {
      try {
         JSONObject json = new JSONObject(params[0]);

         try {
            // Both values share one try, so a bad maxvalue leaves minvalue unread. The failure is
            // only logged, and parsing of the entries goes on.
            this.parent.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
            this.parent.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
         } catch (Exception e) {
            e.printStackTrace();
         }

         // The loop below reads only strategy_earning_rate and strategy_date from each mapped
         // entry.
         List entries = JsonListMapper.toMapList(new String[]{"trade_sys_earning_rate", "evaluation_date"}, new String[]{"strategy_earning_rate", "strategy_date"}, JsonHelper.getJsonArray(json, "last_week_yield_rate"));
         if(entries != null && entries.size() != 0) {
            this.parent.labels = new ArrayList();
            ArrayList bars = new ArrayList();
            this.parent.displayMode = entries.size();

            for(int index = 0; index < entries.size(); ++index) {
               DataBar[] bar = new DataBar[1];
               HashMap entry = (HashMap)entries.get(index);
               double rate = 0.0D;
               // An empty rate stays at 0.
               if(!CommonUtils.isEmpty((String)entry.get("strategy_earning_rate"))) {
                  rate = Double.parseDouble((String)entry.get("strategy_earning_rate"));
               }

               // Bar i is centred at x = i + 0.5, so entry 0 sits at 0.5 and entry 2 at 2.5. Its
               // label is the rate formatted by toTwoDecimalString with a % suffix.
               bar[0] = new DataBar((float)((double)index + 0.5D), (float)rate, ChartUtils.getSkinColorId(this.activity, "_twobar1"), DecimalRounding.toTwoDecimalString(rate) + "%");
               // Labels are built in step with the bars, so label i belongs to bar i.
               this.parent.labels.add(ChartUtils.makeDateLabel((String)entry.get("strategy_date"), index));
               bars.add(bar);
            }

            return bars;
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // Reached on a JSON error or when the entry list is missing or empty.
      return null;
   }
}

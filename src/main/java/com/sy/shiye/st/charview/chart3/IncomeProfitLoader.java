/*
 * Parses income and net profit figures off the main thread, then draws them as paired bars on the
 * owning IncomeProfitView on the main thread. parseIncomeProfit stores the bounds, source text,
 * labels, count and a unit title in the view's fields. It also rescales the bounds and every
 * amount by one divisor, and returns one two-bar array per report period. onPostExecute reads the
 * same fields to style the board and the axis, and only after a successful draw does it send
 * message 0 to the handler.
 */
package com.sy.shiye.st.charview.chart3;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

final class IncomeProfitLoader extends AsyncTask
{
  final IncomeProfitView owner;
  private final BaseActivity activity;
  private final Handler handler;

  IncomeProfitLoader(IncomeProfitView owner, BaseActivity activity, Handler handler)
  {
    this.owner = owner;
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  protected final Object doInBackground(Object[] args)
  {
    return parseIncomeProfit((String[])args);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List bars = (List)result;
    super.onPostExecute(bars);
    // Null means bad JSON, an unreadable amount or no entries. The board stays invisible and the
    // handler gets no message.
    if (bars != null)
    {
      // Bars sit at x = 1 through count, so the board gets one slot more than there are periods.
      // Three periods give four slots.
      int slots = this.owner.count + 1;
      String axisTitle;
      // Axis title carries the amount unit when one was chosen
      if (CommonUtils.isEmpty(this.owner.title))
        axisTitle = "金额";
      else
        axisTitle = "金额(" + this.owner.title + ")";
      ChartUtils.applyThickBoardStyle(this.activity, this.owner.board, slots, axisTitle, "", "", this.owner.labels);
      this.owner.barChart = new BarChart();
      // Index 0 of each pair is income and index 1 is net profit. These are the indices the legend
      // toggles pass to setShowLabelByIndex.
      this.owner.barChart.setDatasets(bars);
      this.owner.barChart.setShowZeroY(true);
      this.owner.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
      this.owner.barChart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
      // Income labels start shown and profit labels start hidden. This matches the view's initial
      // incomeState of 2 and profitState of 1.
      this.owner.barChart.setShowLabelByIndex(0, true);
      this.owner.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
      int color;
      // Mode 1 also sets the chart's label colour. Other modes colour only the zero line and the
      // label paint.
      if (this.owner.mode == 1)
      {
        color = this.activity.getResources().getColor(2131427330);
        this.owner.barChart.getZeroYPaint().setColor(color);
        this.owner.barChart.getLabelPaint().setColor(color);
        this.owner.barChart.setLabelColor(color);
      }
      else
      {
        color = this.activity.getResources().getColor(2131427384);
        this.owner.barChart.getZeroYPaint().setColor(color);
        this.owner.barChart.getLabelPaint().setColor(this.activity.getResources().getColor(2131427384));
      }
      // maxValue and minValue were already divided into the chosen unit by parseIncomeProfit, so
      // the axis matches the bar heights.
      ChartUtils.setYAxisLabels(this.activity, this.owner.maxValue, this.owner.minValue, this.owner.count, this.owner.board, false, false, 0.0D, 0.0D, false, false);
      this.owner.board.addChart(this.owner.barChart, 0);
      this.owner.board.setVisibility(View.VISIBLE);
      this.owner.board.postInvalidate();
      this.handler.sendEmptyMessage(0);
      TextView sourceView = (TextView)this.owner.rootView.findViewById(2131165342);
      sourceView.setText(this.owner.sourceLabel);
      if (this.owner.mode == 1)
      {
        sourceView.setTextColor(this.activity.getResources().getColor(2131427330));
      }
    }
  }

  private List parseIncomeProfit(String[] args)
  {
    try
    {
      JSONObject json = new JSONObject(args[0]);
      try
      {
        // If maxvalue does not parse, minValue and sourceLabel are skipped too.
        // splitAmountWithUnit below then works from whatever bounds the view already held.
        this.owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "maxvalue"));
        this.owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(json, "minvalue"));
        this.owner.sourceLabel = JsonHelper.getStringOrEmpty(json, "source");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Each row is a HashMap whose income, profit and reportTime values are read as strings.
      List rows = JsonListMapper.toMapList(new String[] { "income", "profit", "reportTime" },
          new String[] { "income", "profit", "reportTime" }, JsonHelper.getJsonArray(json, "assetsList"));
      if ((rows != null) && (rows.size() != 0))
      {
        this.owner.labels = new ArrayList();
        ArrayList bars = new ArrayList();
        this.owner.count = rows.size();
        // [0] new max, [1] new min, [2] unit text, [3] divisor for the unit
        String[] scaled = ChartUtils.splitAmountWithUnit(this.owner.maxValue, this.owner.minValue);
        // The divisor is read before the loop because every amount is divided by it. With a
        // divisor of 10000, an income of 25000 becomes a bar of height 2.5.
        double divisor = Double.parseDouble(scaled[3]);
        this.owner.maxValue = Double.parseDouble(scaled[0]);
        this.owner.minValue = Double.parseDouble(scaled[1]);
        // The unit text is kept for the axis title that onPostExecute builds.
        this.owner.title = scaled[2];
        for (int i = 0; i < rows.size(); i++)
        {
          DataBar[] pair = new DataBar[2];
          HashMap row = (HashMap)rows.get(i);
          // A missing or non-numeric amount throws here. The RuntimeException handler below then
          // drops the whole chart by returning null.
          double income = Double.parseDouble((String)row.get("income")) / divisor;
          pair[0] = new DataBar(i + 1, (float)income, ChartUtils.getSkinColorId(this.activity, "_twobar1"),
              DecimalRounding.toOneDecimalString(income));
          double profit = Double.parseDouble((String)row.get("profit")) / divisor;
          pair[1] = new DataBar(i + 1, (float)profit, ChartUtils.getSkinColorId(this.activity, "_twobar2"),
              DecimalRounding.toOneDecimalString(profit));
          // The 1.0 offset matches each bar's x of i + 1.
          this.owner.labels.add(ChartUtils.makeYearLabel((String)row.get("reportTime"), i, rows.size(), 1.0D));
          bars.add(pair);
        }
        return bars;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    catch (RuntimeException e)
    {
      // Catches parse failures of single amounts, so one bad row hides the chart instead of ending
      // the task with an exception.
      e.printStackTrace();
    }
    return null;
  }
}

/*
 * Turns growth rate JSON into two line charts on a ProfitChartView. doInBackground parses the JSON
 * and writes maxValue, minValue, sourceName, dataList and dataCount into the view as side effects.
 * It returns a list whose first two entries are the income and profit point lists, or null. On the
 * UI thread, onPostExecute then builds incomeChart with a grid and labels turned on, and
 * profitChart with its own color and no grid or label settings. It adds both charts to the board,
 * sets the Y axis from the stored bounds and makes the board visible. A null result leaves the
 * board invisible.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.view.View;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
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

final class ProfitLoadTask extends AsyncTask
{
  final ProfitChartView chartView;
  private final BaseActivity context;

  ProfitLoadTask(ProfitChartView chartView, BaseActivity context)
  {
    this.chartView = chartView;

    this.context = context;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    String[] source = (String[])params;

    return parseProfitRatios(source);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List dataSetList = (List)result;

    super.onPostExecute(dataSetList);

    if (dataSetList != null)
    {
      ChartUtils.applyThickBoardStyle(this.context, this.chartView.board, this.chartView.dataCount, "百分比", "", "", this.chartView.dataList);

      this.chartView.incomeChart = new LineChart();
      this.chartView.incomeChart.setLineColor(ChartUtils.getSkinColorId(this.context, "_linec1"));
      this.chartView.incomeChart.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
      this.chartView.incomeChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
      this.chartView.incomeChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
      this.chartView.incomeChart.setDisPlayGrid(true);
      this.chartView.incomeChart.getGridPaint().setColor(ChartUtils.getSkinColorId(this.context, "_one_gridc"));
      // Entry 0 of the parsed list is the income series, and entry 1 is the profit series.
      this.chartView.incomeChart.setDataSets((List)dataSetList.get(0));
      this.chartView.incomeChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
      this.chartView.incomeChart.setPointInColor(this.context.getResources().getColor(2131427361));
      // Income labels start on, matching incomeState 2 in the view; profitChart gets no
      // setShowLabel call here.
      this.chartView.incomeChart.setShowLabel(true);

      this.chartView.profitChart = new LineChart();
      this.chartView.profitChart.setPointSize((int)(7.0F * AppConfig.getThirdScreenWidth()));
      this.chartView.profitChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
      this.chartView.profitChart.setLineColor(ChartUtils.getSkinColorId(this.context, "_linec2"));
      this.chartView.profitChart.setPointInColor(this.context.getResources().getColor(2131427361));
      this.chartView.profitChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
      this.chartView.profitChart.setDataSets((List)dataSetList.get(1));

      // themeMode 1 recolors the labels of both lines but dims only the income grid, which is the
      // only grid configured.
      if (this.chartView.themeMode == 1)
      {
        this.chartView.incomeChart.setLabelColor(this.context.getResources().getColor(2131427330));
        this.chartView.profitChart.setLabelColor(this.context.getResources().getColor(2131427330));
        this.chartView.incomeChart.getGridPaint().setAlpha(30);
      }

      this.chartView.board.addChart(this.chartView.incomeChart, 0);
      this.chartView.board.addChart(this.chartView.profitChart, 0);

      // The axis top gets 5% headroom: maxValue 40 gives 42, and a negative maxValue of -10 gives
      // -9.5, so the top still sits above it. minValue is used as given, unlike in the capital
      // ratio chart.
      double heightValue = this.chartView.maxValue > 0.0D ? 1.05D * this.chartView.maxValue : 0.95D * this.chartView.maxValue;

      ChartUtils.setYAxisLabels(this.context, heightValue, this.chartView.minValue, this.chartView.dataCount, 
        this.chartView.board, true, false, 0.0D, 0.0D, true, false);
      this.chartView.board.setVisibility(View.VISIBLE);
      this.chartView.board.postInvalidate();
      this.chartView.valueLabel.setText(this.chartView.sourceName);
    }
  }

  private List parseProfitRatios(String[] params)
  {
    JSONObject mainJson;
    List reportMap = null;
    String jsonString = params[0];
    try
    {
      mainJson = new JSONObject(jsonString);

      try
      {
        // A failure in any of these reads skips the rest of them, so if maxvalue fails to parse,
        // minValue and sourceName stay unset; parsing then continues.
        this.chartView.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(mainJson, "maxvalue"));
        this.chartView.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(mainJson, "minvalue"));
        this.chartView.sourceName = JsonHelper.getStringOrEmpty(mainJson, "source");
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      // Type 4 reads profitLinkRatioList and type 5 reads grewRatioList, both with the same keys.
      // Any other type leaves reportMap null, and the method returns null below.
      switch (this.chartView.type) {
      case 4:
        reportMap = JsonListMapper.toMapList(new String[] { "incomeRate", "profitRate", "reportTime" }, 
          new String[] { "incomeRate", "profitRate", "reportTime" }, 
          JsonHelper.getJsonArray(mainJson, "profitLinkRatioList"));

        break;
      case 5:
        reportMap = JsonListMapper.toMapList(new String[] { "incomeRate", "profitRate", "reportTime" }, 
          new String[] { "incomeRate", "profitRate", "reportTime" }, 
          JsonHelper.getJsonArray(mainJson, "grewRatioList"));
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return null;
    }

    // Null or empty data returns before dataList and dataCount change.
    if ((reportMap == null) || (reportMap.size() == 0)) {
      return null;
    }
    this.chartView.dataList = new ArrayList();
    this.chartView.dataCount = reportMap.size();

    List dataSetList = new ArrayList();
    List incomeData = new ArrayList();
    List profitData = new ArrayList();

    for (int i = 0; i < reportMap.size(); i++) {
      HashMap item = (HashMap)reportMap.get(i);

      // Quarter labels use the same 0.5 offset as the points' x values.
      this.chartView.dataList.add(ChartUtils.makeQuarterLabel((String)item.get("reportTime"), i, 0.5D));
      double incomeRate = 0.0D;
      double profitRate = 0.0D;

      // An empty rate plots as 0. A non-numeric rate throws NumberFormatException out of
      // doInBackground, because nothing here catches it.
      if (!CommonUtils.isEmpty((String)item.get("incomeRate")))
        incomeRate = Double.parseDouble((String)item.get("incomeRate"));
      if (!CommonUtils.isEmpty((String)item.get("profitRate"))) {
        profitRate = Double.parseDouble((String)item.get("profitRate"));
      }
      StringBuilder incomeSb = new StringBuilder();
      incomeSb.append(DecimalRounding.toOneDecimalString(incomeRate));
      incomeSb.append("%");
      // Rates are plotted as given with a % suffix and are not scaled by 100, e.g. "12.3" plots at
      // 12.3. x is i + 0.5, so the first report sits at 0.5.
      incomeData.add(new DataPoint(incomeSb.toString(), (float)(i + 0.5D), (float)incomeRate, 1));
      incomeSb = new StringBuilder();
      incomeSb.append(DecimalRounding.toOneDecimalString(profitRate));
      incomeSb.append("%");
      profitData.add(new DataPoint(incomeSb.toString(), (float)(i + 0.5D), (float)profitRate, 1));
      // Each pass adds the same two list objects again, so entries 0 and 1 are always the income
      // and profit lists and later entries repeat them; onPostExecute reads only the first two.
      dataSetList.add(incomeData);
      dataSetList.add(profitData);
    }
    return dataSetList;
  }
}

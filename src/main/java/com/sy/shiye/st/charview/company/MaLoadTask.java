/*
 * Builds the moving-average candlestick chart from a K-line JSON object off the UI thread, then
 * draws it on the UI thread. doInBackground reads the price range into the chart and turns each
 * row of "kLineList" into MA5, MA10 and MA30 points, date labels and a candle. It refills the
 * chart's three caches with the raw average strings, keyed by 1-based position. It also leaves the
 * last row's rounded averages on the chart. onPostExecute shows those in the three header labels,
 * then hands the lists to StockChartPanel.drawKLine.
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

final class MaLoadTask extends AsyncTask
{
  final StockChartPanel chart;
  private final JSONObject kLineInfo;
  private final BaseActivity activity;

  MaLoadTask(StockChartPanel stockChartPanel, JSONObject kLineInfo2,
      BaseActivity activity2)
  {
    super();
    chart = stockChartPanel;
    kLineInfo = kLineInfo2;
    activity = activity2;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // Both bounds must be numeric strings; an empty or missing value makes parseDouble throw and
    // fails the whole task before any row is read.
    JSONObject listInfo = JsonHelper.getJsonObject(kLineInfo, "kLineListInfo");
    this.chart.lowPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(
        listInfo, "minvalue"));
    this.chart.highPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(
        listInfo, "maxvalue"));
    // Each row becomes a HashMap with the same twelve keys, and every value is read as a string.
    List rows = JsonListMapper.toMapList(
        new String[] { "avgTenValue", "avgThirtyValue", "avgFiveValue",
            "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice",
            "volume", "reportTime", "avgFiveVolume", "avgTenVolume" },
        new String[] { "avgTenValue", "avgThirtyValue", "avgFiveValue",
            "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice",
            "volume", "reportTime", "avgFiveVolume", "avgTenVolume" },
        JsonHelper.getJsonArray(listInfo, "kLineList"));
    ArrayList axisLabels = new ArrayList();
    ArrayList edgeLabels = new ArrayList();
    List ma5Points = new ArrayList();
    List ma10Points = new ArrayList();
    List ma30Points = new ArrayList();
    List kLines = new ArrayList();
    // The caches are cleared before refilling so positions from an earlier, longer list do not
    // linger; a row whose average is missing or zero leaves no entry at its position.
    this.chart.kdjCache.clear();
    this.chart.macdCache.clear();
    this.chart.indicatorCache.clear();
    StockChartPanel.setFullPointCount(this.chart);
    this.chart.selectedTab = rows.size();
    for (int i = 0; i < rows.size(); i++)
    {
      HashMap row = (HashMap) rows.get(i);
      String lastPrice = (String) row.get("lastPrice");
      if (!(CommonUtils.isEmpty(lastPrice)))
      {
        row.get("lastPrice");
      }
      String reportTime = (String) row.get("reportTime");
      // The first and last rows take the else branch; only inner rows are considered for the
      // thinned date labels.
      if ((i != 0) && (i != -1 + rows.size()))
      {
        // inner points: label only a few evenly spaced dates
        if (rows.size() > 30)
        {
          // With more than 30 rows a date falls every size/4 rows: for 40 rows the step is 10, so
          // rows 10, 20 and 30 are labelled at x positions 11, 21 and 31, while i < size - 2 keeps
          // a label off the row just before the last.
          if ((!(CommonUtils.isEmpty(reportTime))) && (i < -2 + rows.size())
              && (i % (rows.size() / 4) == 0))
          {
            axisLabels.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
            edgeLabels.add(new DataTxtLabel(i + 1, ""));
          }
        }
        else if ((!(CommonUtils.isEmpty(reportTime))) && (i < -2 + rows.size())
            && (i % (rows.size() / 2) == 0))
        {
          axisLabels.add(new DataTxtLabel(i + 1, reportTime.substring(0, 10)));
          edgeLabels.add(new DataTxtLabel(i + 1, ""));
        }
      }
      else
      {
        // Edge rows get a blank axis label and a dated edge label; their reportTime must be at
        // least 10 characters, or substring throws.
        DataTxtLabel blankLabel = new DataTxtLabel(1 + i, "");
        DataTxtLabel dateLabel = new DataTxtLabel(1 + i, reportTime.substring(0, 10));
        axisLabels.add(blankLabel);
        edgeLabels.add(dateLabel);
        // Only the last row's averages feed the header text, rounded to two decimals, or "--" when
        // empty.
        if (i == -1 + rows.size())
        {
          this.chart.klineType = !(CommonUtils.isEmpty((String) row.get("avgFiveValue")))
              ? DecimalRounding.toTwoDecimalStringOrZero((String) row.get("avgFiveValue")) : "--";
          this.chart.flag = !(CommonUtils.isEmpty((String) row.get("avgTenValue")))
              ? DecimalRounding.toTwoDecimalStringOrZero((String) row.get("avgTenValue")) : "--";
          this.chart.indexType = !(CommonUtils.isEmpty((String) row.get("avgThirtyValue")))
              ? DecimalRounding.toTwoDecimalStringOrZero((String) row.get("avgThirtyValue")) : "--";
        }
      }
      // Averages that are missing or exactly zero are skipped, so a point list can be shorter than
      // the row count; x positions stay i + 1, so skipped rows leave gaps rather than shifting
      // later points.
      if ((!(CommonUtils.isEmpty((String) row.get("avgFiveValue"))))
          && (Float.parseFloat((String) row.get("avgFiveValue")) != 0.0F))
      {
        ma5Points.add(new DataPoint("", i + 1,
            Float.parseFloat((String) row.get("avgFiveValue")), 2));
        this.chart.kdjCache.put(Integer.valueOf(i + 1),
            (String) row.get("avgFiveValue"));
      }
      if ((!(CommonUtils.isEmpty((String) row.get("avgTenValue"))))
          && (Float.parseFloat((String) row.get("avgTenValue")) != 0.0F))
      {
        ma10Points.add(new DataPoint("", i + 1,
            Float.parseFloat((String) row.get("avgTenValue")), 2));
        this.chart.macdCache.put(Integer.valueOf(i + 1),
            (String) row.get("avgTenValue"));
      }
      if ((!(CommonUtils.isEmpty((String) row.get("avgThirtyValue"))))
          && (Float.parseFloat((String) row.get("avgThirtyValue")) != 0.0F))
      {
        ma30Points.add(new DataPoint("", i + 1,
            Float.parseFloat((String) row.get("avgThirtyValue")), 2));
        this.chart.indicatorCache.put(Integer.valueOf(i + 1),
            (String) row.get("avgThirtyValue"));
      }
      // Price fields get no empty check, unlike the averages, except that an empty last price
      // counts as 0. Every row needs numeric open, current, max and min prices, or the whole task
      // fails.
      kLines.add(new DataKLine(Float.parseFloat((String) row
          .get("openPrice")), Float.parseFloat((String) row
          .get("currPrice")), Float.parseFloat((String) row
          .get("maxPrice")), Float.parseFloat((String) row
          .get("minPrice")), i + 1,
          CommonUtils.isEmpty(reportTime) ? "" : reportTime.substring(0, 10), Float
          .parseFloat(CommonUtils.isEmpty(lastPrice) ? "0" : lastPrice)));
    }
    // onPostExecute reads keys list_data1 to list_data5 back by name and passes them to drawKLine
    // in that order, so both sides must change together.
    HashMap resultMap = new HashMap();
    resultMap.put("list_data1", ma5Points);
    resultMap.put("list_data2", ma10Points);
    resultMap.put("list_data3", ma30Points);
    resultMap.put("list_data4", axisLabels);
    resultMap.put("list_data5", kLines);
    return resultMap;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    HashMap map = (HashMap) result;
    super.onPostExecute(map);
    try
    {
      // This runs on the UI thread after doInBackground has set the three header values; any
      // failure while drawing is printed rather than propagated.
      this.chart.headerLabel1.setText("MA5 " + this.chart.klineType);
      this.chart.headerLabel2.setText("MA10 " + this.chart.flag);
      this.chart.headerLabel3.setText("MA30 " + this.chart.indexType);
      StockChartPanel.drawKLine(this.chart, activity, (List) map.get("list_data1"), (List) map.get("list_data2"), (List) map.get("list_data3"), (ArrayList) map.get("list_data4"), (List) map.get("list_data5"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

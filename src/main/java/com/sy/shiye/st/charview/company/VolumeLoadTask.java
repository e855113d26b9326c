/*
 * Builds the volume chart from the same K-line JSON layout. Off the UI thread, parseVolumeData
 * scales each row's volume and its five- and ten-period volume averages by a unit divisor. It
 * colours one bar per row and labels only the first and last dates. The scaled volume range, unit
 * name and average strings keyed by 1-based position are stored on the chart. onPostExecute then
 * passes the bars, labels and two average lists to StockChartPanel.drawVolume.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

import org.json.JSONObject;

final class VolumeLoadTask extends AsyncTask
{
  final StockChartPanel chart;
  private final JSONObject kLineInfo;
  private final BaseActivity activity;

  VolumeLoadTask(StockChartPanel stockChartPanel, JSONObject kLineInfo,
      BaseActivity activity2)
  {
    super();
    chart = stockChartPanel;
    this.kLineInfo = kLineInfo;
    activity = activity2;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return parseVolumeData();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    HashMap map = (HashMap) result;
    super.onPostExecute(map);
    try
    {
      // Any exception while drawing is printed rather than propagated.
      StockChartPanel.drawVolume(this.chart, activity, (List) map.get("list_data1"), (ArrayList) map.get("list_data2"), (List) map.get("list_data3"), (List) map.get("list_data4"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private HashMap parseVolumeData()
  {
    JSONObject listInfo = JsonHelper.getJsonObject(this.kLineInfo, "kLineListInfo");
    // As in the moving-average task, both price bounds must parse or the task fails; the volume
    // bounds below are kept as strings and parsed only inside a guarded block.
    this.chart.lowPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(listInfo, "minvalue"));
    this.chart.highPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(listInfo, "maxvalue"));
    String minQuanValue = JsonHelper.getStringOrEmpty(listInfo, "minquanvalue");
    String maxQuanValue = JsonHelper.getStringOrEmpty(listInfo, "maxquanvalue");
    List rows = JsonListMapper.toMapList(new String[] { "avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume" }, new String[] { "avgTenValue", "avgThirtyValue", "avgFiveValue", "currPrice", "lastPrice", "openPrice", "maxPrice", "minPrice", "volume", "reportTime", "avgFiveVolume", "avgTenVolume" }, JsonHelper.getJsonArray(listInfo, "kLineList"));
    ArrayList axisLabels = new ArrayList();
    List ma5Points = new ArrayList();
    List ma10Points = new ArrayList();
    List volumeBars = new ArrayList();
    // maCache is only cleared here; klineCache and volumeCache are refilled below with the scaled
    // five- and ten-period volume averages.
    this.chart.klineCache.clear();
    this.chart.volumeCache.clear();
    this.chart.maCache.clear();
    int count = rows.size();
    for (int i = 0; i < count; i++)
    {
      HashMap row = (HashMap) rows.get(i);
      String lastPrice = (String) row.get("lastPrice");
      if (!(CommonUtils.isEmpty(lastPrice)))
      {
        row.get("lastPrice");
      }
      String reportTime = (String) row.get("reportTime");
      // Axis labels use the 0-based index i, while bars and points use i + 1; the first and last
      // rows need a reportTime of at least 10 characters.
      if ((i == 0) || (i == -1 + rows.size()))
      {
        DataTxtLabel dateLabel = new DataTxtLabel(i, reportTime.substring(0, 10));
        axisLabels.add(dateLabel);
      }
      // splitAmountWithUnit yields the scaled max, scaled min, unit name and divisor, in that
      // order. It runs for every row with the same inputs, so each pass stores the same values. If
      // either bound is empty or not numeric, the catch keeps divisor at 1 and volumes stay in raw
      // units.
      double divisor = 1.0D;
      try
      {
        String[] scaled = ChartUtils.splitAmountWithUnit(Double.parseDouble(maxQuanValue), Double.parseDouble(minQuanValue));
        this.chart.maxVolume = Double.parseDouble(scaled[0]);
        this.chart.minVolume = Double.parseDouble(scaled[1]);
        this.chart.volumeUnit = scaled[2];
        divisor = Double.parseDouble(scaled[3]);
      }
      catch (Exception e)
      {
        // keep the unscaled divisor
      }
      // Example: with divisor 10000, an avgFiveVolume of "250000" is plotted at 25.0 and cached as
      // "25.0". Missing or zero averages give no point and no cache entry.
      if ((!(CommonUtils.isEmpty((String) row.get("avgFiveVolume")))) && (Float.parseFloat((String) row.get("avgFiveVolume")) != 0.0F))
      {
        ma5Points.add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) row.get("avgFiveVolume")) / divisor), 2));
        this.chart.klineCache.put(Integer.valueOf(i + 1), String.valueOf(Float.parseFloat((String) row.get("avgFiveVolume")) / divisor));
      }
      if ((!(CommonUtils.isEmpty((String) row.get("avgTenVolume")))) && (Float.parseFloat((String) row.get("avgTenVolume")) != 0.0F))
      {
        ma10Points.add(new DataPoint("", i + 1, (float) (Float.parseFloat((String) row.get("avgTenVolume")) / divisor), 2));
        this.chart.volumeCache.put(Integer.valueOf(i + 1), String.valueOf(Float.parseFloat((String) row.get("avgTenVolume")) / divisor));
      }
      // Each bar is wrapped in its own one-element array; an empty volume gives a zero-height bar
      // rather than skipping the row.
      DataBar[] bars = new DataBar[1];
      double volume;
      if (!(CommonUtils.isEmpty((String) row.get("volume"))))
        volume = Double.parseDouble((String) row.get("volume")) / divisor;
      else
        volume = 0.0D;
      try
      {
        // The bar is red when the current price is at or above the last price, and blue when it is
        // below. If either price fails to parse, the exception is printed and the row gets no bar,
        // so the bar list can be shorter than the row count.
        if (Double.parseDouble((String) row.get("currPrice")) >= Double.parseDouble((String) row.get("lastPrice")))
        {
          bars[0] = new DataBar(i + 1, (float) volume, this.activity.getResources().getColor(R.color.data_bar_color_red), DecimalRounding.toOneDecimalString(volume));
        }
        else
        {
          bars[0] = new DataBar(i + 1, (float) volume, this.activity.getResources().getColor(R.color.data_bar_color_blue), DecimalRounding.toOneDecimalString(volume));
        }
        volumeBars.add(bars);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // The keys must match what onPostExecute hands to drawVolume: bars, labels, five-period
    // average, then ten-period average.
    HashMap resultMap = new HashMap();
    resultMap.put("list_data1", volumeBars);
    resultMap.put("list_data2", axisLabels);
    resultMap.put("list_data3", ma5Points);
    resultMap.put("list_data4", ma10Points);
    return resultMap;
  }
}

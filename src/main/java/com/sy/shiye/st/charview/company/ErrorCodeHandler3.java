/*
 * Reacts to a response map whose "errorcode" is "444" by re-running the chart's moving-average
 * handling on its cached, non-empty volumeJson, such as the JSON ResponseParser2 stores. Any other
 * code does nothing.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ErrorCodeHandler3 implements MapHandler
{
  final StockChartPanel chart;
  private final BaseActivity activity;

  ErrorCodeHandler3(StockChartPanel stockChartPanel, BaseActivity activity2)
  {
    chart = stockChartPanel;
    activity = activity2;
  }

  @Override
  public final void handle(HashMap map)
  {
    if (("444".equals((String) map.get("errorcode"))) && (this.chart.volumeJson != null)
        && (this.chart.volumeJson.length() != 0))
    {
      try
      {
        // markReady is reached only if handleMaResponse returns normally; an exception skips it
        // and is only printed.
        StockChartPanel.handleMaResponse(this.chart, activity, this.chart.volumeJson);
        this.chart.markReady();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}

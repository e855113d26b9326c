package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class QuoteSuccessCallback
  implements MapHandler
{
  final USValuetionChartOne owner;

  QuoteSuccessCallback(USValuetionChartOne paramUSValuetionChartOne)
  {
    this.owner = paramUSValuetionChartOne;
  }

  @Override
  public final void handle(HashMap map)
  {
    try
    {
      // The "jsonArray" value is read as a JSONObject. If it is missing, both the quote update and
      // the chart refresh are skipped.
      JSONObject localJSONObject = (JSONObject)map.get("jsonArray");
      if (localJSONObject != null)
      {
        this.owner.updateQuote(localJSONObject);
        if (this.owner.chartTicker != null)
          this.owner.chartTicker.setActive(true);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

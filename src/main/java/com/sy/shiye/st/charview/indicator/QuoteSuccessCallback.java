/*
 * Applies a quote response to a USValuetionChartOne by passing the JSONObject that
 * RealtimeDataParser stored under "jsonArray" to updateQuote, then activating chartTicker if it
 * exists.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class QuoteSuccessCallback
  implements MapHandler
{
  final USValuetionChartOne owner;

  QuoteSuccessCallback(USValuetionChartOne owner)
  {
    this.owner = owner;
  }

  @Override
  public final void handle(HashMap map)
  {
    try
    {
      // A missing entry skips the update, and a value of the wrong type is caught and printed.
      JSONObject quote = (JSONObject)map.get("jsonArray");
      if (quote != null)
      {
        this.owner.updateQuote(quote);
        if (this.owner.chartTicker != null)
          this.owner.chartTicker.setActive(true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

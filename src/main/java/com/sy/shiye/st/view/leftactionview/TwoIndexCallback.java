/*
 * Loads one of the four index charts of an AshareIndexMarketItemTwoView from a response. The
 * response must have errorcode "444" and a non-empty data object. indexType chooses the chart, and
 * data.indexListInfo is passed to it as a JSON string together with the activity.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class TwoIndexCallback
implements MapHandler
{
  final AshareIndexMarketItemTwoView owner;
  private final String indexType;

  TwoIndexCallback(AshareIndexMarketItemTwoView owner, String indexType)
  {
    this.owner = owner;
    this.indexType = indexType;
  }

  public final void handle(HashMap result)
  {
    if ("444".equals((String)result.get("errorcode")))
    {
      JSONObject data = (JSONObject)result.get("data");
      if ((data != null) && (data.length() != 0))
      {
        try
        {
          // indexType is parsed as a number, so "1" to "4" pick chart1 to chart4, and any other
          // number does nothing. A non-numeric value throws NumberFormatException, which is caught
          // and printed.
          switch (Integer.parseInt(this.indexType))
          {
          case 1:
            this.owner.chart1.load(this.owner.activity, JsonHelper.getJsonObject(data, "indexListInfo").toString());
            break;
          case 2:
            this.owner.chart2.load(this.owner.activity, JsonHelper.getJsonObject(data, "indexListInfo").toString());
            break;
          case 3:
            this.owner.chart3.load(this.owner.activity, JsonHelper.getJsonObject(data, "indexListInfo").toString());
            break;
          case 4:
            this.owner.chart4.load(this.owner.activity, JsonHelper.getJsonObject(data, "indexListInfo").toString());
            break;
          default:
            break;
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}

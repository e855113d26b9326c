/*
 * Loads one of the four fund charts of an AshareIndexMarketItemThreeView from a response. The
 * response must have errorcode "444" and a non-empty data object. fundType chooses the chart, and
 * data.fundListInfo is passed to it as a JSON string together with the activity.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class ThreeFundCallback
implements MapHandler
{
  final AshareIndexMarketItemThreeView owner;
  private final String fundType;

  ThreeFundCallback(AshareIndexMarketItemThreeView owner, String fundType)
  {
    this.owner = owner;
    this.fundType = fundType;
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
          // fundType is parsed as a number, so "1" to "4" pick firstChart to fourthChart, and any
          // other number does nothing. A non-numeric value throws NumberFormatException, which is
          // caught and printed.
          switch (Integer.parseInt(this.fundType))
          {
          case 1:
            this.owner.firstChart.loadData(this.owner.activity, JsonHelper.getJsonObject(data, "fundListInfo").toString());
            break;
          case 2:
            this.owner.secondChart.loadData(this.owner.activity, JsonHelper.getJsonObject(data, "fundListInfo").toString());
            break;
          case 3:
            this.owner.thirdChart.loadData(this.owner.activity, JsonHelper.getJsonObject(data, "fundListInfo").toString());
            break;
          case 4:
            this.owner.fourthChart.loadData(this.owner.activity, JsonHelper.getJsonObject(data, "fundListInfo").toString());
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

/*
 * Reshapes a response map for QuoteSuccessCallback by moving the realtime_list object inside
 * "data" to the "jsonArray" key.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class RealtimeDataParser
  implements MapTransformer
{
  final USValuetionChartOne owner;

  RealtimeDataParser(USValuetionChartOne owner)
  {
    this.owner = owner;
  }

  @Override
  public final HashMap transform(HashMap map)
  {
    try
    {
      JSONObject data = (JSONObject)map.get("data");
      if (data != null)
        map.put("jsonArray", JsonHelper.getJsonObject(data, "realtime_list"));
    }
    catch (Exception e)
    {
      // A malformed payload just leaves no "jsonArray" entry
    }
    // "data" is removed in every case, so after a failure the map carries neither key and the
    // handler skips the update.
    map.remove("data");
    return map;
  }
}

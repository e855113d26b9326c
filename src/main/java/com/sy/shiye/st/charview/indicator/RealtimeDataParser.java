package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class RealtimeDataParser
  implements MapTransformer
{
  final USValuetionChartOne owner;

  RealtimeDataParser(USValuetionChartOne paramUSValuetionChartOne)
  {
    this.owner = paramUSValuetionChartOne;
  }

  @Override
  public final HashMap transform(HashMap paramHashMap)
  {
    try
    {
      JSONObject localJSONObject = (JSONObject)paramHashMap.get("data");
      if (localJSONObject != null)
        paramHashMap.put("jsonArray", JsonHelper.getJsonObject(localJSONObject, "realtime_list"));
    }
    catch (Exception localException)
    {
      // A malformed payload just leaves no "jsonArray" entry
    }
    // The raw "data" entry is removed on every path, including a parse failure. The extracted
    // "realtime_list" object stays under "jsonArray".
    paramHashMap.remove("data");
    return paramHashMap;
  }
}

/*
 * Takes the string under "data" inside the map's "data" object, gunzips it and parses it into the
 * chart's volumeJson, then returns the same map without its "data" entry.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class ResponseParser2 implements MapTransformer
{
  final StockChartPanel chart;

  ResponseParser2(StockChartPanel stockChartPanel)
  {
    chart = stockChartPanel;
  }

  @Override
  public final HashMap transform(HashMap map)
  {
    // On a failure to unzip or parse, the error is printed and volumeJson keeps its earlier value;
    // "data" is removed either way.
    try
    {
      this.chart.volumeJson = new JSONObject(ZipFileUtils
          .gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    map.remove("data");
    return map;
  }
}

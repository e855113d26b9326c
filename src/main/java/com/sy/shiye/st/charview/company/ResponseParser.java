package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Decompresses the gzip string at data.data into host.weeklyData. On failure, chartData keeps its
 * previous value. The raw "data" entry is removed either way.
 */
final class ResponseParser implements MapTransformer{
  final StockChartView host;

  ResponseParser(StockChartView chart)
  {
    super();
    host = chart;
  }

  @Override
  public final HashMap transform(HashMap data)
  {
    try
    {
      JSONObject dataObject = (JSONObject) data.get("data");
      this.host.weeklyData = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(dataObject, "data")));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    data.remove("data");
    return data;
  }
}

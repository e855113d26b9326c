package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Decompresses the gzip string at data.data into host.chartData. On failure, chartData keeps its
 * previous value. The raw "data" entry is removed either way.
 */
final class ResponseParser implements MapTransformer{
  final CompanyKLineChart host;

  ResponseParser(CompanyKLineChart chart)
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
      this.host.chartData = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(dataObject, "data")));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    data.remove("data");
    return data;
  }
}

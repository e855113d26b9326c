/*
 * Maps the data.shareList array of a share report response into list_data1, using twelve field
 * names from reportTime to minrate, and removes the raw data entry either way.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class ShareReportParser
implements MapTransformer
{
  final ShareReportView owner;

  ShareReportParser(ShareReportView owner)
  {
    this.owner = owner;
  }

  public final HashMap transform(HashMap result)
  {
    try
    {
      JSONObject data = (JSONObject)result.get("data");
      // Without a data object, or if mapping throws, list_data1 is not set and a later get of it
      // yields null.
      if (data != null)
        result.put("list_data1",
        			JsonListMapper.toMapList(new String[]{"reportTime", "stockCode", "stockName", "riseFlag", "rise", "lastPrice", "currentPrice", "comparePrice", "maxvalue", "minvalue", "maxrate", "minrate"}, 
        					new String[]{"reportTime", "stockCode", "stockName", "riseFlag", "rise", "lastPrice", "currentPrice", "comparePrice", "maxvalue", "minvalue", "maxrate", "minrate"}, JsonHelper.getJsonArray(data, "shareList")));
    }
    catch (Exception e)
    {
    }
    result.remove("data");
    return result;
  }
}

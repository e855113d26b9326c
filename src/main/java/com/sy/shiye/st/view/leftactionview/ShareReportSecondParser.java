/*
 * Maps data.shareList into list_data1 like the first report parser, but with a thirteenth field,
 * showFlag, which ShareReportSecondHandler later rewrites per row. The raw data entry is removed
 * either way.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class ShareReportSecondParser
implements MapTransformer
{
  final ShareReportSecondView owner;

  ShareReportSecondParser(ShareReportSecondView owner)
  {
    this.owner = owner;
  }

  public final HashMap transform(HashMap result)
  {
    try
    {
      JSONObject data = (JSONObject)result.get("data");
      // A missing data object or a mapping failure leaves list_data1 unset, so a later get of it
      // yields null.
      if (data != null)
        result.put("list_data1", JsonListMapper.toMapList(new String[]{"reportTime", "stockCode", "stockName", "riseFlag", "rise", "lastPrice", "currentPrice", "comparePrice", "maxvalue", "minvalue", "maxrate", "minrate", "showFlag"}, new String[]{"reportTime", "stockCode", "stockName", "riseFlag", "rise", "lastPrice", "currentPrice", "comparePrice", "maxvalue", "minvalue", "maxrate", "minrate", "showFlag"}, JsonHelper.getJsonArray(data, "shareList")));
    }
    catch (Exception e)
    {
    }
    result.remove("data");
    return result;
  }
}

/*
 * Gunzips the string at data.data, parses it as JSON and stores its dataList array, unmapped,
 * under dataList, where GlobalListCallback reads it. The raw data entry is removed whether or not
 * this worked.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class GlobalListParser
implements MapTransformer
{
  final AShareIndexGlobalView owner;

  GlobalListParser(AShareIndexGlobalView owner)
  {
    this.owner = owner;
  }

  public final HashMap transform(HashMap result)
  {
    JSONObject content = null;
    try
    {
	  JSONObject inf = (JSONObject)result.get("data");  
      String text =  ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(inf, "data"), "data"));
      content = new JSONObject(text);
    }
    catch (Exception e)
    {
	  e.printStackTrace();
    }
    // On a gunzip or parse failure content is null and no dataList entry is added.
    if (content != null)
    {
      try
      {
        result.put("dataList", JsonHelper.getJsonArray(content, "dataList"));
      }
      catch (Exception e)
      {
      }
    }
    result.remove("data");
    return result;
  }
}

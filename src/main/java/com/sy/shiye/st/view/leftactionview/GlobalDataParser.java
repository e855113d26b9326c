/*
 * Turns the raw response map into a list_data1 entry. It gunzips the string found at data.data,
 * parses it as JSON and maps the dataList array using the names icon, reportTime, title and list.
 * The raw data entry is removed either way before the map is returned.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class GlobalDataParser
implements MapTransformer
{
  final AShareIndexGlobalView owner;

  GlobalDataParser(AShareIndexGlobalView owner)
  {
    this.owner = owner;
  }

  public final HashMap transform(HashMap result)
  {
    JSONObject content = null;
    try
    {
	  JSONObject inf = (JSONObject)result.get("data");  
      String text = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(inf, "data"), "data"));
      content = new JSONObject(text);
    }
    catch (Exception e)
    {
	  e.printStackTrace();
    }
    // A failed gunzip or parse leaves content null, so list_data1 is never added and a later get
    // of that key yields null.
    if (content != null)
    {
      try
      {
        result.put("list_data1", 
        	JsonListMapper.toMapList(new String[] { "icon", "reportTime", "title", "list"}, 
        							 new String[] { "icon", "reportTime", "title", "list"}, 
        							 JsonHelper.getJsonArray(content, "dataList")));
      }
      catch (Exception e)
      {
      }
    }
    result.remove("data");
    return result;
  }
}

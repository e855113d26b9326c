/*
 * Handles a global list response: on errorcode "444" it posts a GlobalGridUpdater to the UI thread
 * with the dataList array and its length, then marks the view started and pending.
 */
package com.sy.shiye.st.view.leftactionview;

import java.util.HashMap;

import org.json.JSONArray;

final class GlobalListCallback
implements com.sy.shiye.st.util.MapHandler
{
  final AShareIndexGlobalView owner;

  GlobalListCallback(AShareIndexGlobalView owner)
  {
    this.owner = owner;
  }

  public final void handle(HashMap result)
  {
    if ("444".equals((String)result.get("errorcode")))
    {
      JSONArray items;
      try
      {
        items = (JSONArray)result.get("dataList");
        // If dataList is absent, items is null and this throws, so nothing is posted and pending
        // is left as it was.
        int count = items.length();
        this.owner.mContext.runOnUiThread(new GlobalGridUpdater(this, count, items));
        this.owner.markStarted();
        this.owner.pending = true;
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}

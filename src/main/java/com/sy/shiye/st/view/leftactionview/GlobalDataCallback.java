/*
 * Applies a parsed global data response to an AShareIndexGlobalView. When errorcode is "444", it
 * marks the view started, flags it pending and hands list_data1 to either the refresh path or the
 * first-fill path. Any other code only stops the swipe-refresh spinner.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class GlobalDataCallback
implements MapHandler
{
  final AShareIndexGlobalView owner;
  private final boolean refresh;

  GlobalDataCallback(AShareIndexGlobalView owner, boolean refresh)
  {
    this.owner = owner;
    this.refresh = refresh;
  }

  public final void handle(HashMap result)
  {
    if ("444".equals((String)result.get("errorcode")))
    {
      this.owner.markStarted();
      // Setting pending lets the next GlobalRefreshTimerTask tick send message 250 once.
      this.owner.pending = true;
      if (this.refresh)
        AShareIndexGlobalView.updateListData(this.owner, (List)result.get("list_data1"));
      else
        AShareIndexGlobalView.applyListData(this.owner, (List)result.get("list_data1"));
    }
    else
    {
      this.owner.swipeRefresh.setRefreshing(false);
    }
  }
}

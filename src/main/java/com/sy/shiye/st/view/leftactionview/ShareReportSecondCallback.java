/*
 * Applies a response to a ShareReportSecondView in the same way as the first report callback. On
 * errorcode "444" it marks the view loaded, hides the loading layout, and either installs
 * list_data1 or refills the shown list in place when refreshing. Any other code stops the spinner
 * first, then shows the loading layout and the error button.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ShareReportSecondCallback
implements MapHandler
{
  final ShareReportSecondView owner;
  private final boolean refresh;

  ShareReportSecondCallback(ShareReportSecondView owner, boolean refresh)
  {
    this.owner = owner;
    this.refresh = refresh;
  }

  public final void handle(HashMap result)
  {
    new ArrayList();
    
    if ("444".equals((String)result.get("errorcode")))
    {
      this.owner.loaded = true;
      this.owner.mLoadinglLayout.setVisibility(View.GONE);
      if (this.refresh)
      {
        // Clearing first means that a null list_data1 on refresh leaves the shown list empty
        // rather than keeping the old rows.
        if (this.owner.dataList != null)
          this.owner.dataList.clear();

        List list = (List)result.get("list_data1");

        // refill the shown list in place, or build it if nothing was shown yet
        if ((this.owner.dataList != null) && (list != null))
          this.owner.dataList.addAll(list);
        else if ((this.owner.dataList == null) && (list != null))
        {
          this.owner.showList(list);
          this.owner.mSwipeRefreshLayout.setRefreshing(false);
          return;
        }
        // Both adapter and list view must exist before the adapter is notified; the spinner is
        // stopped either way.
        if ((this.owner.adapter != null) && (this.owner.listView != null))
          this.owner.adapter.notifyDataSetChangedAndClearCachedViews();
        this.owner.mSwipeRefreshLayout.setRefreshing(false);
        return;
      }
      // A first load replaces the list and the adapter outright through showList.
      this.owner.showList((List)result.get("list_data1"));
      return;
    }
    this.owner.mSwipeRefreshLayout.setRefreshing(false);
    this.owner.mLoadinglLayout.setVisibility(View.VISIBLE);
    this.owner.mErrorButton.setVisibility(View.VISIBLE);
    this.owner.mErrorButton.setImageResource(2130838573);
  }
}

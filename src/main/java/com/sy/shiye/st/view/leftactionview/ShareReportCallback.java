/*
 * Applies a share report response to a ShareReportView. On errorcode "444" it marks the view
 * loaded, hides the loading layout, and either shows list_data1 as a new list or, when refreshing,
 * refills the existing list in place. On any other code it shows the loading layout with the error
 * button and stops the spinner.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ShareReportCallback
implements MapHandler
{
  final ShareReportView owner;
  private final boolean refresh;

  ShareReportCallback(ShareReportView owner, boolean refresh)
  {
    this.owner = owner;
    this.refresh = refresh;
  }

  public final void handle(HashMap result)
  {
    if ("444".equals((String)result.get("errorcode")))
    {
      this.owner.loaded = true;
      this.owner.mLoadinglLayout.setVisibility(View.GONE);
      List list = (List)result.get("list_data1");
      if (this.refresh)
      {
        // refill the shown list in place, or build it if nothing was shown yet
        if (this.owner.dataList != null)
          this.owner.dataList.clear();
        // The refilled list is the same object the adapter was built with, so notifying the
        // adapter is enough. A null list_data1 leaves an existing list emptied by the clear above.
        // With no list yet, it falls back to showList.
        if ((this.owner.dataList != null) && (list != null))
          this.owner.dataList.addAll(list);
        else if ((this.owner.dataList == null) && (list != null))
        {
          this.owner.showList(list);
          this.owner.mSwipeRefreshLayout.setRefreshing(false);
          return;
        }
        if ((this.owner.adapter != null) && (this.owner.listView != null))
          this.owner.adapter.notifyDataSetChangedAndClearCachedViews();
        this.owner.mSwipeRefreshLayout.setRefreshing(false);
        return;
      }
      this.owner.showList(list);
      return;
    }
    this.owner.mLoadinglLayout.setVisibility(View.VISIBLE);
    this.owner.mErrorButton.setVisibility(View.VISIBLE);
    this.owner.mErrorButton.setImageResource(2130838573);
    this.owner.mSwipeRefreshLayout.setRefreshing(false);
  }
}

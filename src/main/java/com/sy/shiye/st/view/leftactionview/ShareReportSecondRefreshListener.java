/*
 * Pull-to-refresh listener that reloads the second report with refresh true and showLoading false.
 */
package com.sy.shiye.st.view.leftactionview;

import android.support.v4.widget.SwipeRefreshLayout;

final class ShareReportSecondRefreshListener
implements SwipeRefreshLayout.OnRefreshListener
{
  final ShareReportSecondView owner;

  ShareReportSecondRefreshListener(ShareReportSecondView owner)
  {
    this.owner = owner;
  }

  public final void onRefresh()
  {
    this.owner.loadData(true, false);
  }
}

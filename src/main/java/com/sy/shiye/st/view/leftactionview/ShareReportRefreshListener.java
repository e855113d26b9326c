/*
 * On a pull-to-refresh gesture, reloads with refresh true and showLoading false, so the callback
 * refills the list in place.
 */
package com.sy.shiye.st.view.leftactionview;

import android.support.v4.widget.SwipeRefreshLayout;

final class ShareReportRefreshListener
implements SwipeRefreshLayout.OnRefreshListener
{
  final ShareReportView owner;

  ShareReportRefreshListener(ShareReportView owner)
  {
    this.owner = owner;
  }

  public final void onRefresh()
  {
    this.owner.loadData(true, false);
  }
}

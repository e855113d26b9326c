/*
 * Error-button click handler that reloads the share report as a first load with showLoading true.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;

final class ShareReportRetryListener
implements View.OnClickListener
{
  final ShareReportView owner;

  ShareReportRetryListener(ShareReportView owner)
  {
    this.owner = owner;
  }

  public final void onClick(View view)
  {
    this.owner.loadData(false, true);
  }
}
